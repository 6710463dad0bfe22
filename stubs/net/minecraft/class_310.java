// Stand-in for Minecraft's client: shows one screen at a time.
package net.minecraft;

public class class_310 {
    public final class_327 textRenderer = new class_327();
    public class_437 screen;
    private final int width;
    private final int height;

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }
}

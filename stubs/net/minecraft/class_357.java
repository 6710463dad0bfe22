// Stand-in for Minecraft's SliderWidget: moving it applies its value and updates its message.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(message);
        this.field_22753 = value;
    }

    public void setValue(double value) {
        this.field_22753 = Math.max(0.0, Math.min(1.0, value));
        // Applies even when the value is unchanged; Minecraft skips that.
        method_25344();
        method_25346();
    }

    protected abstract void method_25346();

    protected abstract void method_25344();
}

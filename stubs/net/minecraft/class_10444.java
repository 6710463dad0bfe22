// Stand-in for Minecraft's ItemRenderState: the stack it would draw.
package net.minecraft;

public class class_10444 {
    class_1799 stack;

    public boolean method_65606() {
        return stack == null || stack.method_7960();
    }
}

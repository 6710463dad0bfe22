// Stand-in for Minecraft's ItemStackEntityRenderState: keeps the stack to draw.
package net.minecraft;

public class class_10428 extends class_10017 {
    public final class_10444 field_55310 = new class_10444();

    public void method_65581(class_1297 entity, class_1799 stack, class_10442 itemModelManager) {
        field_55310.stack = stack;
    }
}

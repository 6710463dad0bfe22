// Stand-in for Minecraft's ItemEntityRenderer: keeps the transform it would draw with.
package net.minecraft;

import org.joml.Matrix4f;

public class class_916 {
    public static Matrix4f lastTransform;

    public static void method_67984(class_4587 matrices, class_11659 queue, int light, class_10428 state, class_5819 random) {
        lastTransform = new Matrix4f(matrices.peek());
    }
}

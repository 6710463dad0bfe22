// Stand-in for Minecraft's VaultBlock: its properties.
package net.minecraft;

public class class_9197 extends class_2248 {
    public static final class_2769<class_2350> field_48858 = new class_2769<>();
    public static final class_2769<class_9206> field_48857 = new class_2769<>();
}

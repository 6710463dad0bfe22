// Stand-in for Minecraft's EntityRenderState.
package net.minecraft;

public class class_10017 {
    public double x;
    public double y;
    public double z;
    public int field_61820;
}

/*
 * Per-frame render data for a shuffle key: the entity's yaw, the offset to its animated layout
 * position and whether to draw it enlarged.
 */
package com.torrevio.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10428;

@Environment(EnvType.CLIENT)
public class ShuffleKeyRenderState extends class_10428 {

    public float facingYaw;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public boolean highlight;
}

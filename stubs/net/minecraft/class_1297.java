// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_2945 dataTracker;
    private class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yaw;
    public boolean field_5960;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.dataTracker = builder.build();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    public class_2945 method_5841() {
        return dataTracker;
    }

    public class_1937 method_73183() {
        return world;
    }

    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    /**
     * This stub ignores the flag, unlike the game's Entity, which records that gravity is off.
     */
    public void method_5875(boolean noGravity) {
    }

    /**
     * This stub removes the entity from the world list at once; the game's Entity instead marks it
     * removed.
     */
    public void method_31472() {
        world.entities.remove(this);
    }

    public boolean method_5863() {
        return false;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_31746() {
        return true;
    }

    protected void method_5749(class_11368 view) {
    }

    protected void method_5652(class_11372 view) {
    }
}

// Stand-in for Minecraft's VaultSharedData.
package net.minecraft;

public class class_9205 {
}

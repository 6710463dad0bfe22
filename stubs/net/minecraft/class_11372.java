// Stand-in for Minecraft's WriteView.
package net.minecraft;

public interface class_11372 {
}

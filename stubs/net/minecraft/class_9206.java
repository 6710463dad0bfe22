// Stand-in for Minecraft's VaultState.
package net.minecraft;

public enum class_9206 {
    field_48899,
    field_48900
}

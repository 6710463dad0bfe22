// Stand-in for Minecraft's VaultConfig: the vault's key item.
package net.minecraft;

public record class_9203(class_1799 comp_2308) {
}

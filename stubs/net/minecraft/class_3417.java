// Stand-in for Minecraft's SoundEvents: the vault's sounds.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_48796 = new class_3414(class_2960.method_60655("minecraft", "block.vault.insert_item"));
    public static final class_3414 field_51988 = new class_3414(class_2960.method_60655("minecraft", "block.vault.reject_rewarded_player"));
}

/*
 * Intercepts the vault block's item-use handler on the server and, when the held stack passes a
 * chain of key checks, hands the interaction to VaultShuffleManager. Each guard returns early so
 * the original method runs unchanged; only an accepted key sets the return value.
 */
package com.torrevio.mixin;

import com.torrevio.game.VaultShuffleManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_9197;
import net.minecraft.class_9199;
import net.minecraft.class_9206;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_9197.class)
public class VaultBlockMixin {

    @Inject(method = "method_55765", at = @At("HEAD"), cancellable = true)
    private void torrevio$startShuffle(class_1799 stack, class_2680 blockState, class_1937 level, class_2338 blockPos,
                                      class_1657 player, class_1268 hand, class_3965 hitResult,
                                      CallbackInfoReturnable<class_1269> cir) {
        // Client-side calls fall through, so only the server level can start a shuffle.
        if (!(level instanceof class_3218 serverLevel)) {
            return;
        }

        if (stack.method_7960()) {
            return;
        }

        // Only vaults whose state property equals field_48900 go on; others keep default handling.
        if (blockState.method_11654(class_9197.field_48857) != class_9206.field_48900) {
            return;
        }

        if (!(serverLevel.method_8321(blockPos) instanceof class_9199 vaultBlockEntity)) {
            return;
        }

        // Key item configured for this vault
        class_1799 keyItem = vaultBlockEntity.method_56737().comp_2308();
        // An empty configured key matches nothing, so such a vault never starts a shuffle.
        if (keyItem.method_7960() || !class_1799.method_31577(stack, keyItem)) {
            return;
        }

        // A key needing 3 items rejects a stack of 2.
        if (stack.method_7947() < keyItem.method_7947()) {
            return;
        }

        if (vaultBlockEntity.method_56731().method_56763(player)) {
            return;
        }

        // A click while a shuffle is active takes no items and starts nothing, yet still reaches
        // the return value below and is cancelled.
        if (!VaultShuffleManager.isActive(blockPos)) {
            stack.method_57008(keyItem.method_7947(), player);
            VaultShuffleManager.start(serverLevel, blockPos, blockState, vaultBlockEntity, player);
        }

        // Setting the value cancels the handler, so the default vault logic does not also run.
        cir.setReturnValue(class_1269.field_52422);
    }
}

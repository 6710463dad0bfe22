/*
 * Client renderer that draws a shuffle key's item at a point computed each frame rather than at
 * the entity's own position. The update step reads the start time, seed and key id from the entity
 * and the facing of the block at the game position. It asks ShuffleLayout for the animated point
 * and stores that point's offset from the entity in the render state. The render step translates
 * by that offset, turns the item by the stored yaw and enlarges the winner key during the reveal
 * window. It then lets the base renderer finish.
 */
package com.torrevio.client;

import com.torrevio.Config;
import com.torrevio.entity.ShuffleKeyEntity;
import com.torrevio.game.ShuffleLayout;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10442;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_916;
import net.minecraft.class_9197;

@Environment(EnvType.CLIENT)
public class ShuffleKeyEntityRenderer extends class_897<ShuffleKeyEntity, ShuffleKeyRenderState> {

    private final class_10442 itemModelManager;
    /**
     * Random source handed to the item renderer on every draw.
     */
    private final class_5819 random = class_5819.method_43047();

    public ShuffleKeyEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemModelManager = context.method_65566();
    }

    @Override
    public ShuffleKeyRenderState method_55269() {
        return new ShuffleKeyRenderState();
    }

    @Override
    public void method_62354(ShuffleKeyEntity entity, ShuffleKeyRenderState state, float partialTick) {
        super.method_62354(entity, state, partialTick);
        state.method_65581(entity, entity.getKeyStack(), this.itemModelManager);
        state.facingYaw = entity.method_36454();

        class_1937 level = entity.method_73183();
        class_2338 gamePos = entity.getGamePos();
        // Ticks since the shuffle started, including the partial tick.
        float elapsed = (int) level.method_75260() - entity.getStartTime() + partialTick;
        // A start time later than the current time gives zero instead of a negative progress.
        if (elapsed < 0) elapsed = 0;

        class_2680 vaultState = level.method_8320(gamePos);
        // When the block at the game position is not a class_9197, a fixed default direction is
        // used, so the layout still has an orientation.
        class_2350 vaultFacing = vaultState.method_26204() instanceof class_9197
                ? vaultState.method_11654(class_9197.field_48858)
                : class_2350.field_11043;
        class_243 pos = ShuffleLayout.animatedPosition(entity.getSeed(), entity.getKeyId(), elapsed,
                class_243.method_24953(gamePos), vaultFacing);
        // Stored as the difference from the entity's coordinates so that rendering can translate
        // from the entity's origin to the layout point.
        state.offsetX = (float) (pos.field_1352 - entity.method_23317());
        state.offsetY = (float) (pos.field_1351 - entity.method_23318());
        state.offsetZ = (float) (pos.field_1350 - entity.method_23321());
        // The winner is enlarged only while elapsed is below revealTicks; with 30, that covers the
        // first 30 ticks.
        state.highlight = entity.isWinnerKey() && elapsed < Config.revealTicks;
    }

    @Override
    public void method_3936(ShuffleKeyRenderState state, class_4587 matrices, class_11659 consumers, class_12075 camera) {
        if (!state.field_55310.method_65606()) {
            // The push and the pop bracket the translate, rotate and scale, so none of them
            // carries into the base renderer's drawing below.
            matrices.method_22903();
            matrices.method_46416(state.offsetX, state.offsetY, state.offsetZ);
            // Turn the item to match the entity's yaw.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - state.facingYaw));
            float scale = state.highlight ? 1.5F : 1.0F;
            matrices.method_22905(scale, scale, scale);
            class_916.method_67984(matrices, consumers, state.field_61820, state, this.random);
            matrices.method_22909();
        }
        super.method_3936(state, matrices, consumers, camera);
    }
}

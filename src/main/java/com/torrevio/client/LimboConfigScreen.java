/*
 * Main client config screen with a button that cycles the speed preset, a button that opens the
 * advanced screen and a Done button. Changes go straight into Config's statics. Closing the screen
 * saves them and reopens the parent screen. The title is drawn 70 pixels above the vertical
 * center.
 */
package com.torrevio.client;

import com.torrevio.Config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class LimboConfigScreen extends class_437 {

    private final class_437 parent;

    public LimboConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Vault Limbo"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int width = 220;
        int left = this.field_22789 / 2 - width / 2;
        // The column starts 40 pixels above the vertical center, then steps down 24 and then 28
        // pixels.
        int top = this.field_22790 / 2 - 40;

        method_37063(class_4185.method_46430(speedLabel(), button -> {
            // Cycles 1 to 5 and wraps back to 1; any value of 5 or more becomes 1. The label is
            // rebuilt after each click because it is not refreshed otherwise.
            Config.speedPreset = Config.speedPreset >= 5 ? 1 : Config.speedPreset + 1;
            button.method_25355(speedLabel());
        }).method_46434(left, top, width, 20).method_46431());

        top += 24;
        method_37063(class_4185.method_46430(class_2561.method_43470("Advanced settings..."),
                        button -> field_22787.method_1507(new LimboAdvancedScreen(this)))
                .method_46434(left, top, width, 20).method_46431());

        top += 28;
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419())
                .method_46434(left, top, width, 20).method_46431());
    }

    private static class_2561 speedLabel() {
        return class_2561.method_43470("Speed: " + Config.speedPreset + "/5");
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 70, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        Config.save();
        if (field_22787 != null) {
            field_22787.method_1507(parent);
        }
    }
}

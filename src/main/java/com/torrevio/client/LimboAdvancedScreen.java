/*
 * Client screen with four sliders and a Back button. Each slider writes straight into a Config
 * static as it moves. A slider maps its 0..1 position linearly onto a min..max range and shows the
 * mapped value in its label. Closing the screen saves the config and reopens the parent screen.
 * Each slider range lies inside the range that Config.apply enforces on load.
 */
package com.torrevio.client;

import com.torrevio.Config;

import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class LimboAdvancedScreen extends class_437 {

    private final class_437 parent;

    public LimboAdvancedScreen(class_437 parent) {
        super(class_2561.method_43470("Vault Limbo \u2014 Advanced"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Rows are 260 wide, centered horizontally, start at y 44 and are spaced 24 apart; the
        // Back button sits 8 pixels below the last row step.
        int buttonWidth = 260;
        int left = this.field_22789 / 2 - buttonWidth / 2;
        int buttonHeight = 20;
        int rowSpacing = 24;
        int firstY = 44;

        // The initial slider position is the value's fraction of its range; a revealTicks of 30 on
        // 0..120 starts at 0.25.
        method_37063(intSlider(left, firstY, buttonWidth, buttonHeight, "Reveal ticks",
                Config.revealTicks, 0, 120, value -> Config.revealTicks = value));

        int secondY = firstY + rowSpacing;
        method_37063(doubleSlider(left, secondY, buttonWidth, buttonHeight, "Grid size",
                Config.radius, 0.4, 2.0, value -> Config.radius = value));

        int thirdY = secondY + rowSpacing;
        method_37063(doubleSlider(left, thirdY, buttonWidth, buttonHeight, "Center height",
                Config.centerHeight, 0.5, 2.5, value -> Config.centerHeight = value));

        int fourthY = thirdY + rowSpacing;
        method_37063(doubleSlider(left, fourthY, buttonWidth, buttonHeight, "Front offset",
                Config.front, 0.2, 1.5, value -> Config.front = value));

        method_37063(class_4185.method_46430(class_2561.method_43470("Back"), button -> method_25419())
                .method_46434(left, fourthY + rowSpacing + 8, buttonWidth, buttonHeight).method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 18, 0xFFFFFFFF);
    }

    /**
     * Saves before switching back so slider edits persist; the switch happens only when the field
     * is non-null.
     */
    @Override
    public void method_25419() {
        Config.save();
        if (field_22787 != null) {
            field_22787.method_1507(parent);
        }
    }

    private class_357 intSlider(int x, int y, int width, int height, String label,
                                int initial, int min, int max, IntConsumer setter) {
        return new class_357(x, y, width, height, class_2561.method_43470(label + ": " + initial),
                (double) (initial - min) / (max - min)) {

            // Starts at the initial value so the label is correct before any change is applied.
            private int current = initial;

            @Override
            protected void method_25346() {
                method_25355(class_2561.method_43470(label + ": " + current));
            }

            @Override
            protected void method_25344() {
                // Rounds to the nearest tick; at position 0.504 on 0..120 the raw value is 60.48,
                // so it stores 60.
                current = (int) Math.round(min + this.field_22753 * (max - min));
                setter.accept(current);
            }
        };
    }

    private class_357 doubleSlider(int x, int y, int width, int height, String label,
                                   double initial, double min, double max, DoubleConsumer setter) {
        return new class_357(x, y, width, height, class_2561.method_43470(label + ": " + format(initial)),
                (initial - min) / (max - min)) {

            private double current = initial;

            @Override
            protected void method_25346() {
                method_25355(class_2561.method_43470(label + ": " + format(current)));
            }

            @Override
            protected void method_25344() {
                // The value is kept at full precision and only the label is rounded; at position
                // 0.5 on 0.4..2.0 it stores 1.2.
                current = min + this.field_22753 * (max - min);
                setter.accept(current);
            }
        };
    }

    /**
     * String.format uses the default locale, so the decimal separator can be a comma.
     */
    private static String format(double value) {
        return String.format("%.2f", value);
    }
}

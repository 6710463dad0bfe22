/*
 * Checks two pure rules. For each seed from -50 to 49, ShuffleLayout.finalSlots must return the
 * same array twice, and that array must be a permutation of 0 to 7. Config.moveTicks for presets 0
 * to 6 must give 6, 6, 4, 3, 2, 1, 1, so presets outside 1 to 5 clamp to the end values.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.torrevio.game.ShuffleLayout;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class RulesTest {

    @Test
    void finalSlotsArePermutationsOfTheCellsAndRepeatForASeed() {
        for (int seed = -50; seed < 50; seed++) {
            int[] slots = ShuffleLayout.finalSlots(seed);
            assertArrayEquals(slots, ShuffleLayout.finalSlots(seed));
            int[] sorted = slots.clone();
            Arrays.sort(sorted);
            assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7}, sorted);
        }
    }

    @Test
    void moveTicksFollowThePresetsAndClampOutsideThem() {
        int[] ticks = new int[7];
        for (int preset = 0; preset <= 6; preset++) {
            Config.speedPreset = preset;
            ticks[preset] = Config.moveTicks();
        }
        assertArrayEquals(new int[] {6, 6, 4, 3, 2, 1, 1}, ticks);
    }
}

package com.torrevio.game;

import com.torrevio.Config;

import java.util.Random;

import net.minecraft.class_2350;
import net.minecraft.class_243;

/**
 * Pure, deterministic layout math for Vault Shuffle keys: which grid cell each
 * key settled in after a full game, a per-tick world-space position for every
 * key during the animation, and the resting position once the game is over --
 * all derived from the game's seed and grid cells.
 */
public final class ShuffleLayout {
	/**
	 * Cells are numbered 0..7, and that range only holds while this matches the eight entries in
	 * each PATTERNS row.
	 */
	public static final int KEYS = 8;

	private static final int NUM_MOVES = 26;
	/**
	 * Each row is a permutation of 0..7 that maps a key's current cell to its next cell. The last
	 * row is the identity, so a move using it leaves every key in place.
	 */
	private static final int[][] PATTERNS = {
		{1,3,0,2,5,7,4,6}, {1,3,0,2,6,4,7,5}, {2,0,3,1,5,7,4,6}, {2,0,3,1,6,4,7,5},
		{1,3,0,5,2,7,4,6}, {2,0,4,1,6,3,7,5}, {1,0,3,2,5,4,7,6}, {3,2,1,0,7,6,5,4},
		{2,3,4,5,6,7,1,0}, {7,6,0,1,2,3,4,5}, {4,5,6,7,0,1,2,3}, {7,6,5,4,3,2,1,0},
		{0,1,2,3,4,5,6,7}
	};

	private ShuffleLayout() {
	}

	/**
	 * For example, with revealTicks 40 and moveTicks 10, this is 40 + 26 * 10 = 300 ticks.
	 */
	public static int totalAnimationTicks() {
		return Config.revealTicks + NUM_MOVES * Config.moveTicks();
	}

	/** Returns, for a full game with the given seed, which cell each key settled into. */
	public static int[] finalSlots(int seed) {
		return cellsByMove(seed)[NUM_MOVES];
	}

	/** Resting world position for a key that has already settled into {@code cell}. */
	public static class_243 restPosition(class_243 center, class_2350 facing, int keyIndex, int cell) {
		class_243 grid = gridCellPosition(center, facing, cell);
		return grid.method_1019(depthOffset(facing, keyIndex));
	}

	/** World position for a key {@code ticks} ticks into a game's animation, where 0 is the instant the game starts (the reveal begins immediately). */
	public static class_243 animatedPosition(int seed, int keyIndex, float ticks, class_243 center, class_2350 facing) {
		int[][] frames = cellsByMove(seed);
		class_243 pos;
		float sinceReveal = ticks - Config.revealTicks;
		if (sinceReveal <= 0f) {
			pos = gridCellPosition(center, facing, frames[0][keyIndex]);
		} else {
			int moveTicks = Config.moveTicks();
			// The remainder over moveTicks gives a fraction from 0 up to but not including 1
			// inside the current move. Once past the last move, keys stay on the final frame.
			int move = (int)(sinceReveal / moveTicks);
			if (move >= NUM_MOVES) {
				pos = gridCellPosition(center, facing, frames[NUM_MOVES][keyIndex]);
			} else {
				float t = smoothstep((sinceReveal % moveTicks) / moveTicks);
				class_243 from = gridCellPosition(center, facing, frames[move][keyIndex]);
				class_243 to = gridCellPosition(center, facing, frames[move + 1][keyIndex]);
				pos = from.method_35590(to, t);
			}
		}
		return pos.method_1019(depthOffset(facing, keyIndex));
	}

	/**
	 * Client and server call this with the same seed. The sequence only matches while the number
	 * and order of nextInt calls stay unchanged.
	 */
	private static int[] moveSequence(int seed) {
		Random r = new Random(seed);
		int[] moves = new int[NUM_MOVES];
		for (int i = 0; i < NUM_MOVES; i++) {
			int moveNum = i + 1;
			moves[i] = switch (moveNum) {
				// Moves 6, 10, 19 and 26 are fixed. Move 26 uses the identity row, so the last
				// move holds still.
				case 6 -> 10;
				case 10 -> 8;
				case 19 -> 9;
				case 26 -> 12;
				// Random moves pick from the first eight patterns only.
				default -> r.nextInt(8);
			};
		}
		return moves;
	}

	/** frames[m][k] = grid cell index (0..7) of key k after move m applied; frames[0][k] = k (initial state). */
	private static int[][] cellsByMove(int seed) {
		int[] moves = moveSequence(seed);
		int[][] frames = new int[NUM_MOVES + 1][KEYS];
		for (int k = 0; k < KEYS; k++) {
			frames[0][k] = k;
		}
		for (int m = 1; m <= NUM_MOVES; m++) {
			int[] p = PATTERNS[moves[m - 1]];
			for (int k = 0; k < KEYS; k++) {
				frames[m][k] = p[frames[m - 1][k]];
			}
		}
		return frames;
	}

	/**
	 * Cells form 2 columns by 4 rows, with cell 0 at the top. For example, cell 5 is column 1 and
	 * row 2, which sits half a step below centerHeight.
	 */
	private static class_243 gridCellPosition(class_243 center, class_2350 facing, int cell) {
		class_2350 side = facing.method_10170();
		int column = cell % 2;
		int row = cell / 2;
		double columnStep = Config.radius * 0.8;
		double rowStep = Config.radius * 0.62;
		double gridX = (column - 0.5) * columnStep;
		double offX = facing.method_10148() * Config.front + side.method_10148() * gridX;
		double offY = Config.centerHeight + (1.5 - row) * rowStep;
		double offZ = facing.method_10165() * Config.front + side.method_10165() * gridX;
		return center.method_1031(offX, offY, offZ);
	}

	/**
	 * Keys are spread along the facing axis from -0.105 (key 0) to +0.105 (key 7). Two keys
	 * crossing the same point then still differ in depth.
	 */
	private static class_243 depthOffset(class_2350 facing, int keyIndex) {
		double gridZ = (keyIndex - 3.5) * 0.03;
		return new class_243(facing.method_10148() * gridZ, 0.0, facing.method_10165() * gridZ);
	}

	/**
	 * The output is 0 at 0 and 1 at 1, with zero slope at both ends, so each move eases in and
	 * out.
	 */
	private static float smoothstep(float x) {
		return x * x * (3f - 2f * x);
	}
}

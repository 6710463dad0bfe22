/*
 * Runs one Vault Shuffle game per vault block position, keeping them in a static map shared by
 * start, onPick and tickAll. start spawns eight key entities directly at their final cells,
 * computed from a random seed, and records which index wins. onPick takes a pick only from the
 * starting player and only once the animation length has passed; finish then drops the game,
 * despawns the keys, and either runs the vault's reward path or plays a sound. tickAll must be
 * called regularly to cancel games whose owner has left or which have run past the timeout.
 */
package com.torrevio.game;

import com.torrevio.entity.ModEntities;
import com.torrevio.entity.ShuffleKeyEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9197;
import net.minecraft.class_9199;
import net.minecraft.class_9206;

/**
 * Runs the server-side Vault Shuffle game for a single Trial Vault: spawning
 * the key entities, abandoning a walked-away or timed-out game, and resolving
 * a pick through the vault's own server logic.
 */
public final class VaultShuffleManager {
	/**
	 * 30 seconds at 20 ticks per second, allowed after the animation ends before tickAll cancels a
	 * game with no pick.
	 */
	private static final int SETTLE_TIMEOUT_TICKS = 20 * 30;
	/**
	 * Held as a square so it compares directly with the squared distance; 400 means a 20-block
	 * radius.
	 */
	private static final double MAX_OWNER_DISTANCE_SQ = 20.0 * 20.0;

	/**
	 * Keyed by vault position, so there is one entry per vault; a put for a position already
	 * present replaces the earlier game.
	 */
	private static final Map<class_2338, Game> GAMES = new HashMap<>();

	private VaultShuffleManager() {
	}

	public static boolean isActive(class_2338 pos) {
		return GAMES.containsKey(pos);
	}

	public static void start(class_3218 world, class_2338 pos, class_2680 state, class_9199 vault, class_1657 player) {
		class_2350 facing = state.method_11654(class_9197.field_48858);
		// Any facing not listed here gets a yaw of 0.
		float yaw = switch (facing) {
			case field_11039 -> 90f;
			case field_11043 -> 180f;
			case field_11034 -> 270f;
			default -> 0f;
		};
		// The seed is stored on every key so the same shuffle can be recomputed from it; winnerKey
		// is drawn from 0 to 7.
		int seed = world.method_8409().method_43054();
		int winnerKey = world.method_8409().method_43048(ShuffleLayout.KEYS);
		// The keys hold this game time cut down to an int, while the Game keeps the full long in
		// startTick for its timing checks.
		int startTime = (int)world.method_75260();
		class_1799 keyStack = vault.method_56737().comp_2308().method_46651(1);
		int[] finalSlots = ShuffleLayout.finalSlots(seed);
		class_243 center = class_243.method_24953(pos);
		ShuffleKeyEntity[] entities = new ShuffleKeyEntity[ShuffleLayout.KEYS];
		for (int i = 0; i < ShuffleLayout.KEYS; i++) {
			// Keys are spawned at their final cells and are never moved by this class.
			class_243 finalPos = ShuffleLayout.restPosition(center, facing, i, finalSlots[i]);
			ShuffleKeyEntity entity = new ShuffleKeyEntity(ModEntities.SHUFFLE_KEY, world);
			// method_7972 gives each key its own copy of the stack.
			entity.setGameData(pos, i, seed, i == winnerKey, startTime, keyStack.method_7972(), yaw);
			entity.method_5814(finalPos.field_1352, finalPos.field_1351, finalPos.field_1350);
			world.method_8649(entity);
			entities[i] = entity;
		}
		Game game = new Game();
		game.world = world;
		game.pos = pos;
		game.owner = player.method_5667();
		game.startTick = world.method_75260();
		game.winnerKey = winnerKey;
		game.entities = entities;
		GAMES.put(pos, game);
		world.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, class_3417.field_48796, class_3419.field_15245, 1f, 1f);
	}

	public static void onPick(class_2338 pos, ShuffleKeyEntity picked, class_1657 player) {
		Game game = GAMES.get(pos);
		// A pick at an unknown position, or by any player other than the one who started, is
		// dropped silently.
		if (game == null || !player.method_5667().equals(game.owner)) {
			return;
		}
		// For example, if totalAnimationTicks is 300, a pick 299 ticks after the start only shows
		// the message and the game continues.
		if (game.world.method_75260() - game.startTick < ShuffleLayout.totalAnimationTicks()) {
			player.method_7353(class_2561.method_43470("§e[Vault Limbo] The keys are still shuffling..."), true);
			return;
		}
		finish(game, player, picked.getKeyId() == game.winnerKey);
	}

	public static void tickAll() {
		if (GAMES.isEmpty()) {
			return;
		}
		// Loops over a copy because cancel removes entries from GAMES during the loop, which would
		// otherwise make the HashMap iterator fail.
		for (Game game : new ArrayList<>(GAMES.values())) {
			class_3222 owner = game.world.method_8503().method_3760().method_14602(game.owner);
			// Measured from the owner's block position; for example, 21 blocks away along one axis
			// gives 441 > 400, which cancels the game.
			if (owner == null || owner.method_51469() != game.world || owner.method_24515().method_10262(game.pos) > MAX_OWNER_DISTANCE_SQ) {
				cancel(game);
				continue;
			}
			// The test is strictly greater, so a game lasts exactly totalAnimationTicks + 600
			// ticks before it is cancelled.
			if (game.world.method_75260() - game.startTick > ShuffleLayout.totalAnimationTicks() + SETTLE_TIMEOUT_TICKS) {
				cancel(game);
			}
		}
	}

	private static void finish(Game game, class_1657 player, boolean won) {
		// The game is removed and its keys despawned before the block is checked, so a pick ends
		// the game even if the vault is gone.
		GAMES.remove(game.pos);
		despawn(game);
		class_3218 world = game.world;
		class_2338 pos = game.pos;
		class_2680 state = world.method_8320(pos);
		if (!(state.method_26204() instanceof class_9197) || !(world.method_8321(pos) instanceof class_9199 vault)) {
			return;
		}
		if (won) {
			// The reward call runs only when the state property equals field_48900; otherwise a
			// winning pick ends quietly, with no reward and no sound.
			if (state.method_11654(class_9197.field_48857) == class_9206.field_48900) {
				class_9199.class_9201.method_56757(world, pos, state, vault.method_56737(), vault.method_56731(), vault.method_56735(), player, vault.method_56737().comp_2308().method_7972());
			}
		} else {
			world.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, class_3417.field_51988, class_3419.field_15245, 1f, 1f);
		}
	}

	private static void cancel(Game game) {
		GAMES.remove(game.pos);
		despawn(game);
	}

	private static void despawn(Game game) {
		for (ShuffleKeyEntity entity : game.entities) {
			if (entity != null) {
				entity.method_31472();
			}
		}
	}

	private static final class Game {
		class_3218 world;
		class_2338 pos;
		UUID owner;
		long startTick;
		int winnerKey;
		ShuffleKeyEntity[] entities;
	}
}

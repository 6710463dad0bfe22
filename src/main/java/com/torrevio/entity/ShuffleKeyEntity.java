/*
 * Holds one shuffle key in the world, with all of its game state kept in six data entries rather
 * than plain fields. VaultShuffleManager.start builds each key, fills those entries through
 * setGameData, positions it and adds it to the world. The getters read the entries back, and a
 * server-side interaction forwards the pick to VaultShuffleManager.onPick along with the stored
 * game position. The two custom data hooks are empty, so none of these values pass through them.
 */
package com.torrevio.entity;

import com.torrevio.game.VaultShuffleManager;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

/**
 * A bare server-spawned Vault Shuffle key. It carries the key's item plus the
 * shared game data (position, key id, seed, start time, winner flag); picking
 * it is forwarded to {@code VaultShuffleManager}.
 */
public class ShuffleKeyEntity extends class_1297 {
	/**
	 * KEY_ID, SEED and START_TIME use the same integer serializer but are separate entries.
	 * Because their types match, pointing a setter or getter at the wrong one would mix up the
	 * values without any type error.
	 */
	private static final class_2940<class_1799> KEY_ITEM = class_2945.method_12791(ShuffleKeyEntity.class, class_2943.field_13322);
	private static final class_2940<class_2338> GAME_POS = class_2945.method_12791(ShuffleKeyEntity.class, class_2943.field_13324);
	private static final class_2940<Integer> KEY_ID = class_2945.method_12791(ShuffleKeyEntity.class, class_2943.field_13327);
	private static final class_2940<Integer> SEED = class_2945.method_12791(ShuffleKeyEntity.class, class_2943.field_13327);
	// World time (ticks) at the moment the game started.
	private static final class_2940<Integer> START_TIME = class_2945.method_12791(ShuffleKeyEntity.class, class_2943.field_13327);
	private static final class_2940<Boolean> WINNER = class_2945.method_12791(ShuffleKeyEntity.class, class_2943.field_13323);

	public ShuffleKeyEntity(class_1299<? extends ShuffleKeyEntity> type, class_1937 world) {
		super(type, world);
		this.method_5875(true);
		this.field_5960 = true;
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		builder.method_56912(KEY_ITEM, class_1799.field_8037);
		builder.method_56912(GAME_POS, class_2338.field_10980);
		builder.method_56912(KEY_ID, 0);
		builder.method_56912(SEED, 0);
		builder.method_56912(START_TIME, 0);
		builder.method_56912(WINNER, false);
	}

	/**
	 * Writes every data entry plus the yaw in one call; start calls it before setting the position
	 * and adding the entity to the world. keyItem is stored as passed, which is why start hands
	 * each key its own copy.
	 */
	public void setGameData(class_2338 gamePos, int keyId, int seed, boolean winner, int startTime, class_1799 keyItem, float yaw) {
		class_2945 data = this.method_5841();
		data.method_12778(KEY_ITEM, keyItem);
		data.method_12778(GAME_POS, gamePos);
		data.method_12778(KEY_ID, keyId);
		data.method_12778(SEED, seed);
		data.method_12778(WINNER, winner);
		data.method_12778(START_TIME, startTime);
		this.method_36456(yaw);
	}

	public class_1799 getKeyStack() {
		return this.method_5841().method_12789(KEY_ITEM);
	}

	public class_2338 getGamePos() {
		return this.method_5841().method_12789(GAME_POS);
	}

	public int getKeyId() {
		return this.method_5841().method_12789(KEY_ID);
	}

	public int getSeed() {
		return this.method_5841().method_12789(SEED);
	}

	public int getStartTime() {
		return this.method_5841().method_12789(START_TIME);
	}

	/**
	 * Set true for exactly one key per game, the index start drew as winnerKey; onPick decides a
	 * win by comparing key ids and does not read this flag.
	 */
	public boolean isWinnerKey() {
		return this.method_5841().method_12789(WINNER);
	}

	@Override
	public boolean method_5863() {
		return true;
	}

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		return false;
	}

	@Override
	public class_1269 method_5688(class_1657 player, class_1268 hand) {
		if (this.method_73183().method_8608()) {
			return class_1269.field_5812;
		}
		VaultShuffleManager.onPick(this.getGamePos(), this, player);
		return class_1269.field_5812;
	}

	@Override
	public boolean method_31746() {
		return false;
	}

	@Override
	protected void method_5749(class_11368 view) {
	}

	@Override
	protected void method_5652(class_11372 view) {
	}
}

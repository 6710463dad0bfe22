/*
 * Plays shuffle games end to end with a new server, world and player for each test, and launches
 * the entrypoints once for the class. A game starts when the mixin handler accepts trial keys on a
 * vault; it spawns eight keys, one of them the winner, and VaultShuffleManager tracks it by
 * position. The tests cover which uses are left to the vault, picks made before and after the
 * animation, winning and losing, the tick checks that end games, and how keys are drawn.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrevio.client.ShuffleKeyEntityRenderer;
import com.torrevio.client.ShuffleKeyRenderState;
import com.torrevio.entity.ModEntities;
import com.torrevio.entity.ShuffleKeyEntity;
import com.torrevio.example.VaultShuffleExample;
import com.torrevio.game.ShuffleLayout;
import com.torrevio.game.VaultShuffleManager;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_916;
import net.minecraft.class_9199;
import net.minecraft.class_9206;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class VaultShuffleTest {
    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = new class_3218(server, 7);
    private final class_2338 pos = new class_2338(0, 64, 0);
    private final class_3222 player = new class_3222(world);

    @BeforeAll
    static void launch() throws Exception {
        VaultShuffleExample.launch();
    }

    /**
     * VaultShuffleManager is static and every test uses the same pos. Emptying the player list and
     * ticking lets the tick listener end any game a test left running before the next test starts.
     */
    @AfterEach
    void dropGame() {
        server.method_3760().players.clear();
        server.tick();
    }

    private static class_1799 keys(int count) {
        return new class_1799("minecraft:trial_key", count);
    }

    /**
     * On every call this puts the player at (0.5, 64, 2.5) and into the server list, then rebuilds
     * the vault, so each use starts from a vault in the given state.
     */
    private CallbackInfoReturnable<class_1269> use(class_1799 hand, class_1937 in, class_9206 vaultState, int keysNeeded) throws Exception {
        player.method_5814(0.5, 64, 2.5);
        server.method_3760().players.add(player);
        class_2680 state = VaultShuffleExample.vault(in, pos, vaultState, keysNeeded);
        return VaultShuffleExample.useItemOn(hand, state, in, pos, player);
    }

    /**
     * The accepting case: three keys in hand and a vault in field_48900 that needs one.
     */
    private List<ShuffleKeyEntity> start() throws Exception {
        use(keys(3), world, class_9206.field_48900, 1);
        return VaultShuffleExample.keys(world);
    }

    private void settle() {
        // Runs exactly the animation length, after which a pick counts as a real pick.
        for (int tick = 0; tick < ShuffleLayout.totalAnimationTicks(); tick++) {
            server.tick();
        }
    }

    private ShuffleKeyEntity key(List<ShuffleKeyEntity> keys, boolean winner) {
        return keys.stream().filter(key -> key.isWinnerKey() == winner).findFirst().orElseThrow();
    }

    private void assertGameOver() {
        assertTrue(VaultShuffleExample.keys(world).isEmpty());
        assertFalse(VaultShuffleManager.isActive(pos));
    }

    @Test
    void aKeyOnAnActiveVaultStartsOneShuffle() throws Exception {
        class_1799 hand = keys(3);
        // field_52422 is returned and exactly one key is spent, so 3 becomes 2.
        assertEquals(class_1269.field_52422, use(hand, world, class_9206.field_48900, 1).getReturnValue());
        assertEquals(2, hand.method_7947());

        List<ShuffleKeyEntity> keys = VaultShuffleExample.keys(world);
        assertEquals(8, keys.size());
        assertEquals(1, keys.stream().filter(ShuffleKeyEntity::isWinnerKey).count());
        // All keys share one seed, and key i rests at cell slots[i] of that seed's permutation.
        int[] slots = ShuffleLayout.finalSlots(keys.get(0).getSeed());
        for (int id = 0; id < 8; id++) {
            ShuffleKeyEntity key = keys.get(id);
            class_243 rest = ShuffleLayout.restPosition(class_243.method_24953(pos), class_2350.field_11035, id, slots[id]);
            // Key ids follow spawn order. Each key copies the hand's item with count 1, starts at
            // time 0 and already stands at its final rest position.
            assertEquals(List.of(id, pos, 0, true, 1, rest.field_1352, rest.field_1351, rest.field_1350),
                    List.of(key.getKeyId(), key.getGamePos(), key.getStartTime(), class_1799.method_31577(key.getKeyStack(), hand),
                            key.getKeyStack().method_7947(),
                            key.method_23317(), key.method_23318(), key.method_23321()));
        }
        assertTrue(VaultShuffleManager.isActive(pos));

        // A second use while the game runs is cancelled without spending a key or spawning more
        // keys.
        assertTrue(use(hand, world, class_9206.field_48900, 1).isCancelled());
        assertEquals(2, hand.method_7947());
        assertEquals(8, VaultShuffleExample.keys(world).size());
    }

    private void assertLeftAlone(class_1799 hand, class_1937 in, class_9206 vaultState, int keysNeeded) throws Exception {
        int count = hand.method_7947();
        assertFalse(use(hand, in, vaultState, keysNeeded).isCancelled());
        assertEquals(count, hand.method_7947());
        assertFalse(VaultShuffleManager.isActive(pos));
    }

    @Test
    void otherUsesAreLeftToTheVault() throws Exception {
        // The cases, in order: an empty hand, an ominous trial key, fewer keys than the vault
        // needs, a vault in field_48899, and a class_1937 built with (true, 0) instead of a
        // class_3218.
        assertLeftAlone(class_1799.field_8037, world, class_9206.field_48900, 1);
        assertLeftAlone(new class_1799("minecraft:ominous_trial_key", 3), world, class_9206.field_48900, 1);
        assertLeftAlone(keys(1), world, class_9206.field_48900, 2);
        assertLeftAlone(keys(3), world, class_9206.field_48899, 1);
        assertLeftAlone(keys(3), new class_1937(true, 0), class_9206.field_48900, 1);
    }

    @Test
    void anEarlyPickWaitsAnotherPlayersIsIgnoredAndTheWinnerUnlocks() throws Exception {
        ShuffleKeyEntity winner = key(start(), true);
        // Before the animation ends, even the winning key only gets the still-shuffling message.
        winner.method_5688(player, class_1268.field_5808);
        assertEquals("§e[Vault Limbo] The keys are still shuffling...", player.messages.get(0).string());
        assertTrue(VaultShuffleManager.isActive(pos));

        settle();
        class_3222 other = new class_3222(world);
        // A pick by a player other than the one who started the game is ignored.
        winner.method_5688(other, class_1268.field_5808);
        assertTrue(VaultShuffleManager.isActive(pos));

        winner.method_5688(player, class_1268.field_5808);
        // Winning puts exactly this player's UUID in the vault's rewarded set and plays no reject
        // sound.
        assertEquals(Set.of(player.method_5667()), ((class_9199) world.method_8321(pos)).method_56731().rewardedPlayers);
        assertFalse(world.sounds.contains(class_3417.field_51988));
        assertGameOver();

        class_1799 hand = keys(1);
        // After the game ends, one key on the same vault is neither cancelled nor spent.
        assertFalse(VaultShuffleExample.useItemOn(hand, world.method_8320(pos), world, pos, player).isCancelled());
        assertEquals(1, hand.method_7947());
    }

    @Test
    void aLosingPickPlaysTheRejectSound() throws Exception {
        ShuffleKeyEntity loser = key(start(), false);
        settle();
        loser.method_5688(player, class_1268.field_5808);
        assertTrue(world.sounds.contains(class_3417.field_51988));
        assertTrue(((class_9199) world.method_8321(pos)).method_56731().rewardedPlayers.isEmpty());
        assertGameOver();
    }

    @Test
    void theServerTickDropsGamesLeftOrWalkedAwayFromOrNotPicked() throws Exception {
        start();
        server.method_3760().players.clear();
        server.tick();
        // A player missing from the server list ends the game on the next tick.
        assertGameOver();

        start();
        // A player in a different world also ends it; the world is set back afterwards for the
        // later cases.
        player.setWorld(new class_3218(server, 1));
        server.tick();
        assertGameOver();
        player.setWorld(world);

        start();
        // At z 20.5 the game survives a tick and at z 21.5 it ends, so the distance limit lies
        // between the two.
        player.method_5814(0.5, 64, 20.5);
        server.tick();
        assertTrue(VaultShuffleManager.isActive(pos));
        player.method_5814(0.5, 64, 21.5);
        server.tick();
        assertGameOver();

        start();
        // Without a pick, the game survives totalAnimationTicks plus 600 ticks and ends on the
        // next tick.
        for (int tick = 0; tick < ShuffleLayout.totalAnimationTicks() + 20 * 30; tick++) {
            server.tick();
        }
        assertTrue(VaultShuffleManager.isActive(pos));
        server.tick();
        assertGameOver();
    }

    @Test
    void keysAreDrawnAtTheirCellsThenAtRestAndOnlyTheWinnerGrowsDuringTheReveal() throws Exception {
        // Config is static and other tests change revealTicks, so it is set to a known value
        // first.
        Config.revealTicks = 30;
        List<ShuffleKeyEntity> keys = start();
        ShuffleKeyEntityRenderer renderer = (ShuffleKeyEntityRenderer) EntityRendererRegistry.get(ModEntities.SHUFFLE_KEY)
                .create(new class_5617.class_5618());
        for (boolean settled : new boolean[] {false, true}) {
            for (ShuffleKeyEntity key : keys) {
                ShuffleKeyRenderState state = renderer.method_55269();
                renderer.method_62354(key, state, 0f);
                // Draws with no queue or camera; the test then reads the transform that class_916
                // recorded last.
                renderer.method_3936(state, new class_4587(), null, null);
                Vector3f offset = class_916.lastTransform.getTranslation(new Vector3f());
                // Before settling, the expected translation moves the drawing from the entity's
                // rest position back to the cell numbered by its own key id. After settling, no
                // translation is expected.
                class_243 drawn = settled ? new class_243(0, 0, 0) : ShuffleLayout.restPosition(class_243.method_24953(pos),
                        class_2350.field_11035, key.getKeyId(), key.getKeyId()).method_1031(-key.method_23317(), -key.method_23318(), -key.method_23321());
                assertEquals(drawn.field_1352, offset.x, 1e-4);
                assertEquals(drawn.field_1351, offset.y, 1e-4);
                assertEquals(drawn.field_1350, offset.z, 1e-4);
                // Only the winner, and only before settling, is drawn at scale 1.5; every other
                // draw uses scale 1.
                assertEquals(key.isWinnerKey() && !settled ? 1.5f : 1f, class_916.lastTransform.getScale(new Vector3f()).x, 1e-5);
            }
            settle();
        }
    }
}

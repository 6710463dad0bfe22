// The README example: plays Fabric Loader, Mixin's weaving, the game and Mod Menu on the stand-ins in stubs/.
package com.torrevio.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.torrevio.client.ShuffleKeyEntityRenderer;
import com.torrevio.client.ShuffleKeyRenderState;
import com.torrevio.entity.ModEntities;
import com.torrevio.entity.ShuffleKeyEntity;
import com.torrevio.game.ShuffleLayout;
import com.torrevio.game.VaultShuffleManager;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_5617;
import net.minecraft.class_9197;
import net.minecraft.class_9199;
import net.minecraft.class_9203;
import net.minecraft.class_9206;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Each helper reads fabric.mod.json from the classpath on every call. main chains the helpers
 * through one full game and prints what each step produced.
 */
public final class VaultShuffleExample {

    /**
     * Loads the named classpath resource as UTF-8 and parses it as a JSON object. A missing
     * resource gives a null stream, which the InputStreamReader constructor rejects with
     * NullPointerException. A top-level value that is not an object makes getAsJsonObject throw
     * IllegalStateException.
     */
    private static JsonObject resource(String name) {
        return JsonParser.parseReader(new InputStreamReader(
                VaultShuffleExample.class.getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Builds one new instance for each class name listed under entrypoints.<kind>, in file order,
     * through each class's declared no-argument constructor. Every call makes fresh objects. A
     * kind absent from the file gives a null array, so the loop throws NullPointerException.
     */
    public static List<Object> entrypoints(String kind) throws ReflectiveOperationException {
        List<Object> instances = new ArrayList<>();
        for (JsonElement name : resource("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            instances.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return instances;
    }

    /**
     * Runs every main entrypoint before any client one. A listed class that lacks the matching
     * interface fails its cast with ClassCastException.
     */
    public static void launch() throws ReflectiveOperationException {
        for (Object entrypoint : entrypoints("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    // What Mixin's weaving does at the head of class_9197.method_55765; the vault's own code, not rebuilt, would follow unless cancelled.
    public static CallbackInfoReturnable<class_1269> useItemOn(class_1799 stack, class_2680 state, class_1937 world,
                                                               class_2338 pos, class_1657 player) throws ReflectiveOperationException {
        // Only the first mixin config named in fabric.mod.json is used, and within it only the
        // first class of its mixins list. The class name is the config's package plus that entry.
        JsonObject config = resource(resource("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
        Class<?> mixin = Class.forName(config.get("package").getAsString() + "."
                + config.getAsJsonArray("mixins").get(0).getAsString());
        CallbackInfoReturnable<class_1269> cir = new CallbackInfoReturnable<>("method_55765", true);
        for (Method handler : mixin.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            // Only handlers whose first @Inject target is method_55765 run. getDeclaredMethods has
            // no fixed order, so several matching handlers would run in an unspecified order, each
            // on its own new mixin instance.
            if (inject != null && inject.method()[0].equals("method_55765")) {
                handler.setAccessible(true);
                // The arguments are the target's parameters followed by the callback, the order an
                // @Inject handler takes. The hand is always field_5808 and the hit result a newly
                // built class_3965.
                handler.invoke(mixin.getDeclaredConstructor().newInstance(), stack, state, world, pos, player,
                        class_1268.field_5808, new class_3965(), cir);
            }
        }
        return cir;
    }

    /**
     * Places a vault block whose field_48858 property is field_11035 and whose field_48857
     * property is the given vault state. It also places a block entity whose config holds a stack
     * of keys minecraft:trial_key items. Both maps are overwritten at pos, so a second call
     * replaces the earlier vault.
     */
    public static class_2680 vault(class_1937 world, class_2338 pos, class_9206 vaultState, int keys) {
        class_2680 state = new class_2680(new class_9197(),
                Map.of(class_9197.field_48858, class_2350.field_11035, class_9197.field_48857, vaultState));
        world.blocks.put(pos, state);
        world.blockEntities.put(pos, new class_9199(new class_9203(new class_1799("minecraft:trial_key", keys))));
        return state;
    }

    /**
     * Returns the world's ShuffleKeyEntity instances in world list order as a new unmodifiable
     * list, so later removals do not change a list already taken.
     */
    public static List<ShuffleKeyEntity> keys(class_1937 world) {
        return world.entities.stream().filter(ShuffleKeyEntity.class::isInstance).map(ShuffleKeyEntity.class::cast).toList();
    }

    /**
     * args[0] is the index of the key to pick and must be an integer. Eight keys spawn, one per
     * layout cell, so only 0 to 7 avoid an IndexOutOfBoundsException at keys.get.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        int pick = Integer.parseInt(args[0]);
        launch();

        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server, 42);
        class_2338 pos = new class_2338(0, 64, 0);
        class_2680 state = vault(world, pos, class_9206.field_48900, 1);
        class_3222 player = new class_3222(world);
        player.method_5814(0.5, 64, 2.5);
        // The player must be in the server's list and near the vault. VaultShuffleTest shows the
        // end-of-tick check ending a game whose player is not listed or has walked away.
        server.method_3760().players.add(player);
        class_1799 hand = new class_1799("minecraft:trial_key", 3);

        useItemOn(hand, state, world, pos, player);
        System.out.println("Keys left in hand: " + hand.method_7947());
        List<ShuffleKeyEntity> keys = keys(world);
        for (ShuffleKeyEntity key : keys) {
            if (key.isWinnerKey()) {
                System.out.println("Spawned " + keys.size() + " keys; key " + key.getKeyId() + " wins");
            }
        }

        ShuffleKeyEntity picked = keys.get(pick);
        // Picking before the animation has run only sends the player a still-shuffling message and
        // leaves the game going, so messages.get(0) holds that reply.
        picked.method_5688(player, class_1268.field_5808);
        System.out.println("Early pick of key " + pick + ": " + player.messages.get(0).string());

        ShuffleKeyEntityRenderer renderer = (ShuffleKeyEntityRenderer) EntityRendererRegistry.get(ModEntities.SHUFFLE_KEY)
                .create(new class_5617.class_5618());
        ShuffleKeyRenderState render = renderer.method_55269();
        renderer.method_62354(picked, render, 0f);
        System.out.printf("Render offset at start: %.2f %.2f %.2f%n", render.offsetX, render.offsetY, render.offsetZ);
        // Runs one render update per server tick for the whole animation. VaultShuffleTest expects
        // the key's drawn translation to reach zero once these ticks have run.
        for (int tick = 0; tick < ShuffleLayout.totalAnimationTicks(); tick++) {
            server.tick();
            renderer.method_62354(picked, render, 0f);
        }
        System.out.printf("Render offset at end: %.2f %.2f %.2f%n", render.offsetX, render.offsetY, render.offsetZ);

        // The same pick after the animation ends the game. A winning key adds the player to the
        // vault's rewarded set and a losing one plays field_51988; either way all keys are removed
        // and the game is no longer active.
        picked.method_5688(player, class_1268.field_5808);
        class_9199 vault = (class_9199) world.method_8321(pos);
        System.out.println("Vault unlocked for the player: " + vault.method_56731().method_56763(player)
                + "; reject sound played: " + world.sounds.contains(class_3417.field_51988));
        System.out.println("Keys left in the world: " + keys(world).size() + "; game active: " + VaultShuffleManager.isActive(pos));

        class_310 client = new class_310(427, 240);
        class_437 parent = new class_437(class_2561.method_43470("Mods")) {
        };
        ModMenuApi modMenu = (ModMenuApi) entrypoints("modmenu").get(0);
        client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
        client.screen.method_25394(new class_332(), 0, 0, 0f);
    }
}

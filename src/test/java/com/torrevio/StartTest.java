/*
 * Runs each entrypoint on its own and checks its effects. With no file present, the main
 * entrypoint must write the default settings, and Config.load must clamp out-of-range values read
 * back. Initialization must also register the key type under torrevio:shuffle_key and add one
 * end-of-server-tick listener. The client entrypoint must register a ShuffleKeyEntityRenderer
 * factory for that type.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrevio.client.ShuffleKeyEntityRenderer;
import com.torrevio.entity.ModEntities;
import com.torrevio.example.VaultShuffleExample;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void mainEntrypointWritesDefaultsClampsTheFileAndRegistersTheKeyTypeAndTick() throws Exception {
        Path file = Path.of("config", "torrevio.json");
        // The file is removed first so that onInitialize finds nothing and writes the defaults.
        Files.deleteIfExists(file);
        // END_SERVER_TICK is static and keeps listeners from earlier initializations, so the test
        // counts them first and expects exactly one more.
        int listeners = ServerTickEvents.END_SERVER_TICK.listeners().size();
        ((ModInitializer) VaultShuffleExample.entrypoints("main").get(0)).onInitialize();

        JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        // The comparison is made as a string, so key order matters as well as the default values.
        assertEquals("{\"speedPreset\":3,\"revealTicks\":30,\"radius\":0.95,\"centerHeight\":1.35,\"front\":0.65}", saved.toString());
        // Every value lies outside its range; the asserts give the clamped results, for example 9
        // becomes 5 and -4 becomes 0.
        Files.writeString(file, "{\"speedPreset\":9,\"revealTicks\":-4,\"radius\":7,\"centerHeight\":0,\"front\":5}");
        Config.load();
        // The file is deleted before the asserts, so a failed clamp check does not leave it behind
        // for other tests.
        Files.delete(file);
        assertEquals(5, Config.speedPreset);
        assertEquals(0, Config.revealTicks);
        assertEquals(2.5, Config.radius);
        assertEquals(0.3, Config.centerHeight);
        assertEquals(2.0, Config.front);

        assertSame(ModEntities.SHUFFLE_KEY, class_7923.field_41177.get(
                class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("torrevio", "shuffle_key"))));
        assertEquals(listeners + 1, ServerTickEvents.END_SERVER_TICK.listeners().size());
    }

    @Test
    void clientEntrypointRegistersTheKeyRenderer() throws Exception {
        ((ClientModInitializer) VaultShuffleExample.entrypoints("client").get(0)).onInitializeClient();
        assertInstanceOf(ShuffleKeyEntityRenderer.class,
                EntityRendererRegistry.get(ModEntities.SHUFFLE_KEY).create(new class_5617.class_5618()));
    }
}

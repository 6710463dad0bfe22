/*
 * Mod entry point: it loads the config, initializes the entities and registers a callback that
 * runs VaultShuffleManager.tickAll at the end of every server tick.
 */
package com.torrevio;

import com.torrevio.entity.ModEntities;
import com.torrevio.game.VaultShuffleManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TorreVio implements ModInitializer {

    public static final String MOD_ID = "torrevio";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in this mod's namespace from the given path.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Runs first so the statics hold the saved values before entity setup and before any
        // server tick reads them.
        Config.load();
        ModEntities.init();
        ServerTickEvents.END_SERVER_TICK.register(server -> VaultShuffleManager.tickAll());
        LOGGER.info("Limbo MC initialized");
    }
}

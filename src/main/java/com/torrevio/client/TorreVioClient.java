/*
 * Client entry point that registers ShuffleKeyEntityRenderer as the renderer for the shuffle key
 * entity type.
 */
package com.torrevio.client;

import com.torrevio.entity.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class TorreVioClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.SHUFFLE_KEY, ShuffleKeyEntityRenderer::new);
    }
}

/*
 * Registers the one shuffle key entity type from static initialisers, under a registry key built
 * from TorreVio.id("shuffle_key"). init() does nothing itself: calling it loads the class so the
 * registration runs before the type is used.
 */
package com.torrevio.entity;

import com.torrevio.TorreVio;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Limbo entity registry.
 */
public final class ModEntities {
    public static final class_5321<class_1299<?>> SHUFFLE_KEY_KEY = class_5321.method_29179(
            class_7924.field_41266,
            TorreVio.id("shuffle_key")
    );

    /**
     * SHUFFLE_KEY_KEY goes both to the registry call and to the builder's final method_5905 step,
     * so the built type and its registry entry share one id.
     */
    public static final class_1299<ShuffleKeyEntity> SHUFFLE_KEY = class_2378.method_39197(
            class_7923.field_41177,
            SHUFFLE_KEY_KEY,
            class_1299.class_1300.<ShuffleKeyEntity>method_5903(ShuffleKeyEntity::new, class_1311.field_17715)
                    .method_17687(0.6f, 0.6f)
                    .method_27299(10)
                    .method_5905(SHUFFLE_KEY_KEY)
    );

    private ModEntities() {
    }

    public static void init() {
        // Intentional no-op: calling this loads the class, which runs the static registration above.
    }
}

/*
 * Holds the mod's settings as mutable static fields and persists them as pretty-printed JSON in
 * the loader's config directory. load parses the file into a Data snapshot and passes it to apply,
 * which clamps each value into its range before storing it; if the file does not exist, load
 * writes the current defaults instead. save builds a fresh Data, whose initializers copy the
 * current statics, so callers must change the statics before they save. Read, parse and write
 * failures are only logged.
 */
package com.torrevio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class Config {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("torrevio.json");

    public static int speedPreset = 3;
    public static int revealTicks = 30;
    public static double radius = 0.95;
    public static double centerHeight = 1.35;
    public static double front = 0.65;

    // Move duration in ticks for speed presets 1 to 5.
    private static final int[] PRESET_MOVE_TICKS = {6, 4, 3, 2, 1};

    private Config() {
    }

    /**
     * The preset is clamped to 1..5 before indexing, so out-of-range values such as 0 or 9 fall
     * back to the slowest or fastest entry; preset 3 reads index 2, a 3-tick move.
     */
    public static int moveTicks() {
        int preset = Math.max(1, Math.min(5, speedPreset));
        return PRESET_MOVE_TICKS[preset - 1];
    }

    public static void load() {
        try {
            if (Files.exists(PATH)) {
                // Gson returns null for an empty file, which the check below skips so the statics
                // stay unchanged.
                Data data = GSON.fromJson(Files.readString(PATH), Data.class);
                if (data != null) {
                    apply(data);
                }
            } else {
                save();
            }
        } catch (Exception e) {
            TorreVio.LOGGER.warn("Failed to load Limbo MC config, using defaults", e);
        }
    }

    public static void save() {
        try {
            Files.writeString(PATH, GSON.toJson(new Data()));
        } catch (Exception e) {
            TorreVio.LOGGER.warn("Failed to save Limbo MC config", e);
        }
    }

    /**
     * Loaded values are forced into fixed ranges, so a hand-edited file cannot push them out; for
     * example, a radius of 3.0 becomes 2.5 and a revealTicks of -5 becomes 0.
     */
    private static void apply(Data data) {
        speedPreset = Math.max(1, Math.min(5, data.speedPreset));
        revealTicks = Math.max(0, Math.min(200, data.revealTicks));
        radius = clamp(data.radius, 0.3, 2.5);
        centerHeight = clamp(data.centerHeight, 0.3, 3.0);
        front = clamp(data.front, 0.2, 2.0);
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Serialized snapshot of the settings; its field initializers read the statics at construction
     * time.
     */
    private static final class Data {
        int speedPreset = Config.speedPreset;
        int revealTicks = Config.revealTicks;
        double radius = Config.radius;
        double centerHeight = Config.centerHeight;
        double front = Config.front;
    }
}

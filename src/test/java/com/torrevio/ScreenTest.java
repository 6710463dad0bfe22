/*
 * Opens the mod's config screen through its Mod Menu entrypoint on a class_310 and presses its
 * widgets by list index. It checks the labels, the static Config values, which screen becomes
 * client.screen, and what config/torrevio.json holds after Done or Back. Each test gets a new
 * client and parent, but Config and the file are shared across tests.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.torrevio.client.LimboAdvancedScreen;
import com.torrevio.client.LimboConfigScreen;
import com.torrevio.example.VaultShuffleExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class ScreenTest {
    private final class_310 client = new class_310(427, 240);
    private final class_437 parent = new class_437(class_2561.method_43470("Mods")) {
    };

    private class_437 configScreen() throws Exception {
        ModMenuApi modMenu = (ModMenuApi) VaultShuffleExample.entrypoints("modmenu").get(0);
        client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
        return client.screen;
    }

    /**
     * Reads one saved integer from config/torrevio.json under the working directory, the file the
     * screens write when they close.
     */
    private static int saved(String name) throws Exception {
        return JsonParser.parseString(Files.readString(Path.of("config", "torrevio.json"))).getAsJsonObject().get(name).getAsInt();
    }

    @Test
    void speedCyclesAdvancedOpensAndDoneSavesBackToTheParent() throws Exception {
        List<class_339> widgets = configScreen().widgets;
        // The test relies on this widget order: 0 cycles the speed, 1 opens the advanced screen
        // and 2 is Done.
        class_4185 speed = (class_4185) widgets.get(0);
        List<String> labels = new ArrayList<>();
        for (int press = 0; press < 6; press++) {
            speed.press();
            labels.add(speed.getMessage().string());
        }
        // Starting from preset 3, the presses go 4, 5, wrap to 1, then 2, 3, 4, so the preset
        // saved at the end is 4.
        assertEquals(List.of("Speed: 4/5", "Speed: 5/5", "Speed: 1/5", "Speed: 2/5", "Speed: 3/5", "Speed: 4/5"), labels);

        ((class_4185) widgets.get(1)).press();
        assertInstanceOf(LimboAdvancedScreen.class, client.screen);
        ((class_4185) widgets.get(2)).press();
        assertSame(parent, client.screen);
        assertEquals(4, saved("speedPreset"));
    }

    @Test
    void advancedSlidersSetConfigAndBackSavesToTheConfigScreen() throws Exception {
        configScreen();
        ((class_4185) client.screen.widgets.get(1)).press();
        List<class_339> widgets = client.screen.widgets;
        for (int slider = 0; slider < 4; slider++) {
            ((class_357) widgets.get(slider)).setValue(0.5);
        }
        assertEquals(60, Config.revealTicks);
        assertEquals(1.2, Config.radius, 1e-9);
        assertEquals(1.5, Config.centerHeight, 1e-9);
        assertEquals(0.85, Config.front, 1e-9);
        assertEquals(List.of("Reveal ticks: 60", "Grid size: 1.20", "Center height: 1.50", "Front offset: 0.85"),
                widgets.subList(0, 4).stream().map(widget -> widget.getMessage().string()).toList());

        ((class_4185) widgets.get(4)).press();
        assertInstanceOf(LimboConfigScreen.class, client.screen);
        assertEquals(60, saved("revealTicks"));
    }
}

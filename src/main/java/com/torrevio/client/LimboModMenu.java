/*
 * Hands Mod Menu a factory that passes the parent screen to the LimboConfigScreen constructor.
 */
package com.torrevio.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class LimboModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return LimboConfigScreen::new;
    }
}

package com.landatra.cobblescroll;

import com.landatra.cobblescroll.client.ScrollRouletteScreen;
import com.landatra.cobblescroll.config.ScrollConfig;
import com.landatra.cobblescroll.roll.CaseRoll;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.client.main.Main;

/** What the tests share: the config file, the roll shown on the screen, a player's slot. */
final class TestGame {
    static final Path CONFIG = Path.of("config/cobblescroll.json");

    private TestGame() {
    }

    /** Writes a config whose iron case has the given pools and a grant delay of 3 ticks, and loads it. */
    static void ironPools(String pools) throws Exception {
        Files.writeString(CONFIG, "{\"grantDelayTicks\": 3, \"cases\": {\"iron\": {\"pools\": [" + pools + "]}}}");
        ScrollConfig.load();
    }

    /** Back to the defaults, which load writes when the file is missing. */
    static void resetConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
        ScrollConfig.load();
    }

    static CaseRoll shownRoll(Main game) throws Exception {
        Field roll = ScrollRouletteScreen.class.getDeclaredField("roll");
        roll.setAccessible(true);
        return (CaseRoll) roll.get(game.client.currentScreen);
    }

    static class_1799 slot(Main game, int slot) {
        return game.player.method_31548().method_5438(slot);
    }
}

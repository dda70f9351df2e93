/*
 * Checks what starting a game does for the mod. The config file is written with the three default
 * cases, and the case items, the item group, the trader type with its attributes and renderer, and
 * the payload codec are registered. It also checks the creative tab's order, and that a level-0
 * player sees the admin subcommands as unknown while open still works.
 */
package com.landatra.cobblescroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landatra.cobblescroll.config.ScrollConfig;
import com.landatra.cobblescroll.entity.ModEntities;
import com.landatra.cobblescroll.net.ModPayloads;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class CobbleScrollModTest {
    @Test
    void startingTheGameLoadsTheConfigAndRegistersTheMod() throws Exception {
        new Main(2, false);

        assertTrue(Files.exists(TestGame.CONFIG));
        assertEquals(List.of("iron", "gold", "diamond"), List.copyOf(ScrollConfig.get().cases.keySet()));
        for (String path : List.of("scroll_case", "iron_scroll_case", "gold_scroll_case", "diamond_scroll_case")) {
            // The path doubles as the failure message, so a missing registration names the item.
            assertTrue(class_7923.field_41178.method_10250(class_2960.method_60655("cobblescroll", path)), path);
        }
        assertTrue(class_7923.field_44687.method_10250(class_2960.method_60655("cobblescroll", "main")));
        assertTrue(class_7923.field_41177.method_10250(class_2960.method_60655("cobblescroll", "scroll_trader")));
        // The trader type must have default attributes and a renderer factory, and the open-scroll
        // payload id must have a server-to-client codec.
        assertNotNull(FabricDefaultAttributeRegistry.get(ModEntities.SCROLL_TRADER));
        assertNotNull(EntityRendererRegistry.get(ModEntities.SCROLL_TRADER));
        assertNotNull(PayloadTypeRegistry.playS2C().codec(ModPayloads.OPEN_SCROLL_ID));
    }

    @Test
    void creativeTabShowsTheFourCasesIronFirstUnderTheDiamondIcon() throws Exception {
        assertEquals(List.of("Cobblemon Scroll (icon 1 cobblescroll:diamond_scroll_case): [1 cobblescroll:iron_scroll_case, "
            + "1 cobblescroll:gold_scroll_case, 1 cobblescroll:diamond_scroll_case, 1 cobblescroll:scroll_case]"), new Main(0, false).run("tabs"));
    }

    @Test
    void levelZeroPlayerIsDeniedAdminCommandsButCanOpen() throws Exception {
        Main game = new Main(0, false);
        for (String command : List.of("preview", "givecase", "spawntrader", "reload")) {
            // Each admin subcommand answers exactly like a command that does not exist, not with a
            // permission error.
            assertEquals(List.of("Unknown or incomplete command: cobblescroll " + command), game.run("/cobblescroll " + command));
        }
        game.run("give cobblescroll:iron_scroll_case 1");

        // open needs no level, and it takes the only case, so slot 0 is empty afterwards.
        assertEquals(List.of("[action bar] Opening the scroll case..."), game.run("/cobblescroll open iron"));
        assertTrue(TestGame.slot(game, 0).isEmpty());
    }
}

package com.landatra.cobblescroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landatra.cobblescroll.config.ScrollConfig;
import com.landatra.cobblescroll.entity.ModEntities;
import com.landatra.cobblescroll.net.ModPayloads;

import java.nio.file.Files;
import java.nio.file.Path;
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
        Main game = new Main(2, false);

        assertTrue(Files.exists(Path.of("config/cobblescroll.json")));
        assertEquals(List.of("iron", "gold", "diamond"), List.copyOf(ScrollConfig.get().cases.keySet()));
        for (String path : List.of("scroll_case", "iron_scroll_case", "gold_scroll_case", "diamond_scroll_case")) {
            assertTrue(class_7923.field_41178.method_10250(class_2960.method_60655("cobblescroll", path)), path);
        }
        assertTrue(class_7923.field_44687.method_10250(class_2960.method_60655("cobblescroll", "main")));
        assertTrue(class_7923.field_41177.method_10250(class_2960.method_60655("cobblescroll", "scroll_trader")));
        assertNotNull(FabricDefaultAttributeRegistry.get(ModEntities.SCROLL_TRADER));
        assertNotNull(EntityRendererRegistry.get(ModEntities.SCROLL_TRADER));
        assertNotNull(PayloadTypeRegistry.playS2C().codec(ModPayloads.OPEN_SCROLL_ID));
        game.run("/cobblescroll givecase gold");
        assertEquals("1 cobblescroll:gold_scroll_case", game.player.method_31548().method_5438(0).toString());
    }
}

/*
 * Runs the /cobblescroll admin commands in a fresh game per test and checks the inventory listing,
 * the spawned trader and the config they leave behind. The reload test overwrites the shared
 * config path, so resetConfig deletes that file after every test and loads the defaults again.
 */
package com.landatra.cobblescroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.landatra.cobblescroll.config.ScrollConfig;
import com.landatra.cobblescroll.entity.ScrollTraderEntity;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_1914;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CobbleScrollCommandsTest {
    /**
     * JUnit runs this even after a failed test, so a broken config never reaches the next test.
     */
    @AfterEach
    void resetConfig() throws Exception {
        TestGame.resetConfig();
    }

    @Test
    void givecaseGivesOneOfEachTierOrTheOneNamed() throws Exception {
        Main game = new Main(2, false);
        // Without a tier, one case of each tier is given. The gold case given next stacks onto
        // slot 1, which is why slot 1 holds 2.
        game.run("/cobblescroll givecase");
        game.run("/cobblescroll givecase gold");

        assertEquals(List.of("slot 0: 1 cobblescroll:iron_scroll_case", "slot 1: 2 cobblescroll:gold_scroll_case",
            "slot 2: 1 cobblescroll:diamond_scroll_case"), game.run("inventory"));
    }

    @Test
    void spawnedTraderStandsAtThePlayerAndSellsTheThreeCases() throws Exception {
        Main game = new Main(2, false);
        // The trader is expected at exactly these coordinates, and with the first of the two
        // angles, 45.
        game.player.method_5808(3.0, 70.0, -2.0, 45.0F, 10.0F);

        assertEquals(List.of("[chat] Spawned Cobblemon Scroll Trader."), game.run("/cobblescroll spawntrader"));
        ScrollTraderEntity trader = (ScrollTraderEntity) game.world.entities.get(0);
        assertEquals(List.of(3.0, 70.0, -2.0, 45.0), List.of(trader.method_23317(), trader.method_23318(), trader.method_23321(), (double) trader.method_36454()));

        // Each of offers 1 to 3 is expected to yield one case, so iron, gold and diamond end up in
        // slots 0 to 2.
        game.run("give minecraft:iron_ingot 10");
        game.run("give minecraft:gold_ingot 10");
        game.run("give minecraft:diamond 10");
        game.run("trade 1");
        game.run("trade 2");
        game.run("trade 3");
        assertEquals(List.of("slot 0: 1 cobblescroll:iron_scroll_case", "slot 1: 1 cobblescroll:gold_scroll_case",
            "slot 2: 1 cobblescroll:diamond_scroll_case"), game.run("inventory"));

        // The offers are read after this call with null, so all three single-case offers must
        // still be there afterwards.
        trader.method_16917(null);
        assertEquals(List.of("1 cobblescroll:iron_scroll_case", "1 cobblescroll:gold_scroll_case", "1 cobblescroll:diamond_scroll_case"),
            trader.getOffers().stream().map(class_1914::sell).map(String::valueOf).toList());
    }

    @Test
    void reloadNormalisesTheConfigAndWritesItBack() throws Exception {
        Main game = new Main(2, false);
        // Most fields break a rule: a negative delay, too few entries, a blank rarity, reversed
        // levels and counts, a repeated item, a zero-weight pool, a pool with no rewards, and an
        // extra case while gold and diamond are absent.
        Files.writeString(TestGame.CONFIG, """
            {"grantDelayTicks": -5, "animationEntries": 3, "cases": {
              "iron": {"pools": [
                {"rarity": "", "weight": 1, "minLevel": 120, "maxLevel": 0, "pokemon": ["pikachu"],
                 "items": [{"id": "cobblemon:potion", "minCount": 5, "maxCount": 2, "weight": 1},
                           {"id": "cobblemon:potion", "minCount": 1, "maxCount": 0, "weight": 1}]},
                {"rarity": "R", "weight": 0, "pokemon": ["eevee"]},
                {"rarity": "R", "weight": 3}]},
              "empty": {"pools": []}}}""");

        assertEquals(List.of("[chat] Cobblemon Scroll config reloaded."), game.run("/cobblescroll reload"));

        ScrollConfig.Config written = new Gson().fromJson(Files.readString(TestGame.CONFIG), ScrollConfig.Config.class);
        // Memory and the file read back with Gson must agree. For example, delay -5 becomes 0, 3
        // entries become 16, levels 120 and 0 become 1 and 100, and potion counts 5 and 2 become 2
        // and 5. Gold, absent from the file, still gets pools.
        for (ScrollConfig.Config config : List.of(ScrollConfig.get(), written)) {
            assertEquals(0, config.grantDelayTicks);
            assertEquals(16, config.animationEntries);
            assertEquals(List.of("iron", "gold", "diamond"), List.copyOf(config.cases.keySet()));
            assertEquals("iron", config.cases.get("iron").displayName);
            assertEquals(1, config.cases.get("iron").pools.size());
            ScrollConfig.RarityPool pool = config.cases.get("iron").pools.get(0);
            assertEquals(List.of("N", 1, 100), List.of(pool.rarity, pool.minLevel, pool.maxLevel));
            assertEquals(1, pool.items.size());
            assertEquals(List.of(2, 5), List.of(pool.items.get(0).minCount, pool.items.get(0).maxCount));
            assertTrue(config.cases.get("gold").pools.size() > 0);
        }

        // A file that is not valid JSON gives the defaults in memory and is left as it is.
        Files.writeString(TestGame.CONFIG, "{\"grantDelayTicks\": 5,,");
        assertEquals(List.of("[chat] Cobblemon Scroll config reloaded."), game.run("/cobblescroll reload"));
        // 92 is the default delay, not the 5 written in the file, so nothing from the broken file
        // is used.
        assertEquals(92, ScrollConfig.get().grantDelayTicks);
        assertEquals("{\"grantDelayTicks\": 5,,", Files.readString(TestGame.CONFIG));
    }
}

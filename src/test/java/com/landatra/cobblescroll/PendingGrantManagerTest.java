/*
 * Checks the queue that hands out what a roll won. TestGame.ironPools sets a 3-tick delay, a
 * preview queues the grant, and later ticks deliver it. Items go to the inventory or are dropped,
 * Pokémon join the party, a player missing from the server list gets nothing, and an unknown id
 * gives a failure message.
 */
package com.landatra.cobblescroll;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PendingGrantManagerTest {
    /**
     * This is one pool with one item of fixed count 3, so every iron roll wins exactly 3 poke
     * balls.
     */
    private static final String POKE_BALLS = "{\"rarity\": \"SR\", \"weight\": 1, \"items\": [{\"id\": \"cobblemon:poke_ball\", \"minCount\": 3, \"maxCount\": 3, \"weight\": 1}]}";

    @AfterEach
    void resetConfig() throws Exception {
        TestGame.resetConfig();
    }

    @Test
    void wonItemArrivesAfterTheDelayWithItsName() throws Exception {
        TestGame.ironPools(POKE_BALLS);
        Main game = new Main(2, false);
        game.run("/cobblescroll preview iron");

        // Nothing arrives after 2 ticks, and the message comes on the 3rd, which matches the delay
        // of 3.
        assertEquals(List.of(), game.run("tick 2"));
        assertEquals(List.of("[chat] You won [Poke Ball] (SR)!"), game.run("tick"));
        assertEquals(List.of("slot 0: 3 cobblemon:poke_ball"), game.run("inventory"));
    }

    @Test
    void wonPokemonJoinsThePartyAtItsLevel() throws Exception {
        TestGame.ironPools("{\"rarity\": \"SSR\", \"weight\": 1, \"minLevel\": 150, \"maxLevel\": 150, \"pokemon\": [\"dragonite\"]}");
        Main game = new Main(2, false);
        game.run("/cobblescroll preview iron");

        // The pool asks for level 150, but the party gets level 100.
        assertEquals(List.of("[chat] You won Dragonite at level 100 (SSR)!"), game.run("tick 3"));
        assertEquals(List.of("party: Dragonite Lv.100"), game.run("inventory"));
    }

    @Test
    void whatDoesNotFitIsDroppedAndAnOfflinePlayerGetsNothing() throws Exception {
        TestGame.ironPools(POKE_BALLS);
        Main game = new Main(2, false);
        // 2304 is 36 slots of 64, which fills the main inventory. The balls are therefore dropped
        // and reported after the 36 slot lines, at index 36.
        game.run("give minecraft:diamond 2304");
        game.run("/cobblescroll preview iron");
        game.run("tick 3");
        assertEquals("dropped: 3 cobblemon:poke_ball", game.run("inventory").get(36));

        Main offline = new Main(2, false);
        offline.run("/cobblescroll preview iron");
        // The player list is emptied before the delay ends, so the grant finds nobody and the
        // inventory stays empty.
        offline.server.method_3760().players.clear();
        offline.run("tick 3");
        assertEquals(List.of(), offline.run("inventory"));
    }

    @Test
    void unknownSpeciesOrItemGivesTheFailureMessage() throws Exception {
        Main game = new Main(2, false);
        TestGame.ironPools("{\"rarity\": \"N\", \"weight\": 1, \"pokemon\": [\"missingno\"]}");
        game.run("/cobblescroll preview iron");
        // Each preview rolls with the config loaded at that moment. Both grants fall due on the
        // same tick and report in the order they were queued.
        TestGame.ironPools("{\"rarity\": \"N\", \"weight\": 1, \"items\": [{\"id\": \"cobblemon:missing\", \"maxCount\": 1, \"weight\": 1}]}");
        game.run("/cobblescroll preview iron");

        assertEquals(List.of("[chat] Failed to grant missingno. Check server log/config.",
            "[chat] Failed to grant cobblemon:missing. Check server log/config."), game.run("tick 3"));
    }
}

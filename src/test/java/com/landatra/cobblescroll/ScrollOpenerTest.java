/*
 * Checks how a case is spent and rolled: by using a held case, by /cobblescroll open with or
 * without a tier, and by preview. Spending the case and the action-bar message happen at once, and
 * the roll reaches the client's ScrollRouletteScreen on the next tick. Without a matching case the
 * player gets a chat message and no roll, unless in creative.
 */
package com.landatra.cobblescroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landatra.cobblescroll.client.ScrollRouletteScreen;
import com.landatra.cobblescroll.config.ScrollConfig;
import com.landatra.cobblescroll.item.ModItems;
import com.landatra.cobblescroll.roll.CaseRoll;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ScrollOpenerTest {
    @Test
    void usingACaseRemovesOneAndSendsTheRollToTheRoulette() throws Exception {
        Main game = new Main(0, false);
        game.run("give cobblescroll:iron_scroll_case 2");

        assertEquals(List.of("[action bar] Opening the scroll case..."), game.run("use"));
        assertEquals(1, TestGame.slot(game, 0).getCount());
        // No screen opens in the same tick; it appears only after the tick below.
        assertNull(game.client.currentScreen);

        game.run("tick");
        assertInstanceOf(ScrollRouletteScreen.class, game.client.currentScreen);
        CaseRoll roll = TestGame.shownRoll(game);
        // With the default config a roll has 48 entries, and the winner sits at index 41, which
        // must equal the result.
        assertEquals(48, roll.entries().size());
        assertEquals(41, roll.resultIndex());
        assertEquals(roll.result(), roll.entries().get(41));
        // The winning rarity must be one of the iron case's pool rarities.
        assertTrue(ScrollConfig.get().getCase("iron").pools.stream().anyMatch(pool -> pool.rarity.equals(roll.result().rarity())));
    }

    @Test
    void openTakesTheFirstMatchingSlotAndThePlainCaseCountsAsDiamond() throws Exception {
        Main game = new Main(0, false);
        class_1661 inventory = game.player.method_31548();
        inventory.setStack(3, new class_1799(ModItems.IRON_SCROLL_CASE));
        inventory.setStack(7, new class_1799(ModItems.IRON_SCROLL_CASE));
        inventory.setStack(9, new class_1799(ModItems.SCROLL_CASE));

        // open iron takes slot 3, the first iron case, and leaves slot 7. open with no tier then
        // takes the plain case in slot 9, not the iron case in slot 7.
        game.run("/cobblescroll open iron");
        game.run("/cobblescroll open");

        assertTrue(inventory.method_5438(3).isEmpty());
        assertEquals(1, inventory.method_5438(7).getCount());
        assertTrue(inventory.method_5438(9).isEmpty());
    }

    @Test
    void withoutAMatchingCaseNothingIsRolledUnlessInCreative() throws Exception {
        Main game = new Main(0, false);
        game.run("give cobblescroll:iron_scroll_case 1");

        assertEquals(List.of("[chat] You have no matching scroll case."), game.run("/cobblescroll open gold"));
        // Even after 100 ticks no roll arrives and no screen opens, and the iron case stays
        // untouched.
        assertEquals(List.of(), game.run("tick 100"));
        assertNull(game.client.currentScreen);
        assertEquals(1, TestGame.slot(game, 0).getCount());

        Main creative = new Main(0, true);
        assertEquals(List.of("[action bar] Opening the scroll case..."), creative.run("/cobblescroll open gold"));
    }

    @Test
    void previewRollsWithoutUsingACase() throws Exception {
        Main game = new Main(2, false);
        game.run("give cobblescroll:gold_scroll_case 1");

        assertEquals(List.of("[action bar] Opening the scroll case..."), game.run("/cobblescroll preview gold"));
        game.run("tick");

        // preview leaves the gold case in slot 0 but still opens the roulette.
        assertEquals(1, TestGame.slot(game, 0).getCount());
        assertInstanceOf(ScrollRouletteScreen.class, game.client.currentScreen);
    }
}

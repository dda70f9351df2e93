/*
 * Checks what the roulette screen draws, using the render output: cards during the spin, then the
 * result line in its rarity's colour.
 */
package com.landatra.cobblescroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ScrollRouletteScreenTest {
    @AfterEach
    void resetConfig() throws Exception {
        TestGame.resetConfig();
    }

    @Test
    void showsOpeningUntilTheSpinEndsThenTheResultInItsRarityColour() throws Exception {
        TestGame.ironPools("{\"rarity\": \"SSR\", \"weight\": 1, \"minLevel\": 50, \"maxLevel\": 50, \"pokemon\": [\"mr_mime_galarian\"]}");
        Main game = new Main(2, false);
        game.run("/cobblescroll preview iron");

        // After 91 ticks the spin is still running. A card name is cut to twelve characters plus
        // dots, so Mr Mime Galarian shows as Mr Mime Gala...
        game.run("tick 91");
        List<String> spinning = game.run("render");
        assertEquals("text #FFCBD5E1 Opening...", spinning.get(spinning.size() - 1));
        assertTrue(spinning.containsAll(List.of("text #FFE2E8F0 ?", "text #FFFFD54A SSR", "text #FFE2E8F0 Mr Mime Gala...")), spinning::toString);

        // The 92nd tick ends the spin, and the last line becomes the name, level and rarity in the
        // SSR colour, #FFFFD54A.
        game.run("tick");
        List<String> done = game.run("render");
        assertEquals("text #FFFFD54A Mr Mime Galarian Lv.50 [SSR]", done.get(done.size() - 1));
    }

    @Test
    void cardsPreviewTheItemOrThePokemon() throws Exception {
        Main game = new Main(2, false);
        TestGame.ironPools("{\"rarity\": \"R\", \"weight\": 1, \"items\": [{\"id\": \"cobblemon:poke_ball\", \"minCount\": 2, \"maxCount\": 2, \"weight\": 1}]}");
        game.run("/cobblescroll preview iron");
        game.run("tick 92");
        // An item card draws the stack itself and its count as x2, and R is drawn in #FF3FD6FF.
        assertTrue(game.run("render").containsAll(List.of("item 2 cobblemon:poke_ball", "text #FFE2E8F0 x2", "text #FF3FD6FF Poke Ball x2 [R]")));

        TestGame.ironPools("{\"rarity\": \"N\", \"weight\": 1, \"pokemon\": [\"dragonite\"]}");
        game.run("/cobblescroll preview iron");
        game.run("tick");
        // A Pokémon card draws an entity; with no levels in the pool, it shows Lv.5.
        assertTrue(game.run("render").contains("entity pokemon Dragonite Lv.5"));
    }
}

// Stand-in for Cobblemon's PokemonSpecies: the species Cobblemon knows.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;

import java.util.HashMap;
import java.util.Map;

public final class PokemonSpecies {
    /**
     * Empty until register; Cobblemon loads species from data.
     */
    private static final Map<String, Species> BY_NAME = new HashMap<>();

    private PokemonSpecies() {
    }

    public static Species getByName(String name) {
        return BY_NAME.get(name.toLowerCase());
    }

    public static void register(Species species) {
        BY_NAME.put(species.getName(), species);
    }
}

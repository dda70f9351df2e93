// Stand-in for Cobblemon's PokemonProperties: a species name and a level.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import net.minecraft.class_3222;

public class PokemonProperties {
    public static final Companion Companion = new Companion();

    private String species;
    private Integer level;

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Pokemon create(class_3222 player) {
        Species known = species == null ? null : PokemonSpecies.getByName(species);
        if (known == null) {
            throw new IllegalArgumentException("Unknown species: " + species);
        }
        return known.create(level == null ? 1 : level);
    }

    public static final class Companion {
        /** The first word names the species. */
        public PokemonProperties parse(String properties) {
            PokemonProperties parsed = new PokemonProperties();
            // Only the first word is kept here; Cobblemon's parse also reads further properties,
            // such as level=, from the string.
            parsed.species = properties.strip().split("\\s+")[0];
            return parsed;
        }
    }
}

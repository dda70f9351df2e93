// Stand-in for Cobblemon's PlayerPartyStore.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlayerPartyStore implements Iterable<Pokemon> {
    private final List<Pokemon> pokemon = new ArrayList<>();

    /**
     * This always accepts here, with no six-Pokémon limit as Cobblemon's party has.
     */
    public boolean add(Pokemon pokemon) {
        return this.pokemon.add(pokemon);
    }

    @Override
    public Iterator<Pokemon> iterator() {
        return pokemon.iterator();
    }
}

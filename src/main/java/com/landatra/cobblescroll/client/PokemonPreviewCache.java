/*
 * Lazily builds and keeps one preview PokemonEntity per species name for the roulette cards. On a
 * miss, get calls create, which builds a level 5 Pokémon in the client's field_1687 and wraps it
 * in a PreviewPokemon. create returns null when field_1687 is null or the species is unknown.
 * computeIfAbsent records nothing for a null result, so those names are retried on the next get.
 * Entries are never removed.
 */
package com.landatra.cobblescroll.client;

import com.cobblemon.mod.common.CobblemonEntities;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
final class PokemonPreviewCache {

    private static final Map<String, PreviewPokemon> CACHE = new HashMap<>();

    private PokemonPreviewCache() {
    }

    static PreviewPokemon get(String speciesName) {
        return CACHE.computeIfAbsent(speciesName, PokemonPreviewCache::create);
    }

    private static PreviewPokemon create(String speciesName) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return null;
        Species species = PokemonSpecies.getByName(speciesName);
        if (species == null) return null;
        // Level 5 is fixed, so the preview does not reflect the level that was rolled.
        Pokemon pokemon = species.create(5);
        PokemonEntity entity = new PokemonEntity(client.field_1687, pokemon, CobblemonEntities.POKEMON);
        // For the screen preview only: no gravity, and marked as on the ground.
        entity.method_5875(true);
        entity.method_24830(true);
        return new PreviewPokemon(entity);
    }

    @Environment(EnvType.CLIENT)
    record PreviewPokemon(PokemonEntity entity) {
    }
}

// Stand-in for Cobblemon: its start registers the species and items listed in content.txt.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.api.storage.PokemonStoreManager;
import com.cobblemon.mod.common.pokemon.Species;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();

    private final PokemonStoreManager storage = new PokemonStoreManager();

    public PokemonStoreManager getStorage() {
        return storage;
    }

    /** Registers the listed species and items, with the English names Cobblemon's language file gives. */
    public void initialize() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(Cobblemon.class.getResourceAsStream("content.txt"), StandardCharsets.UTF_8))) {
            reader.lines().filter(line -> !line.isBlank() && !line.startsWith("#")).forEach(line -> {
                class_2960 id = class_2960.method_12829(line.strip());
                if (line.contains(":")) {
                    class_2378.method_10230(class_7923.field_41178, id, new class_1792(new class_1792.class_1793()));
                    class_2561.addTranslations(Map.of("item." + id.namespace() + "." + id.path(), englishName(id.path())));
                } else {
                    PokemonSpecies.register(new Species(id.path()));
                    class_2561.addTranslations(Map.of("cobblemon.species." + id.path() + ".name", englishName(id.path())));
                }
            });
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    /**
     * Names are built here by capitalising each underscore-separated word, so mr_mime_galarian
     * gives Mr Mime Galarian, whereas Cobblemon reads them from its language files.
     */
    private static String englishName(String path) {
        StringBuilder name = new StringBuilder();
        for (String word : path.split("_")) {
            name.append(name.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }
}

// Stand-in for Cobblemon's Species.
package com.cobblemon.mod.common.pokemon;

public class Species {
    private final String name;

    public Species(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Pokemon create(int level) {
        return new Pokemon(this, level);
    }
}

// Stand-in for Cobblemon's Pokemon.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.class_2561;

public class Pokemon {
    private final Species species;
    private final int level;

    public Pokemon(Species species, int level) {
        this.species = species;
        this.level = level;
    }

    /**
     * This always gives the species name here; Cobblemon's shows a nickname when one is set.
     */
    public class_2561 getDisplayName(boolean showTitle) {
        return class_2561.method_43471("cobblemon.species." + species.getName() + ".name");
    }

    @Override
    public String toString() {
        return getDisplayName(false).getString() + " Lv." + level;
    }
}

/*
 * A single roll outcome. For "pokemon" entries, level is used and count is 0. For "item" entries,
 * count is used and level is 0. A null or other type makes both checks false.
 */
package com.landatra.cobblescroll.roll;

public record CaseEntry(
    String type,
    String id,
    String rarity,
    int level,
    int count
) {
    public boolean isPokemon() {
        return "pokemon".equals(type);
    }

    public boolean isItem() {
        return "item".equals(type);
    }
}

/*
 * Builds the four scroll case items and a creative tab when the class loads, and register() binds
 * them to registry ids. caseItem maps the case id strings used by the roll code to these items.
 * Both SCROLL_CASE and DIAMOND_SCROLL_CASE carry the case id "diamond", so opening either one
 * draws from the diamond pools.
 */
package com.landatra.cobblescroll.item;

import com.landatra.cobblescroll.CobbleScrollMod;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModItems {
    /**
     * Each case stacks to 64.
     */
    public static final class_1792 SCROLL_CASE = new ScrollCaseItem("diamond", new class_1792.class_1793().method_7889(64));
    public static final class_1792 IRON_SCROLL_CASE = new ScrollCaseItem("iron", new class_1792.class_1793().method_7889(64));
    public static final class_1792 GOLD_SCROLL_CASE = new ScrollCaseItem("gold", new class_1792.class_1793().method_7889(64));
    public static final class_1792 DIAMOND_SCROLL_CASE = new ScrollCaseItem("diamond", new class_1792.class_1793().method_7889(64));
    /**
     * The tab icon is a default stack of the diamond case. Entries are listed as iron, gold,
     * diamond, then the plain scroll case.
     */
    public static final class_1761 ITEM_GROUP = FabricItemGroup.builder()
        .method_47320(DIAMOND_SCROLL_CASE::method_7854)
        .method_47321(class_2561.method_43471("itemGroup.cobblescroll.main"))
        .method_47317((context, entries) -> {
            entries.method_45421(IRON_SCROLL_CASE);
            entries.method_45421(GOLD_SCROLL_CASE);
            entries.method_45421(DIAMOND_SCROLL_CASE);
            entries.method_45421(SCROLL_CASE);
        })
        .method_47324();

    private ModItems() {
    }

    /**
     * The match is exact and case-sensitive. Any other string, such as "Iron" or "", returns
     * SCROLL_CASE.
     */
    public static class_1792 caseItem(String caseId) {
        return switch (caseId) {
            case "iron" -> IRON_SCROLL_CASE;
            case "gold" -> GOLD_SCROLL_CASE;
            case "diamond" -> DIAMOND_SCROLL_CASE;
            default -> SCROLL_CASE;
        };
    }

    /**
     * The fields already exist once the class loads; this call only binds them to ids, so it must
     * run before the items are used in game.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41178, id("scroll_case"), SCROLL_CASE);
        class_2378.method_10230(class_7923.field_41178, id("iron_scroll_case"), IRON_SCROLL_CASE);
        class_2378.method_10230(class_7923.field_41178, id("gold_scroll_case"), GOLD_SCROLL_CASE);
        class_2378.method_10230(class_7923.field_41178, id("diamond_scroll_case"), DIAMOND_SCROLL_CASE);
        class_2378.method_10230(class_7923.field_44687, id("main"), ITEM_GROUP);
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655(CobbleScrollMod.MOD_ID, path);
    }
}

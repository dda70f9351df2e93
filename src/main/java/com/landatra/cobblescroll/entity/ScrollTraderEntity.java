/*
 * A class_1646 subclass that always trades the same three scroll cases. The constructor sets a
 * visible custom name and fixed villager data, then installs the offer list. method_7237 rebuilds
 * the same list, so the lineup never grows or changes.
 */
package com.landatra.cobblescroll.entity;

import com.landatra.cobblescroll.item.ModItems;

import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.class_3854;
import net.minecraft.class_9306;

import org.jetbrains.annotations.Nullable;

public class ScrollTraderEntity extends class_1646 {
    public ScrollTraderEntity(class_1299<? extends class_1646> entityType, class_1937 world) {
        super(entityType, world);
        method_5665(class_2561.method_43470("Cobblemon Scroll Trader"));
        method_5880(true);
        method_5971();
        // Villager data is fixed at level 5 with the given type and profession values.
        method_7195(new class_3850(class_3854.field_17073, class_3852.field_17060, 5));
        method_16917(createScrollOffers());
    }

    @Override
    protected void method_7237() {
        // Replaces the whole offer list with a fresh one instead of appending to it, so each call
        // leaves exactly three trades.
        method_16917(createScrollOffers());
    }

    private static class_1916 createScrollOffers() {
        class_1916 offers = new class_1916();
        // Each trade takes 10 of a vanilla item and gives one case. It allows 999999 uses, gives 0
        // experience and uses a 0.0 price multiplier, so demand does not shift the price. Iron,
        // gold and diamond cases follow in that order.
        offers.add(new class_1914(
            new class_9306(class_1802.field_8620, 10),
            new class_1799(ModItems.IRON_SCROLL_CASE),
            999999,
            0,
            0.0F
        ));
        offers.add(new class_1914(
            new class_9306(class_1802.field_8695, 10),
            new class_1799(ModItems.GOLD_SCROLL_CASE),
            999999,
            0,
            0.0F
        ));
        offers.add(new class_1914(
            new class_9306(class_1802.field_8477, 10),
            new class_1799(ModItems.DIAMOND_SCROLL_CASE),
            999999,
            0,
            0.0F
        ));
        return offers;
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return super.method_7225(world, mate);
    }
}

/*
 * Creates and registers the scroll trader entity type under the mod's namespace when the class is
 * first loaded, since the static field initializer performs the registry call. Calling register()
 * then attaches default attributes, taken from class_1646, to that type.
 */
package com.landatra.cobblescroll.entity;

import com.landatra.cobblescroll.CobbleScrollMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1646;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModEntities {
    /**
     * The entity is 0.6 wide and 1.95 tall with a 1.62 eye height and a tracking range of 10. The
     * string passed to method_5905 matches the registry path.
     */
    public static final class_1299<ScrollTraderEntity> SCROLL_TRADER = class_2378.method_10230(
        class_7923.field_41177,
        id("scroll_trader"),
        class_1299.class_1300.method_5903(ScrollTraderEntity::new, class_1311.field_17715)
            .method_17687(0.6F, 1.95F)
            .method_55687(1.62F)
            .method_27299(10)
            .method_5905("scroll_trader")
    );

    private ModEntities() {
    }

    public static void register() {
        // Referencing SCROLL_TRADER here loads the class, so the type is already registered before
        // its attributes are attached.
        FabricDefaultAttributeRegistry.register(SCROLL_TRADER, class_1646.method_26955());
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655(CobbleScrollMod.MOD_ID, path);
    }
}

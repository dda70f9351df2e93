/*
 * An item that, when used on the server by a class_3222 player, hands its case id to
 * ScrollOpener.open, which consumes one matching case and starts a roll. The item never shrinks
 * its own stack; consumption happens in ScrollOpener.
 */
package com.landatra.cobblescroll.item;

import com.landatra.cobblescroll.roll.ScrollOpener;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class ScrollCaseItem extends class_1792 {
    private final String caseId;

    public ScrollCaseItem(String caseId, class_1792.class_1793 settings) {
        super(settings);
        this.caseId = caseId;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // On the client side, or for a user that is not a class_3222, nothing is opened. Only the
        // result below is returned.
        if (!world.field_9236 && user instanceof class_3222 player) {
            ScrollOpener.open(player, true, caseId);
        }
        return class_1271.method_29237(stack, world.method_8608());
    }

    public String caseId() {
        return caseId;
    }
}

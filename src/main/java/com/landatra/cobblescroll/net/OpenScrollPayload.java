/*
 * Wraps the Gson JSON of a CaseRoll. method_56479 returns OPEN_SCROLL_ID, which links the payload
 * to the codec in ModPayloads.
 */
package com.landatra.cobblescroll.net;

import net.minecraft.class_8710;

public record OpenScrollPayload(String json) implements class_8710 {
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ModPayloads.OPEN_SCROLL_ID;
    }
}

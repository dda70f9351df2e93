/*
 * Declares the id and codec for the single server-to-client payload that carries a roll.
 * Registration binds them together so that ServerPlayNetworking.send can encode OpenScrollPayload.
 */
package com.landatra.cobblescroll.net;

import com.landatra.cobblescroll.CobbleScrollMod;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public final class ModPayloads {
    public static final class_8710.class_9154<OpenScrollPayload> OPEN_SCROLL_ID =
        new class_8710.class_9154<>(class_2960.method_60655(CobbleScrollMod.MOD_ID, "open_scroll"));

    /**
     * The codec writes and reads only the json string, using OpenScrollPayload::json to encode and
     * the record constructor to decode.
     */
    public static final class_9139<class_9129, OpenScrollPayload> OPEN_SCROLL_CODEC =
        class_9139.method_56434(class_9135.field_48554, OpenScrollPayload::json, OpenScrollPayload::new);

    private ModPayloads() {
    }

    public static void register() {
        // It is registered for the play phase in the server-to-client direction only.
        PayloadTypeRegistry.playS2C().register(OPEN_SCROLL_ID, OPEN_SCROLL_CODEC);
    }
}

/*
 * Client entry point: it registers the renderer for the SCROLL_TRADER entity and a receiver for
 * OPEN_SCROLL_ID payloads. Each payload's JSON text is parsed with Gson into a CaseRoll. A
 * ScrollRouletteScreen for that roll is then set through context.client().execute, which hands the
 * screen change to the client's executor instead of making it inside the handler.
 */
package com.landatra.cobblescroll.client;

import com.landatra.cobblescroll.entity.ModEntities;
import com.landatra.cobblescroll.net.ModPayloads;
import com.landatra.cobblescroll.net.OpenScrollPayload;
import com.landatra.cobblescroll.roll.CaseRoll;
import com.google.gson.Gson;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_310;
import net.minecraft.class_963;

@Environment(EnvType.CLIENT)
public class CobbleScrollClient implements ClientModInitializer {

    private static final Gson GSON = new Gson();

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.SCROLL_TRADER, class_963::new);
        ClientPlayNetworking.registerGlobalReceiver(ModPayloads.OPEN_SCROLL_ID, this::openScreen);
    }

    private void openScreen(OpenScrollPayload payload, ClientPlayNetworking.Context context) {
        // Parsing runs before the handoff, so the queued task captures only the finished CaseRoll.
        CaseRoll roll = GSON.fromJson(payload.json(), CaseRoll.class);
        context.client().execute(() -> class_310.method_1551().method_1507(new ScrollRouletteScreen(roll)));
    }
}

/*
 * Common entry point: it loads ScrollConfig before any registration, then registers payloads,
 * items, entities and commands. Last, it hooks PendingGrantManager.tick to run at the end of every
 * server tick.
 */
package com.landatra.cobblescroll;

import com.landatra.cobblescroll.command.CobbleScrollCommands;
import com.landatra.cobblescroll.config.ScrollConfig;
import com.landatra.cobblescroll.entity.ModEntities;
import com.landatra.cobblescroll.item.ModItems;
import com.landatra.cobblescroll.net.ModPayloads;
import com.landatra.cobblescroll.roll.PendingGrantManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CobbleScrollMod implements ModInitializer {

    /**
     * Also used as the logger name below.
     */
    public static final String MOD_ID = "cobblescroll";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ScrollConfig.load();
        ModPayloads.register();
        ModItems.register();
        ModEntities.register();
        CobbleScrollCommands.register();
        ServerTickEvents.END_SERVER_TICK.register(PendingGrantManager::tick);
    }
}

/*
 * Holds rolled rewards in a static list and delivers each one after a configured number of server
 * ticks. ScrollOpener calls schedule, and tick must be called once per server tick. A grant
 * becomes either a Cobblemon added to the party or an item stack, followed by a chat message.
 */
package com.landatra.cobblescroll.roll;

import com.landatra.cobblescroll.CobbleScrollMod;
import com.landatra.cobblescroll.config.ScrollConfig;
import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class PendingGrantManager {
    private static final List<PendingGrant> PENDING = new LinkedList<>();

    private PendingGrantManager() {
    }

    public static void schedule(class_3222 player, CaseEntry entry) {
        PENDING.add(new PendingGrant(
            player.method_5667(),
            entry,
            ScrollConfig.get().grantDelayTicks
        ));
    }

    /**
     * Example: with grantDelayTicks 60, the first call leaves 59 and the 60th call reaches 0 and
     * grants. A delay of 0 or less grants on the first call.
     */
    public static void tick(MinecraftServer server) {
        Iterator<PendingGrant> iterator = PENDING.iterator();
        // Because PendingGrant is immutable, each entry is removed and its ticked copy is
        // collected here. Adding to PENDING while iterating would break the iterator. Appending
        // the copies afterwards keeps their order.
        List<PendingGrant> replacements = new LinkedList<>();

        while (iterator.hasNext()) {
            PendingGrant grant = iterator.next();
            PendingGrant ticked = grant.tick();
            iterator.remove();

            // Once the entry is removed, a grant is dropped even if the player is offline, because
            // grant() simply returns in that case.
            if (ticked.ticksLeft() <= 0) {
                grant(server, grant);
            } else {
                replacements.add(ticked);
            }
        }

        PENDING.addAll(replacements);
    }

    /**
     * The player is looked up by UUID when the grant is due, so someone who logged out and back in
     * still receives it.
     */
    private static void grant(MinecraftServer server, PendingGrant grant) {
        class_3222 player = server.method_3760().method_14602(grant.playerId());
        if (player == null) {
            return;
        }

        if (grant.entry().isItem()) {
            grantItem(player, grant.entry());
            return;
        }

        try {
            PokemonProperties properties = PokemonProperties.Companion.parse(grant.entry().id());
            // Out-of-range levels are clamped. For example, 150 becomes 100 and 0 becomes 1.
            int level = Math.clamp(grant.entry().level(), 1, 100);
            properties.setLevel(level);
            Pokemon pokemon = properties.create(player);
            // The created Cobblemon is added to the player's party storage.
            Cobblemon.INSTANCE.getStorage().getParty(player).add(pokemon);
            player.method_7353(class_2561.method_43469(
                "text.cobblescroll.win",
                pokemon.getDisplayName(false),
                level,
                grant.entry().rarity()
            ), false);
        } catch (RuntimeException exception) {
            CobbleScrollMod.LOGGER.error("Failed to grant Cobblemon {}", grant.entry().id(), exception);
            player.method_7353(class_2561.method_43470("Failed to grant " + grant.entry().id() + ". Check server log/config."), false);
        }
    }

    private static void grantItem(class_3222 player, CaseEntry entry) {
        class_2960 id = class_2960.method_12829(entry.id());
        if (id == null || !class_7923.field_41178.method_10250(id)) {
            CobbleScrollMod.LOGGER.error("Failed to grant missing item {}", entry.id());
            player.method_7353(class_2561.method_43470("Failed to grant " + entry.id() + ". Check server log/config."), false);
            return;
        }

        class_1792 item = class_7923.field_41178.method_10223(id);
        // Counts below 1 still grant one item. If method_7270 returns false, the same stack goes
        // to method_7328. The message's item text is taken first, since giving empties the stack.
        class_1799 stack = new class_1799(item, Math.max(1, entry.count()));
        class_2561 itemText = stack.method_7954();
        if (!player.method_7270(stack)) {
            player.method_7328(stack, false);
        }
        player.method_7353(class_2561.method_43469(
            "text.cobblescroll.win_item",
            itemText,
            entry.rarity()
        ), false);
    }
}

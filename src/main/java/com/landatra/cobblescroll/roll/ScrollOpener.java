/*
 * Handles opening a case on the server in three steps. It optionally consumes one matching case,
 * rolls a weighted reward, and schedules that reward with PendingGrantManager. It then sends the
 * full roll as JSON in an OpenScrollPayload. Rolls take a random rarity pool by weight, then a
 * Cobblemon or item inside that pool, both read from ScrollConfig for the normalized case id.
 */
package com.landatra.cobblescroll.roll;

import com.landatra.cobblescroll.config.ScrollConfig;
import com.landatra.cobblescroll.item.ModItems;
import com.landatra.cobblescroll.item.ScrollCaseItem;
import com.landatra.cobblescroll.net.OpenScrollPayload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class ScrollOpener {
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    private ScrollOpener() {
    }

    public static void open(class_3222 player, boolean consumeCase) {
        open(player, consumeCase, "diamond");
    }

    public static void open(class_3222 player, boolean consumeCase, String caseId) {
        String normalizedCaseId = normalizeCaseId(caseId);
        // The case is consumed before rolling, so a player without a case gets no roll, grant or
        // payload.
        if (consumeCase && !consumeCase(player, normalizedCaseId)) {
            player.method_7353(class_2561.method_43471("text.cobblescroll.no_case"), false);
            return;
        }

        CaseRoll roll = roll(normalizedCaseId);
        // The grant is only queued here. It arrives grantDelayTicks server ticks later.
        PendingGrantManager.schedule(player, roll.result());
        ServerPlayNetworking.send(player, new OpenScrollPayload(GSON.toJson(roll)));
        player.method_7353(class_2561.method_43471("text.cobblescroll.opening"), true);
    }

    private static boolean consumeCase(class_3222 player, String caseId) {
        // When the abilities flag field_7477 is set, nothing is taken and the open always
        // succeeds.
        if (player.method_31549().field_7477) {
            return true;
        }

        class_1792 caseItem = ModItems.caseItem(caseId);
        class_1799 mainHand = player.method_6047();
        // The main hand is checked first, then every inventory slot in order. Only one case is
        // removed from the first matching stack.
        if (isMatchingCase(mainHand, caseItem, caseId)) {
            mainHand.method_7934(1);
            return true;
        }

        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (isMatchingCase(stack, caseItem, caseId)) {
                stack.method_7934(1);
                return true;
            }
        }

        return false;
    }

    /**
     * A stack matches if it is exactly caseItem or any ScrollCaseItem with the same case id. For
     * "diamond", both SCROLL_CASE and DIAMOND_SCROLL_CASE match.
     */
    private static boolean isMatchingCase(class_1799 stack, class_1792 caseItem, String caseId) {
        return stack.method_31574(caseItem) || stack.method_7909() instanceof ScrollCaseItem scrollCaseItem && scrollCaseItem.caseId().equals(caseId);
    }

    private static CaseRoll roll(String caseId) {
        int count = ScrollConfig.get().animationEntries;
        // The winning entry sits seven slots before the end of the strip
        int resultIndex = count - 7;
        List<CaseEntry> entries = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            entries.add(randomEntry(caseId));
        }

        // The result is drawn separately and then written over the filler at resultIndex.
        CaseEntry result = randomEntry(caseId);
        entries.set(resultIndex, result);
        return new CaseRoll(result, entries, resultIndex);
    }

    private static CaseEntry randomEntry(String caseId) {
        List<ScrollConfig.RarityPool> pools = ScrollConfig.get().getCase(caseId).pools;
        // Negative pool weights count as 0.
        int totalWeight = pools.stream().mapToInt(pool -> Math.max(0, pool.weight)).sum();
        // Example: weights 70, 25 and 5 give a total of 100. A cursor of 80 goes 80-70=10, then
        // 10-25=-15, which selects the second pool. A total of 0 uses nextInt(1), so the cursor is
        // 0.
        int cursor = RANDOM.nextInt(Math.max(1, totalWeight));

        for (ScrollConfig.RarityPool pool : pools) {
            cursor -= Math.max(0, pool.weight);
            if (cursor < 0) {
                return randomReward(pool);
            }
        }

        // Reached only when no pool has a positive weight. The first pool is then used.
        return randomReward(pools.get(0));
    }

    private static CaseEntry randomReward(ScrollConfig.RarityPool pool) {
        int pokemonWeight = pool.pokemon == null ? 0 : pool.pokemon.size();
        int itemWeight = pool.items == null ? 0 : pool.items.stream().mapToInt(reward -> Math.max(0, reward.weight)).sum();
        // Each Cobblemon species counts as weight 1, and items use their clamped weights. Example:
        // 3 species plus items weighted 2 and 5 give a total of 10. Cursors 0–2 pick a species,
        // 3–4 pick the first item, and 5–9 pick the second.
        int cursor = RANDOM.nextInt(Math.max(1, pokemonWeight + itemWeight));

        if (cursor < pokemonWeight) {
            String species = pool.pokemon.get(cursor);
            // The level is uniform over minLevel..maxLevel inclusive, so minLevel must not exceed
            // maxLevel.
            int level = ThreadLocalRandom.current().nextInt(pool.minLevel, pool.maxLevel + 1);
            return new CaseEntry("pokemon", species, pool.rarity, level, 0);
        }

        cursor -= pokemonWeight;
        for (ScrollConfig.ItemReward item : pool.items) {
            cursor -= Math.max(0, item.weight);
            if (cursor < 0) {
                // The item count is inclusive of both minCount and maxCount.
                int count = ThreadLocalRandom.current().nextInt(item.minCount, item.maxCount + 1);
                return new CaseEntry("item", item.id, pool.rarity, 0, count);
            }
        }

        // Reached when the pool has nothing to pick by weight. It falls back to the first species,
        // or to "magikarp" if the species list is empty.
        String species = pool.pokemon.isEmpty() ? "magikarp" : pool.pokemon.get(0);
        int level = ThreadLocalRandom.current().nextInt(pool.minLevel, pool.maxLevel + 1);
        return new CaseEntry("pokemon", species, pool.rarity, level, 0);
    }

    private static String normalizeCaseId(String caseId) {
        if (caseId == null) {
            return "diamond";
        }
        // The match ignores case, so "IRON" becomes "iron". Null or unknown ids become "diamond".
        return switch (caseId.toLowerCase()) {
            case "iron", "gold", "diamond" -> caseId.toLowerCase();
            default -> "diamond";
        };
    }
}

/*
 * Builds the cobblescroll command tree with Brigadier and registers it through Fabric's command
 * callback. The open and preview branches both call ScrollOpener, open passing true and preview
 * passing false, and each takes an optional iron, gold or diamond literal that is forwarded as the
 * case id. givecase hands out case items, spawntrader adds a ScrollTraderEntity at the caller, and
 * reload re-reads ScrollConfig. Every branch except open sits behind a requires check called with
 * 2.
 */
package com.landatra.cobblescroll.command;

import com.landatra.cobblescroll.config.ScrollConfig;
import com.landatra.cobblescroll.entity.ModEntities;
import com.landatra.cobblescroll.entity.ScrollTraderEntity;
import com.landatra.cobblescroll.item.ModItems;
import com.landatra.cobblescroll.roll.ScrollOpener;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class CobbleScrollCommands {
	private CobbleScrollCommands() {
	}

	public static void register() {
		// The callback's registry access and environment arguments are ignored, so the same tree
		// is registered in every environment.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> register(dispatcher));
	}

	private static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("cobblescroll")
			.then(class_2170.method_9247("open")
				.executes(context -> {
					// Without a case literal the two-argument overload is used, which leaves the
					// choice of case to ScrollOpener.
					class_3222 player = context.getSource().method_9207();
					ScrollOpener.open(player, true);
					return 1;
				})
				.then(class_2170.method_9247("iron").executes(context -> open(context.getSource().method_9207(), true, "iron")))
				.then(class_2170.method_9247("gold").executes(context -> open(context.getSource().method_9207(), true, "gold")))
				.then(class_2170.method_9247("diamond").executes(context -> open(context.getSource().method_9207(), true, "diamond"))))
			.then(class_2170.method_9247("preview")
				.requires(source -> source.method_9259(2))
				.executes(context -> {
					class_3222 player = context.getSource().method_9207();
					// Same flow as open but with false in place of true; the helper below names
					// that flag consumeCase.
					ScrollOpener.open(player, false);
					return 1;
				})
				.then(class_2170.method_9247("iron").executes(context -> open(context.getSource().method_9207(), false, "iron")))
				.then(class_2170.method_9247("gold").executes(context -> open(context.getSource().method_9207(), false, "gold")))
				.then(class_2170.method_9247("diamond").executes(context -> open(context.getSource().method_9207(), false, "diamond"))))
			.then(class_2170.method_9247("givecase")
				.requires(source -> source.method_9259(2))
				.executes(context -> {
					class_3222 player = context.getSource().method_9207();
					// The bare form gives one of each of the three cases, while the literal forms
					// go through ModItems.caseItem.
					player.method_7270(ModItems.IRON_SCROLL_CASE.method_7854());
					player.method_7270(ModItems.GOLD_SCROLL_CASE.method_7854());
					player.method_7270(ModItems.DIAMOND_SCROLL_CASE.method_7854());
					return 1;
				})
				.then(class_2170.method_9247("iron").executes(context -> giveCase(context.getSource().method_9207(), "iron")))
				.then(class_2170.method_9247("gold").executes(context -> giveCase(context.getSource().method_9207(), "gold")))
				.then(class_2170.method_9247("diamond").executes(context -> giveCase(context.getSource().method_9207(), "diamond"))))
			.then(class_2170.method_9247("spawntrader")
				.requires(source -> source.method_9259(2))
				.executes(context -> {
					class_3222 player = context.getSource().method_9207();
					ScrollTraderEntity trader = ModEntities.SCROLL_TRADER.method_5883(player.method_37908());
					// If the entity type yields no instance, the command returns 0 to report
					// failure and sends no feedback.
					if (trader == null) {
						return 0;
					}
					// The trader takes the player's coordinates and yaw, with pitch fixed at zero,
					// before it is added to the world.
					trader.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), 0.0F);
					player.method_37908().method_8649(trader);
					context.getSource().method_9226(() -> class_2561.method_43470("Spawned Cobblemon Scroll Trader."), false);
					return 1;
				}))
			.then(class_2170.method_9247("reload")
				.requires(source -> source.method_9259(2))
				.executes(context -> {
					// load swaps in a new Config object, so later reads see the file's current
					// values, and it also writes the normalized file back.
					ScrollConfig.load();
					context.getSource().method_9226(() -> class_2561.method_43471("text.cobblescroll.reloaded"), false);
					return 1;
				})));
	}

	/**
	 * Returning 1 lets each literal's executes lambda stay a single expression that reports one
	 * success.
	 */
	private static int open(class_3222 player, boolean consumeCase, String caseId) {
		ScrollOpener.open(player, consumeCase, caseId);
		return 1;
	}

	private static int giveCase(class_3222 player, String caseId) {
		player.method_7270(ModItems.caseItem(caseId).method_7854());
		return 1;
	}
}

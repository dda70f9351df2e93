// Host example: plays the game's part for the mod. It loads the mod through fabric.mod.json as
// Fabric Loader would, starts a server world with one player and a client joined to it, then runs
// each line typed on standard input as the game would. Arguments: permission level, creative.
package net.minecraft.client.main;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private static final Gson GSON = new Gson();
    private static final CommandDispatcher<class_2168> DISPATCHER = new CommandDispatcher<>();
    private static boolean started;

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218();
    public final class_3222 player = new class_3222(world);
    public final class_310 client = new class_310(960, 540);
    private final class_2168 source;

    /**
     * Reads typed lines from standard input and prints their results, unlike Minecraft's client
     * entry point, which parses launcher options and opens the game window.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 && Boolean.parseBoolean(args[1]));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            System.out.println("> " + line);
            game.run(line.strip()).forEach(System.out::println);
        }
    }

    /** Starts the game once a process, then a new world with one player and the client joined to it. */
    public Main(int permissionLevel, boolean creative) throws Exception {
        if (!started) {
            start();
            started = true;
        }
        player.method_31549().field_7477 = creative;
        player.method_5808(0.5, 64.0, 0.5, 90.0F, 0.0F);
        // The player goes straight into the list, without the join steps that Minecraft's player
        // manager runs when a player connects.
        server.method_3760().players.add(player);
        source = new class_2168(player, permissionLevel);
        client.field_1687 = new class_638();
    }

    private static void start() throws Exception {
        JsonObject mod = GSON.fromJson(resource("/fabric.mod.json"), JsonObject.class);
        Class.forName(class_1802.class.getName());
        Cobblemon.INSTANCE.initialize();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, new class_7157() { }, class_2170.class_5364.INTEGRATED);
        Map<String, String> language = GSON.fromJson(resource("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json"), new TypeToken<Map<String, String>>() { }.getType());
        class_2561.addTranslations(language);
    }

    private static Reader resource(String path) {
        return new InputStreamReader(Main.class.getResourceAsStream(path), StandardCharsets.UTF_8);
    }

    /** Runs one input line; returns what it printed, then the messages the player got. */
    public List<String> run(String line) {
        List<String> out = new ArrayList<>();
        String[] words = line.split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "use" -> {
                    class_1799 stack = player.method_6047();
                    if (stack.isEmpty()) {
                        out.add("The main hand is empty.");
                    } else {
                        stack.method_7909().method_7836(world, player, class_1268.MAIN_HAND);
                    }
                }
                case "give" -> {
                    class_2960 id = class_2960.method_12829(words[1]);
                    class_1792 item = id == null ? null : class_7923.field_41178.method_10223(id);
                    if (item == null) {
                        out.add("Unknown item: " + words[1]);
                    } else {
                        give(new class_1799(item, Integer.parseInt(words[2])));
                        out.add("Gave " + words[2] + " " + id);
                    }
                }
                case "tick" -> {
                    for (int tick = words.length > 1 ? Integer.parseInt(words[1]) : 1; tick > 0; tick--) {
                        // Only the end-of-tick server event fires here, and no world or entity
                        // ticks. Minecraft also fires the start-of-tick event and ticks each
                        // world.
                        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
                        client.tick();
                    }
                }
                case "render" -> {
                    if (client.currentScreen == null) {
                        out.add("No screen is open.");
                    } else {
                        class_332 context = new class_332();
                        client.currentScreen.method_25394(context, 0, 0, 0.0F);
                        out.addAll(context.drawn);
                    }
                }
                case "trade" -> trade(Integer.parseInt(words[1]), out);
                case "inventory" -> {
                    for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
                        class_1799 stack = player.method_31548().method_5438(slot);
                        if (!stack.isEmpty()) {
                            out.add("slot " + slot + ": " + stack);
                        }
                    }
                    for (Pokemon pokemon : Cobblemon.INSTANCE.getStorage().getParty(player)) {
                        out.add("party: " + pokemon);
                    }
                    world.droppedStacks.forEach(stack -> out.add("dropped: " + stack));
                }
                case "tabs" -> {
                    for (class_1761 tab : class_7923.field_44687.entries().values()) {
                        out.add(tab.getDisplayName().getString() + " (icon " + tab.getIcon() + "): " + tab.getDisplayStacks());
                    }
                }
                default -> {
                    if (!line.startsWith("/")) {
                        out.add("Unknown input. Try /<command>, use, give <item id> <count>, tick [n], render, trade <n>, inventory or tabs.");
                    } else {
                        DISPATCHER.execute(line.substring(1), source);
                    }
                }
            }
        } catch (CommandSyntaxException exception) {
            out.add(exception.getMessage());
        }
        out.addAll(player.messages);
        player.messages.clear();
        return out;
    }

    private void give(class_1799 stack) {
        if (!player.method_7270(stack)) {
            player.method_7328(stack, false);
        }
    }

    /** Trades once with the nearest villager's offer number n (from 1): pays what it asks, receives what it sells. */
    private void trade(int number, List<String> out) {
        class_1646 trader = world.entities.stream().filter(entity -> entity instanceof class_1646).map(entity -> (class_1646) entity)
            .min(Comparator.comparingDouble(this::distance)).orElse(null);
        if (trader == null || number < 1 || number > trader.getOffers().size()) {
            out.add("There is no such trade.");
            return;
        }
        // Only one asked item is paid and the offer's uses are not counted, unlike Minecraft,
        // where an offer can also ask a second item and runs out after its maximum uses.
        class_1914 offer = trader.getOffers().get(number - 1);
        class_1792 price = offer.buy().item().asItem();
        int owned = 0;
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            owned += player.method_31548().method_5438(slot).method_31574(price) ? player.method_31548().method_5438(slot).getCount() : 0;
        }
        if (owned < offer.buy().count()) {
            out.add("Not enough " + class_7923.field_41178.getId(price) + ": " + offer.buy().count() + " needed.");
            return;
        }
        int left = offer.buy().count();
        for (int slot = 0; slot < player.method_31548().method_5439() && left > 0; slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (stack.method_31574(price)) {
                int taken = Math.min(left, stack.getCount());
                stack.method_7934(taken);
                left -= taken;
            }
        }
        give(offer.sell().copy());
        out.add("Traded " + offer.buy().count() + " " + class_7923.field_41178.getId(price) + " for " + offer.sell());
    }

    private double distance(class_1297 entity) {
        double x = entity.method_23317() - player.method_23317();
        double y = entity.method_23318() - player.method_23318();
        double z = entity.method_23321() - player.method_23321();
        return x * x + y * y + z * z;
    }
}

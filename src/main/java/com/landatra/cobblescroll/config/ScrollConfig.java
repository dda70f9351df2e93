/*
 * Keeps one static Config that the mod reads through get(), loaded from cobblescroll.json in the
 * Fabric config directory. load() parses the file with Gson, then runs normalize() from Config
 * down through CaseDefinition, RarityPool and ItemReward to clamp ranges and prune unusable
 * entries, and writes the result back. Each case is a set of weighted rarity pools, and each pool
 * pairs a level range and a list of Pokémon ids with weighted item rewards that carry count
 * ranges.
 */
package com.landatra.cobblescroll.config;

import com.landatra.cobblescroll.CobbleScrollMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class ScrollConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("cobblescroll.json");
	/**
	 * Starts as the defaults so get() returns usable values before load() runs. load() replaces
	 * the reference rather than editing it, so a Config obtained earlier keeps its old values.
	 */
	private static Config current = Config.defaultConfig();

	private ScrollConfig() {
	}

	public static Config get() {
		return current;
	}

	public static void load() {
		try {
			if (Files.notExists(CONFIG_PATH)) {
				current = Config.defaultConfig();
				// A missing file yields the defaults, which are written out so that the next start
				// or reload finds an editable file.
				save();
				return;
			}

			try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
				Config loaded = GSON.fromJson(reader, Config.class);
				// Gson returns null for an empty file, which falls back to the defaults; otherwise
				// normalize() corrects the parsed object in place.
				current = loaded == null ? Config.defaultConfig() : loaded.normalize();
				// Writing back stores the corrected values. Config has a no-argument constructor,
				// so fields absent from the JSON keep their initializer values; for example, a
				// file without grantDelayTicks gains 92.
				save();
			}
		} catch (IOException | JsonParseException exception) {
			// If a read or write fails, or the file is not valid JSON, the defaults are used in memory.
			CobbleScrollMod.LOGGER.error("Failed to load Cobblemon Scroll config, using defaults", exception);
			current = Config.defaultConfig();
		}
	}

	private static void save() throws IOException {
		Files.createDirectories(CONFIG_PATH.getParent());
		try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
			GSON.toJson(current, writer);
		}
	}

	public static final class Config {
		public int grantDelayTicks = 92;
		public int animationEntries = 48;
		public Map<String, CaseDefinition> cases = new LinkedHashMap<>();
		public List<RarityPool> pools = new ArrayList<>();

		public Config normalize() {
			if (grantDelayTicks < 0) {
				grantDelayTicks = 0;
			}

			// animationEntries has a floor of 16, so a file value of 5 becomes 16, while
			// grantDelayTicks only has a floor of 0.
			if (animationEntries < 16) {
				animationEntries = 16;
			}

			if (cases == null || cases.isEmpty()) {
				cases = defaultConfig().cases;
			}

			// A null definition becomes an empty one named by its id. The next step then removes
			// every case left with no pools, including those empty ones and any case whose pools
			// were all pruned.
			cases.replaceAll((id, definition) -> definition == null ? CaseDefinition.empty(id) : definition.normalize(id));
			cases.entrySet().removeIf(entry -> entry.getValue().pools.isEmpty());

			// Removal can take out the three built-in ids, so any that are missing are put back
			// from a fresh default config, while other ids survive only if they kept a pool. A
			// file holding only a valid iron case ends up with the default gold and diamond cases
			// as well.
			if (!cases.containsKey("iron") || !cases.containsKey("gold") || !cases.containsKey("diamond")) {
				Config defaults = defaultConfig();
				cases.putIfAbsent("iron", defaults.cases.get("iron"));
				cases.putIfAbsent("gold", defaults.cases.get("gold"));
				cases.putIfAbsent("diamond", defaults.cases.get("diamond"));
			}

			return this;
		}

		public CaseDefinition getCase(String caseId) {
			CaseDefinition definition = cases.get(caseId);
			// Unknown ids fall back to the diamond case, which the defaults contain and which
			// normalize() puts back if it is missing.
			return definition == null ? cases.get("diamond") : definition;
		}

		/**
		 * Built fresh on each call, so normalize() can mutate the result without touching another
		 * caller's copy. Pool weights in each case add up to 100, for example 2+8+25+65 for iron,
		 * and the diamond case has no N pool.
		 */
		public static Config defaultConfig() {
			Config config = new Config();
			config.cases.put("iron", new CaseDefinition(
				"Iron Scroll Case",
				List.of(
					new RarityPool("SSR", 2, 55, 70,
						List.of("dragonite", "tyranitar", "salamence", "metagross", "garchomp", "hydreigon", "goodra", "kommoo", "dragapult", "baxcalibur"),
						List.of(new ItemReward("cobblemon:rare_candy", 1, 2, 1))),
					new RarityPool("SR", 8, 40, 60,
						List.of("venusaur", "charizard", "blastoise", "alakazam", "machamp", "gengar", "gyarados", "snorlax", "scizor", "lucario"),
						List.of(new ItemReward("cobblemon:ultra_ball", 1, 2, 2), new ItemReward("cobblemon:exp_candy_m", 1, 2, 2))),
					new RarityPool("R", 25, 25, 45,
						List.of("ivysaur", "charmeleon", "wartortle", "haunter", "kadabra", "machoke", "eevee", "riolu", "ralts", "dratini", "bagon", "beldum", "gible"),
						List.of(new ItemReward("cobblemon:great_ball", 2, 4, 4), new ItemReward("cobblemon:super_potion", 1, 2, 3), new ItemReward("cobblemon:exp_candy_s", 1, 3, 2))),
					new RarityPool("N", 65, 10, 30,
						List.of("bulbasaur", "charmander", "squirtle", "pikachu", "magikarp", "gastly", "growlithe", "vulpix", "pidgey", "rattata", "caterpie", "weedle"),
						List.of(new ItemReward("cobblemon:poke_ball", 3, 8, 6), new ItemReward("cobblemon:potion", 1, 3, 5), new ItemReward("cobblemon:oran_berry", 2, 6, 4)))
				)));

			config.cases.put("gold", new CaseDefinition(
				"Gold Scroll Case",
				List.of(
					new RarityPool("SSR", 5, 75, 90,
						List.of("mew", "celebi", "jirachi", "victini", "manaphy", "shaymin", "darkrai", "genesect", "diancie", "marshadow"),
						List.of(new ItemReward("cobblemon:ability_capsule", 1, 1, 1), new ItemReward("cobblemon:rare_candy", 2, 4, 2))),
					new RarityPool("SR", 18, 60, 80,
						List.of("dragonite", "tyranitar", "salamence", "metagross", "garchomp", "hydreigon", "goodra", "kommoo", "dragapult", "baxcalibur"),
						List.of(new ItemReward("cobblemon:exp_candy_l", 1, 3, 3), new ItemReward("cobblemon:pp_up", 1, 1, 1))),
					new RarityPool("R", 32, 45, 65,
						List.of("venusaur", "charizard", "blastoise", "gengar", "gyarados", "snorlax", "scizor", "milotic", "lucario", "volcarona", "greninja", "corviknight"),
						List.of(new ItemReward("cobblemon:ultra_ball", 2, 5, 5), new ItemReward("cobblemon:hyper_potion", 1, 3, 3), new ItemReward("cobblemon:rare_candy", 1, 2, 1))),
					new RarityPool("N", 45, 30, 50,
						List.of("pikachu", "eevee", "riolu", "ralts", "dratini", "bagon", "beldum", "gible", "dreepy", "sprigatito", "fuecoco", "quaxly"),
						List.of(new ItemReward("cobblemon:great_ball", 4, 8, 5), new ItemReward("cobblemon:super_potion", 2, 4, 4), new ItemReward("cobblemon:exp_candy_m", 1, 2, 2)))
				)));

			config.cases.put("diamond", new CaseDefinition(
				"Diamond Scroll Case",
				List.of(
					new RarityPool("SSR", 20, 90, 100,
						List.of("mewtwo", "lugia", "hooh", "rayquaza", "arceus", "dialga", "palkia", "giratina", "reshiram", "zekrom", "xerneas", "yveltal", "zygarde", "solgaleo", "lunala", "necrozma", "zacian", "zamazenta", "eternatus", "koraidon", "miraidon"),
						List.of(new ItemReward("cobblemon:master_ball", 1, 1, 2), new ItemReward("cobblemon:ability_patch", 1, 1, 2), new ItemReward("cobblemon:pp_max", 1, 1, 1))),
					new RarityPool("SR", 35, 75, 95,
						List.of("nihilego", "buzzwole", "pheromosa", "xurkitree", "celesteela", "kartana", "guzzlord", "poipole", "naganadel", "stakataka", "blacephalon", "greattusk", "fluttermane", "ironhands", "ironvaliant"),
						List.of(new ItemReward("cobblemon:exp_candy_xl", 2, 5, 4), new ItemReward("cobblemon:rare_candy", 3, 6, 3), new ItemReward("cobblemon:full_restore", 2, 4, 2))),
					new RarityPool("R", 45, 60, 80,
						List.of("dragonite", "tyranitar", "salamence", "metagross", "garchomp", "hydreigon", "goodra", "kommoo", "dragapult", "baxcalibur", "volcarona", "milotic"),
						List.of(new ItemReward("cobblemon:ultra_ball", 6, 12, 4), new ItemReward("cobblemon:max_revive", 1, 3, 2), new ItemReward("cobblemon:max_potion", 2, 5, 2)))
				)));

			return config;
		}
	}

	public static final class CaseDefinition {
		public String displayName;
		public List<RarityPool> pools = new ArrayList<>();

		public CaseDefinition(String displayName, List<RarityPool> pools) {
			this.displayName = displayName;
			// Copying into an ArrayList keeps the list mutable, since normalize() calls removeIf
			// on it and the defaults pass immutable List.of lists.
			this.pools = new ArrayList<>(pools);
		}

		static CaseDefinition empty(String id) {
			// An empty definition has no pools, so Config.normalize drops it right after creating
			// it.
			return new CaseDefinition(id, List.of());
		}

		CaseDefinition normalize(String id) {
			if (displayName == null || displayName.isBlank()) {
				displayName = id;
			}

			// CaseDefinition has no no-argument constructor, so Gson builds it without running
			// field initializers, and pools stays null when the JSON omits it.
			if (pools == null) {
				pools = new ArrayList<>();
			}

			// hasRewards runs before the pool is normalized, on the lists as read from JSON, so
			// null lists count as empty. It runs again afterwards, since normalizing may drop
			// every item.
			pools.removeIf(pool -> pool == null || pool.weight <= 0 || !pool.hasRewards());
			pools.forEach(RarityPool::normalize);
			pools.removeIf(pool -> !pool.hasRewards());
			return this;
		}
	}

	/**
	 * Built by Gson the same way as CaseDefinition, so either list can arrive as null, which is
	 * why hasRewards and normalize check for null.
	 */
	public static final class RarityPool {
		public String rarity;
		public int weight;
		public int minLevel;
		public int maxLevel;
		public List<String> pokemon;
		public List<ItemReward> items;

		public RarityPool(String rarity, int weight, int minLevel, int maxLevel, List<String> pokemon, List<ItemReward> items) {
			this.rarity = rarity;
			this.weight = weight;
			this.minLevel = minLevel;
			this.maxLevel = maxLevel;
			this.pokemon = new ArrayList<>(pokemon);
			this.items = new ArrayList<>(items);
		}

		boolean hasRewards() {
			return (pokemon != null && !pokemon.isEmpty()) || (items != null && !items.isEmpty());
		}

		void normalize() {
			if (rarity == null || rarity.isBlank()) {
				rarity = "N";
			}

			if (pokemon == null) {
				pokemon = new ArrayList<>();
			}

			if (items == null) {
				items = new ArrayList<>();
			}

			// Levels are clamped to 1..100 and then ordered, so a pool read as min 120 and max 0
			// becomes 100 and 1, then is swapped to 1..100.
			minLevel = Math.clamp(minLevel, 1, 100);
			maxLevel = Math.clamp(maxLevel, 1, 100);
			if (minLevel > maxLevel) {
				int previousMin = minLevel;
				minLevel = maxLevel;
				maxLevel = previousMin;
			}

			// An item is dropped if it is null, has a missing or blank id, or has a weight or
			// maxCount of zero or less. A low minCount is not a reason to drop it, because
			// normalize raises it.
			items.removeIf(item -> item == null || item.id == null || item.id.isBlank() || item.weight <= 0 || item.maxCount <= 0);
			items.forEach(ItemReward::normalize);
		}
	}

	public static final class ItemReward {
		public String id;
		public int minCount;
		public int maxCount;
		public int weight;

		public ItemReward(String id, int minCount, int maxCount, int weight) {
			this.id = id;
			this.minCount = minCount;
			this.maxCount = maxCount;
			this.weight = weight;
		}

		void normalize() {
			// Counts are raised to at least 1 and then ordered, so min 0 and max 3 gives 1..3, and
			// min 5 and max 2 gives 2..5.
			minCount = Math.max(1, minCount);
			maxCount = Math.max(1, maxCount);
			if (minCount > maxCount) {
				int previousMin = minCount;
				minCount = maxCount;
				maxCount = previousMin;
			}
		}
	}
}

/*
 * Declares the mod's common config spec on a single builder and copies its values into public
 * static fields through onLoad, which other code reads between loads. The spec holds log switches
 * and logger-name lists, a force-load switch, loose-match item ids, one capacity per MMR item bus
 * size and fifteen Pipez upgrade flags. Static initializers run in textual order, so both static
 * blocks add their entries before SPEC is built. Until onLoad first runs, the lists are empty, the
 * booleans are false and getBusCapacity falls back to the spec default. After filling the fields,
 * onLoad calls Logs.apply so the log settings take effect.
 */
package com.melrorel.catalytictweaksmod;

import es.degrassi.mmreborn.common.block.prop.ItemBusSize;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's settings. The static fields hold the values of the last config load or reload.
 */
public class Config {
    /**
     * Every define call below appends to this builder, in declaration order.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    //#region Logs

    private static final ModConfigSpec.BooleanValue SILENCE_EMI_LOGS = BUILDER
        .comment("Turn off the EMI / JEMI loggers (and the mod's own loggers).")
        .define("silenceEmiLogs", true);
    private static final ModConfigSpec.BooleanValue SILENCE_JEI_LOGS = BUILDER
        .comment("Turn off the JEI loggers.")
        .define("silenceJeiLogs", true);
    private static final ModConfigSpec.BooleanValue SILENCE_RECIPE_MANAGER_LOGS = BUILDER
        .comment("Turn off the recipe manager loggers.")
        .define("silenceRecipeManagerLogs", true);
    private static final ModConfigSpec.BooleanValue SILENCE_ADDON_LOGS = BUILDER
        .comment("Turn off the add-on loggers.")
        .define("silenceAddonLogs", true);

    /**
     * defineListAllowEmpty accepts an empty list as valid, and isString rejects any element that
     * is not a String. The "" supplier provides the value for a newly added element.
     */
    private static final ModConfigSpec.ConfigValue<List<? extends String>> EMI_JEMI_LOGGERS = BUILDER
        .comment("Loggers of EMI and JEMI.")
        .defineListAllowEmpty("emiJemiLoggers", List.of("EMI", "JEMI"), () -> "", Config::isString);
    private static final ModConfigSpec.ConfigValue<List<? extends String>> JEI_LOGGERS = BUILDER
        .comment("Loggers of JEI.")
        .defineListAllowEmpty("jeiLoggers", List.of("JEI"), () -> "", Config::isString);
    private static final ModConfigSpec.ConfigValue<List<? extends String>> RECIPE_MANAGER_LOGGERS = BUILDER
        .comment("Loggers of the recipe manager.")
        .defineListAllowEmpty("recipeManagerLoggers", List.of("net.minecraft.world.item.crafting.RecipeManager"),
            () -> "", Config::isString);
    private static final ModConfigSpec.ConfigValue<List<? extends String>> ADDON_LOGGERS = BUILDER
        .comment("Loggers of add-ons.")
        .defineListAllowEmpty("addonLoggers", List.of(), () -> "", Config::isString);
    private static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_SILENCED_LOGGERS = BUILDER
        .comment("Loggers that are always turned off.")
        .defineListAllowEmpty("extraSilencedLoggers", List.of(), () -> "", Config::isString);
    private static final ModConfigSpec.ConfigValue<List<? extends String>> OWN_LOGGERS = BUILDER
        .comment("The mod's own loggers; they follow silenceEmiLogs.")
        .defineListAllowEmpty("ownLoggers", List.of(), () -> "", Config::isString);
    private static final ModConfigSpec.ConfigValue<List<? extends String>> FILTERED_PATTERNS = BUILDER
        .comment("Log messages that contain any of these texts are dropped.")
        .defineListAllowEmpty("filteredPatterns", List.of(), () -> "", Config::isString);

    //#endregion

    //#region Machines

    public static final ModConfigSpec.BooleanValue FORCE_LOAD_ENABLED = BUILDER
        .comment("Keep machines' force-loaded chunks; when false, saved machine tickets are dropped on load.")
        .define("forceLoadEnabled", true);

    private static final ModConfigSpec.ConfigValue<List<? extends String>> LOOSE_MATCH_ITEMS = BUILDER
        .comment("Item ids that match recipe inputs whatever their components.")
        .defineListAllowEmpty("looseMatchItems", List.of(), () -> "", Config::isString);

    /**
     * One bounded entry per ItemBusSize constant, default 64 and range 1 to Integer.MAX_VALUE.
     * Each key is the lowercased constant name plus "BusCapacity", so SMALL becomes
     * "smallBusCapacity", the key the tests set.
     */
    private static final Map<ItemBusSize, ModConfigSpec.IntValue> BUS_CAPACITY_VALUES = new EnumMap<>(ItemBusSize.class);

    static {
        // Locale.ROOT keeps the lowercased key names independent of the JVM's default locale.
        for (ItemBusSize size : ItemBusSize.values()) {
            BUS_CAPACITY_VALUES.put(size, BUILDER
                .comment("Slot capacity of the " + size.name().toLowerCase(Locale.ROOT) + " item bus.")
                .defineInRange(size.name().toLowerCase(Locale.ROOT) + "BusCapacity", 64, 1, Integer.MAX_VALUE));
        }
    }

    //#endregion

    //#region Pipez

    private static final ModConfigSpec.BooleanValue[][] PIPEZ_VALUES = new ModConfigSpec.BooleanValue[5][3];

    static {
        // Tier is the row (basic 0 to infinity 4) and mode is the column (RedstoneMode 0,
        // Distribution 1, Filter 2). onLoad reads PIPEZ_VALUES by these same indices, so
        // reordering either array changes which field receives which flag.
        String[] tiers = {"basic", "improved", "advanced", "ultimate", "infinity"};
        String[] modes = {"RedstoneMode", "Distribution", "Filter"};
        for (int t = 0; t < tiers.length; t++) {
            for (int m = 0; m < modes.length; m++) {
                PIPEZ_VALUES[t][m] = BUILDER
                    .comment("Whether the " + tiers[t] + " Pipez upgrade can change " + modes[m] + ".")
                    .define(tiers[t] + "CanChange" + modes[m], true);
            }
        }
    }

    //#endregion

    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * These fields hold the values copied at the last load or reload; onLoad overwrites them.
     */
    public static boolean silenceEmiLogs;
    public static boolean silenceJeiLogs;
    public static boolean silenceRecipeManagerLogs;
    public static boolean silenceAddonLogs;
    /**
     * Starting from List.of() means a reader that runs before the first load sees an empty list,
     * not null.
     */
    public static List<String> emiJemiLoggers = List.of();
    public static List<String> jeiLoggers = List.of();
    public static List<String> recipeManagerLoggers = List.of();
    public static List<String> addonLoggers = List.of();
    public static List<String> extraSilencedLoggers = List.of();
    public static List<String> ownLoggers = List.of();
    public static List<String> filteredPatterns = List.of();
    /**
     * Replaced as a whole set on each load and never modified in place.
     */
    public static Set<Item> LOOSE_MATCH_SET = Set.of();

    /**
     * Each flag is copied from the PIPEZ_VALUES cell with the matching tier and mode.
     */
    public static boolean basicCanChangeRedstoneMode, basicCanChangeDistribution, basicCanChangeFilter;
    public static boolean improvedCanChangeRedstoneMode, improvedCanChangeDistribution, improvedCanChangeFilter;
    public static boolean advancedCanChangeRedstoneMode, advancedCanChangeDistribution, advancedCanChangeFilter;
    public static boolean ultimateCanChangeRedstoneMode, ultimateCanChangeDistribution, ultimateCanChangeFilter;
    public static boolean infinityCanChangeRedstoneMode, infinityCanChangeDistribution, infinityCanChangeFilter;

    /**
     * Holds the loaded capacity for each size; it stays empty until the first load.
     */
    private static final Map<ItemBusSize, Integer> busCapacity = new EnumMap<>(ItemBusSize.class);

    /**
     * Validator for every string-list entry.
     */
    private static boolean isString(Object o) {
        return o instanceof String;
    }

    /**
     * Before the first load the map has no entry, so the spec default (64) is returned; afterwards
     * the loaded value is. getOrDefault evaluates its fallback eagerly, so BUS_CAPACITY_VALUES
     * needs an entry for the size, which the static block adds for every constant.
     */
    public static int getBusCapacity(ItemBusSize size) {
        return busCapacity.getOrDefault(size, BUS_CAPACITY_VALUES.get(size).getDefault());
    }

    /**
     * Fills the fields from the spec on load and reload, then applies the log settings.
     */
    static void onLoad(ModConfigEvent event) {
        // A Loading or Reloading event for any config other than this spec returns here and leaves
        // every field unchanged.
        if (event.getConfig().getSpec() != SPEC) return;

        silenceEmiLogs = SILENCE_EMI_LOGS.get();
        silenceJeiLogs = SILENCE_JEI_LOGS.get();
        silenceRecipeManagerLogs = SILENCE_RECIPE_MANAGER_LOGS.get();
        silenceAddonLogs = SILENCE_ADDON_LOGS.get();
        // List.copyOf stores an unmodifiable snapshot of the config's list and throws on null
        // elements.
        emiJemiLoggers = List.copyOf(EMI_JEMI_LOGGERS.get());
        jeiLoggers = List.copyOf(JEI_LOGGERS.get());
        recipeManagerLoggers = List.copyOf(RECIPE_MANAGER_LOGGERS.get());
        addonLoggers = List.copyOf(ADDON_LOGGERS.get());
        extraSilencedLoggers = List.copyOf(EXTRA_SILENCED_LOGGERS.get());
        ownLoggers = List.copyOf(OWN_LOGGERS.get());
        filteredPatterns = List.copyOf(FILTERED_PATTERNS.get());

        // tryParse returns null for a malformed id. Malformed ids and ids missing from the item
        // registry are skipped without error, and duplicates collapse in the set. For example,
        // "i4:a" is kept once the test has registered that item.
        Set<Item> loose = new HashSet<>();
        for (String id : LOOSE_MATCH_ITEMS.get()) {
            ResourceLocation location = ResourceLocation.tryParse(id);
            if (location != null && BuiltInRegistries.ITEM.containsKey(location)) {
                loose.add(BuiltInRegistries.ITEM.get(location));
            }
        }
        // The set is assigned only after it is fully built, so a reader sees either the old set or
        // the new one, never a partial set.
        LOOSE_MATCH_SET = loose;

        // Overwrites the entry for every bus size.
        BUS_CAPACITY_VALUES.forEach((size, value) -> busCapacity.put(size, value.get()));

        // The indices follow the static block's order: [0][0] is basic/RedstoneMode and [4][2] is
        // infinity/Filter.
        basicCanChangeRedstoneMode = PIPEZ_VALUES[0][0].get();
        basicCanChangeDistribution = PIPEZ_VALUES[0][1].get();
        basicCanChangeFilter = PIPEZ_VALUES[0][2].get();
        improvedCanChangeRedstoneMode = PIPEZ_VALUES[1][0].get();
        improvedCanChangeDistribution = PIPEZ_VALUES[1][1].get();
        improvedCanChangeFilter = PIPEZ_VALUES[1][2].get();
        advancedCanChangeRedstoneMode = PIPEZ_VALUES[2][0].get();
        advancedCanChangeDistribution = PIPEZ_VALUES[2][1].get();
        advancedCanChangeFilter = PIPEZ_VALUES[2][2].get();
        ultimateCanChangeRedstoneMode = PIPEZ_VALUES[3][0].get();
        ultimateCanChangeDistribution = PIPEZ_VALUES[3][1].get();
        ultimateCanChangeFilter = PIPEZ_VALUES[3][2].get();
        infinityCanChangeRedstoneMode = PIPEZ_VALUES[4][0].get();
        infinityCanChangeDistribution = PIPEZ_VALUES[4][1].get();
        infinityCanChangeFilter = PIPEZ_VALUES[4][2].get();

        // Runs last so it sees the freshly copied switches and lists.
        Logs.apply();
    }
}

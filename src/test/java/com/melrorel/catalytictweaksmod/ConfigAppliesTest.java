/*
 * Checks that loading config values changes behaviour at runtime: logger levels, message filtering
 * by pattern, Pipez upgrade flags and MMR item bus capacity. Each test writes values with
 * TestConfig.set and runs Config.onLoad through TestConfig.load. After each test, every spec value
 * is set to null and the config is loaded again, so later tests do not see this test's values. The
 * log tests inspect the live Log4j context that Logs.apply changes.
 */
package com.melrorel.catalytictweaksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.maxhenkel.pipez.Upgrade;
import es.degrassi.mmreborn.common.block.prop.ItemBusSize;
import es.degrassi.mmreborn.common.entity.base.TileItemBus;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.manager.handler.ItemHandler;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

class ConfigAppliesTest {
    /**
     * The shared Log4j context; false asks for the context that is not tied to the caller's class
     * loader.
     */
    static final LoggerContext CTX = (LoggerContext) LogManager.getContext(false);

    @AfterEach
    void defaults() throws Exception {
        for (var v : Config.SPEC.getValues()) TestConfig.set(v.getPath(), null);
        TestConfig.load();
    }

    /**
     * Expects exactly five levels, in the order of the names array.
     */
    static void levels(Level... want) {
        String[] names = {"i3.emi", "i3.jei", "i3.extra", "i3.own", "MelroRel/EmiSummary"};
        for (int i = 0; i < 5; i++) assertEquals(want[i], CTX.getLogger(names[i]).getLevel(), names[i]);
    }

    @Test
    void logLevelsFollowTheConfig() throws Exception {
        // i3.emi is only in the EMI list; i3.jei is only in the JEI list; i3.extra is in both the
        // JEI and extra lists; i3.own is an own logger; MelroRel/EmiSummary is in both the EMI and
        // own lists.
        TestConfig.set("emiJemiLoggers", List.of("i3.emi", "MelroRel/EmiSummary"));
        TestConfig.set("jeiLoggers", List.of("i3.jei", "i3.extra"));
        TestConfig.set("extraSilencedLoggers", List.of("i3.extra"));
        TestConfig.set("ownLoggers", List.of("i3.own", "MelroRel/EmiSummary"));
        TestConfig.load();
        // With every silence switch at its default, true, the first four loggers are OFF, but
        // MelroRel/EmiSummary stays at INFO even though it is in two silenced lists.
        levels(Level.OFF, Level.OFF, Level.OFF, Level.OFF, Level.INFO);
        TestConfig.set("silenceEmiLogs", false);
        TestConfig.set("silenceJeiLogs", false);
        TestConfig.load();
        Level root = CTX.getRootLogger().getLevel();
        // With EMI and JEI unsilenced, i3.emi and i3.jei follow the root level. i3.extra stays OFF
        // because the extra list applies whatever the JEI switch says, and i3.own moves to INFO.
        levels(root, root, Level.OFF, Level.INFO, Level.INFO);
    }

    /**
     * Asks whether an ERROR carrying this message and one parameter would be enabled, which runs
     * the context-wide filter.
     */
    static boolean passes(String msg, Object param) {
        return CTX.getLogger("i3.log").isEnabled(Level.ERROR, null, msg, param);
    }

    @Test
    void patternFilterDeniesMatchingMessages() throws Exception {
        // The results show that the blank patterns have no effect: "a {}" contains a space yet
        // passes with "hidden". A pattern reached only through a parameter ("a {}" with "secret")
        // is still denied, so matching uses the formatted message.
        TestConfig.set("filteredPatterns", List.of("secret", " ", ""));
        TestConfig.load();
        assertEquals(List.of(false, false, true), List.of(passes("a secret", null), passes("a {}", "secret"), passes("a {}", "hidden")));
        List<String> seen = new ArrayList<>();
        // Records the formatted text of each event that gets past the filter to this logger.
        var app = new AbstractAppender("i3", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent e) {
                seen.add(e.getMessage().getFormattedMessage());
            }
        };
        app.start();
        CTX.getLogger("i3.log").addAppender(app);
        LogManager.getLogger("i3.log").error("a secret");
        // The message is logged through SLF4J with a throwable; its text still contains "secret",
        // so it is dropped as well.
        LoggerFactory.getLogger("i3.log").error("a secret broke", new Exception());
        LogManager.getLogger("i3.log").error("a hidden");
        assertEquals(List.of("a hidden"), seen);
        // Reloading must update the installed filter rather than replace it, so the same instance
        // is expected afterwards.
        var filter = CTX.getConfiguration().getFilter();
        TestConfig.set("filteredPatterns", List.of("hidden"));
        TestConfig.load();
        assertSame(filter, CTX.getConfiguration().getFilter());
        // The old pattern no longer applies and the new one does, so a reload replaces the pattern
        // list instead of adding to it.
        assertEquals(List.of(true, false), List.of(passes("a {}", "secret"), passes("a {}", "hidden")));
    }

    @Test
    void pipezUpgradesAnswerTheirTierFlags() throws Exception {
        String[] tiers = {"basic", "improved", "advanced", "ultimate", "infinity"}, modes = {"RedstoneMode", "Distribution", "Filter"};
        // The flag for tier t and mode m is bit m of t+1: basic (1) allows redstone only, improved
        // (2) distribution only, advanced (3) both, ultimate (4) filter only, infinity (5)
        // redstone and filter. Precedence makes the expression ((t + 1) >> m) & 1.
        for (int t = 0; t < 5; t++) for (int m = 0; m < 3; m++) TestConfig.set(tiers[t] + "CanChange" + modes[m], (t + 1 >> m & 1) == 1);
        TestConfig.load();
        for (Upgrade u : Upgrade.values()) {
            // Assumes the Upgrade constants are declared in tier order, so ordinal+1 reproduces
            // the bit pattern set above.
            int b = u.ordinal() + 1;
            assertEquals(List.of((b & 1) != 0, (b & 2) != 0, (b & 4) != 0),
                List.of(u.canChangeRedstoneMode(), u.canChangeDistributionMode(), u.canChangeFilter()), u.name());
        }
    }

    /**
     * Asserts the handler's slot limit, its slot count and every slot's capacity, then returns the
     * handler so a test can insert into it.
     */
    static ItemHandler check(TileItemBus bus, int slots, int capacity) {
        ItemHandler inv = bus.getInventory();
        assertEquals(capacity, inv.getSlotLimit());
        assertEquals(slots, inv.getInventory().size());
        inv.getInventory().forEach(s -> assertEquals(capacity, s.getCapacity()));
        return inv;
    }

    @Test
    void itemBusCapacityFollowsTheConfig() throws Exception {
        // Different values for the two sizes make it visible when the bus switches size.
        TestConfig.set("smallBusCapacity", 5);
        TestConfig.set("tinyBusCapacity", 7);
        TestConfig.load();
        // Registered by id so the bus can store the item and load it back from the tag.
        Item rock = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("i3:rock"), new Item());
        TileItemBus bus = new TileItemBus(new BlockEntityType<>(), BlockPos.ZERO, null, ItemBusSize.SMALL, IOType.INPUT);
        // A SMALL bus has 4 slots of capacity 5; inserting 64 into slot 3 leaves 64 - 5 = 59
        // behind.
        assertEquals(59, check(bus, 4, 5).getInventory().get(3).insert(new ItemStack(rock, 64), false).getCount());
        CompoundTag tag = new CompoundTag();
        // This tag switches the bus to TINY and puts 3 rocks in slot 0, so loading it must rebuild
        // the inventory at the TINY capacity.
        tag.putString("size", "TINY");
        tag.putString("item0", "i3:rock");
        tag.putInt("count0", 3);
        bus.loadWithComponents(tag, null);
        // TINY has 1 slot of capacity 7 that already holds 3; inserting 10 leaves 10 - (7 - 3) = 6
        // behind.
        assertEquals(6, check(bus, 1, 7).getInventory().get(0).insert(new ItemStack(rock, 10), false).getCount());
    }
}

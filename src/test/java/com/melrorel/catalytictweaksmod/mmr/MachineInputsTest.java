/*
 * Exercises MMR code: RedstoneHelper.getReceivingRedstone for controllers and machine blocks,
 * MMRChunkLoader's footprint, apply and limited together with the forceLoadEnabled check on level
 * load, and InputSnapshot's craft counts over a ComponentManager seen as an IComponentManager. A
 * test ServerLevel has its signals, block entities and forcedChunks map set directly.
 */
package com.melrorel.catalytictweaksmod.mmr;

import static es.degrassi.mmreborn.common.machine.IOType.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.melrorel.catalytictweaksmod.*;
import es.degrassi.mmreborn.api.*;
import es.degrassi.mmreborn.api.capability.EntityHandler;
import es.degrassi.mmreborn.api.crafting.requirement.IRequirement;
import es.degrassi.mmreborn.common.crafting.requirement.*;
import es.degrassi.mmreborn.common.crafting.requirement.entity.RequirementEntity;
import es.degrassi.mmreborn.common.entity.*;
import es.degrassi.mmreborn.common.entity.base.FluidTankEntity;
import es.degrassi.mmreborn.common.machine.DynamicMachine;
import es.degrassi.mmreborn.common.machine.component.*;
import es.degrassi.mmreborn.common.manager.ComponentManager;
import es.degrassi.mmreborn.common.manager.handler.*;
import es.degrassi.mmreborn.mekanism.common.crafting.requirement.RequirementChemical;
import es.degrassi.mmreborn.common.util.RedstoneHelper;
import es.degrassi.mmreborn.mekanism.common.machine.component.ChemicalComponent;
import host.Launch;
import java.util.*;
import mekanism.api.Action;
import mekanism.api.chemical.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.junit.jupiter.api.*;

class MachineInputsTest {
    /**
     * C is (0, 64, 15), O is (0, 64, 0), N is (0, 64, -1) and P is (50, 64, 15). O and N fall in
     * different chunks, chunk z 0 and z -1.
     */
    static final BlockPos C = new BlockPos(0, 64, 15), O = C.offset(0, 0, -15), N = O.relative(NORTH), P = C.offset(50, 0, 0);
    static final ResourceLocation ID = ResourceLocation.parse("i4:a");
    static final Item A = Registry.register(BuiltInRegistries.ITEM, ID, new Item());
    static final Fluid W = new Fluid();
    static final Chemical H = new Chemical();
    static final DataComponentType<Integer> D = new DataComponentType<>();
    /**
     * The count expected when a requirement is met but consumes nothing, as with redstone,
     * dimension and entity.
     */
    static final int MAX = Integer.MAX_VALUE;
    final ServerLevel lvl = new ServerLevel(ServerLevel.OVERWORLD);

    @BeforeAll
    static void start() throws Exception { Launch.start(); }

    /**
     * Puts the block entity into the level first so the helper can read its surroundings; null is
     * passed through unchanged.
     */
    int rs(BlockEntity be) {
        if (be != null) lvl.setBlockEntity(be);
        return RedstoneHelper.getReceivingRedstone(be);
    }

    @Test
    void controllerSignal() {
        // A null entity, or a controller without a level, reads 0.
        assertEquals(0, rs(null));
        assertEquals(0, RedstoneHelper.getReceivingRedstone(new MachineControllerEntity(O, null)));
        lvl.setSignal(O.relative(EAST), EAST, 7);
        lvl.setSignal(N, NORTH, 12);
        rs(new RedstonePortEntity(null, N.relative(WEST), null));
        assertEquals(7, rs(new MachineControllerEntity(O, null)));
        assertEquals(12, rs(new FluidTankEntity(null, O, null)));
        // A plain BlockEntity at O reads 0 even though signals surround it; only MMR machine
        // entities read a value.
        assertEquals(0, rs(new BlockEntity(null, O, null)));
    }

    @Test
    void portSignalSkipsMachineBlocks() {
        BlockPos e = P.relative(EAST);
        lvl.setSignal(e.relative(EAST), EAST, 9);
        lvl.setSignal(e.relative(UP), EAST, 14);
        rs(new FuelTankEntity(null, e.relative(UP), null));
        // The 14 is at a position holding a fuel tank, a machine block, and is not counted; the
        // port reads the 9.
        assertEquals(9, rs(new RedstonePortEntity(null, P, null)));
    }

    static ChunkPos ch(int x, int z) { return new ChunkPos(x, z); }

    @Test
    void forcesFootprintAndChecksTicketsOnLoad() throws Exception {
        var keys = Map.of('s', new BlockIngredient(), 'a', BlockIngredient.AIR, 'y', BlockIngredient.ANY);
        var st = new Structure(new StructurePattern(List.of(List.of("sm", "ya")), keys, List.of()), null);
        // Facing NORTH, this pattern around C spans two chunks: C's own chunk (0, 0) and chunk
        // (-1, 0).
        var fp = MMRChunkLoader.footprint(new DynamicMachine(ID, "", st), C, NORTH);
        assertEquals(Set.of(ch(0, 0), ch(-1, 0)), fp);
        // The controller ticket's map from controller position to forced chunk set.
        var forced = lvl.forcedChunks.computeIfAbsent(MMRChunkLoader.CONTROLLER.id(), k -> new HashMap<>());
        try {
            // Each round forces the footprint again and then loads the level. With
            // forceLoadEnabled false the saved entry is removed; with true it is kept.
            for (boolean on : new boolean[] {false, true}) {
                MMRChunkLoader.apply(lvl, C, fp, true);
                assertEquals(Map.of(C, fp), forced);
                TestConfig.set("forceLoadEnabled", on);
                TestConfig.load();
                Launch.loadLevel(lvl);
                assertEquals(on, forced.containsKey(C));
            }
            // Unforcing removes the controller's entry entirely.
            MMRChunkLoader.apply(lvl, C, fp, false);
            assertTrue(forced.isEmpty());
        } finally {
            // Restores the default so other tests keep force loading.
            TestConfig.set("forceLoadEnabled", true);
            TestConfig.load();
        }
    }

    @Test
    void limitedKeepsNearestAndWarns() {
        var got = new ArrayList<String>();
        var app = new AbstractAppender("i4", null, null, true, null) {
            public void append(LogEvent e) { got.add(e.getMessage().getFormattedMessage()); }
        };
        app.start();
        var log = (org.apache.logging.log4j.core.Logger) LogManager.getLogger(melrorel.MODID);
        log.addAppender(app);
        Configurator.setLevel(melrorel.MODID, Level.WARN);
        try {
            var full = Set.of(ch(0, 0), ch(3, 0), ch(1, 1), ch(-2, 0), ch(0, -5));
            // When the limit is at least the set's size, the same set instance is returned.
            assertSame(full, MMRChunkLoader.limited(full, C, 5, ID));
            // With a limit of 3, the three chunks nearest C's chunk (0, 0) are kept: (0, 0), (1,
            // 1) and (-2, 0). The farther (3, 0) and (0, -5) are dropped.
            assertEquals(Set.of(ch(0, 0), ch(1, 1), ch(-2, 0)), MMRChunkLoader.limited(full, C, 3, ID));
            // The warning states the machine id, the chunk count and the limit.
            assertTrue(got.toString().contains("Machine i4:a touches 5 chunks but the limit is 3"));
        } finally {
            log.removeAppender(app);
            // A null level returns the mod's logger to its inherited level.
            Configurator.setLevel(melrorel.MODID, (Level) null);
        }
    }

    /**
     * A stack of A whose component D is set to d, so stacks can differ only by D.
     */
    static ItemStack st(int n, Integer d) {
        var s = new ItemStack(A, n);
        s.set(D, d);
        return s;
    }

    /**
     * Builds a manager with items 40 + 24 of A without D and 10 with D = 1, fluid 300 + 200 of W,
     * input energy 100 and output energy 900, fuel 50, 70 of chemical H, redstone 7 and 3,
     * dimension ID, and optionally an entity component.
     */
    static InputSnapshot snap(boolean entity) {
        var m = new ComponentManager();
        var h = new ItemHandler(3, 64);
        var in = h.getInputs();
        in.get(0).setItemStack(st(40, null));
        in.get(1).setItemStack(st(24, null));
        in.get(2).setItemStack(st(10, 1));
        var tank = (BasicChemicalTank) BasicChemicalTank.createModern(500, (c, a) -> true, (c, a) -> true, c -> true, c -> true, null);
        tank.insertChemical(new ChemicalStack(H, 70), Action.EXECUTE);
        for (var c : List.of(new ItemComponent(h, INPUT),
                new FluidComponent(new FluidHandler(new FluidStack(W, 300), new FluidStack(W, 200)), INPUT),
                new EnergyComponent(new EnergyHandler(100), INPUT), new EnergyComponent(new EnergyHandler(900), OUTPUT),
                new FuelComponent(new FuelHandler(50), INPUT), new ChemicalComponent(tank, INPUT),
                new RedstoneComponent(7, INPUT), new RedstoneComponent(3, INPUT), new DimensionComponent(ID, INPUT)))
            m.addComponent(c);
        if (entity) m.addComponent(new EntityComponent(new EntityHandler(), INPUT));
        return new InputSnapshot((IComponentManager) m);
    }

    /**
     * calculateMatches gives the craft count, and contains must be true exactly when that count is
     * above 0.
     */
    static void both(InputSnapshot s, int crafts, IRequirement<?, ?> r) {
        assertEquals(crafts, s.calculateMatches(r));
        assertEquals(crafts > 0, s.contains(r));
    }

    /**
     * Needs 10 of any of the given stacks.
     */
    static RequirementItem item(ItemStack... s) {
        return new RequirementItem(new SizedIngredient(Ingredient.of(s), 10), INPUT);
    }

    @Test
    void snapshotCountsCrafts() throws Exception {
        var s = snap(false);
        // Only the 40 + 24 = 64 items without D match, giving 6 crafts of 10. The 10 items with D
        // = 1 give 1 craft.
        both(s, 6, item(st(1, null)));
        both(s, 1, item(st(1, 1)));
        // Fluid 300 + 200 = 500 makes 5 crafts of 100; chemical 70 makes 2 of 35; fuel 50 makes 5
        // of 10.
        both(s, 5, new RequirementFluid(SizedFluidIngredient.of(new FluidStack(W, 100)), INPUT));
        both(s, 2, new RequirementChemical(INPUT, new ChemicalStack(H, 35)));
        both(s, 5, new RequirementFuel(10));
        // Only the 100 input energy counts, making 1 craft; the 900 output energy is ignored.
        both(s, 1, new RequirementEnergy(100, INPUT));
        both(s, 1, new RequirementEnergyPerTick(100, INPUT));
        // 5 is met by the 7 input. 8 is reached by neither input.
        both(s, MAX, new RequirementRedstone(5, INPUT));
        both(s, 0, new RequirementRedstone(8, INPUT));
        // Flipping the flag turns the listed dimension from a match into a miss.
        both(s, MAX, new RequirementDimension(List.of(ID), false));
        both(s, 0, new RequirementDimension(List.of(ID), true));
        // Without an entity component an entity requirement fails; with one it is met.
        both(s, 0, new RequirementEntity(INPUT));
        var e = snap(true);
        both(e, MAX, new RequirementEntity(INPUT));
        // The signature is equal for equal contents and changes when the entity component is
        // added.
        assertEquals(s.getSignature(), snap(false).getSignature());
        assertNotEquals(s.getSignature(), e.getSignature());
        try {
            TestConfig.set("looseMatchItems", List.of("i4:a"));
            TestConfig.load();
            // As a loose-match item, A ignores D, so all 40 + 24 + 10 = 74 count, giving 7 crafts.
            both(snap(false), 7, item(st(1, 1), st(1, 1)));
        } finally {
            TestConfig.set("looseMatchItems", List.of());
            TestConfig.load();
        }
    }
}

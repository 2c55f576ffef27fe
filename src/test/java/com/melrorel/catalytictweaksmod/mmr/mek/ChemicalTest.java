/*
 * Tests the Mekanism chemical integration. Merged chemical components share one tank view that
 * sums capacity, tops up already filled member tanks first, and takes one chemical per extraction.
 * The hatch tank accepts any chemical, sends an update packet to players on each change, and bumps
 * the inventory-change count of each linked controller, but only on the server.
 */
package com.melrorel.catalytictweaksmod.mmr.mek;

import static mekanism.api.Action.EXECUTE;
import static mekanism.api.AutomationType.EXTERNAL;
import static org.junit.jupiter.api.Assertions.*;

import es.degrassi.mmreborn.common.entity.MachineControllerEntity;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.mekanism.common.block.prop.ChemicalHatchSize;
import es.degrassi.mmreborn.mekanism.common.entity.base.ChemicalTankEntity;
import es.degrassi.mmreborn.mekanism.common.machine.component.ChemicalComponent;
import es.degrassi.mmreborn.mekanism.common.network.server.component.SUpdateChemicalComponentPacket;
import host.Launch;
import mekanism.api.chemical.*;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.functions.ConstantPredicates;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChemicalTest {
    /**
     * Two distinct chemicals for mixed-content cases.
     */
    static final Chemical X = new Chemical(), Y = new Chemical();

    @BeforeAll
    static void start() throws Exception {
        Launch.start();
    }

    /**
     * Tank with every predicate accepting and the given capacity and initial contents (null means
     * empty), wrapped as a component with the given IO type.
     */
    static ChemicalComponent comp(long cap, ChemicalStack in, IOType io) {
        return new ChemicalComponent(new BasicChemicalTank(cap, (c, t) -> true, (c, t) -> true,
                ConstantPredicates.alwaysTrue(), ChemicalAttributeValidator.ALWAYS_ALLOW, null, in), io);
    }

    @Test
    void mergedTankSumsAndTopsUpFilledTanksFirst() {
        ChemicalComponent a = comp(500, null, IOType.INPUT), b = comp(1000, new ChemicalStack(X, 300), IOType.OUTPUT);
        // Components with different IO types can still merge when their contents do not conflict.
        assertTrue(a.canMerge(b));
        MachineComponent<BasicChemicalTank> m = a.merge(b);
        // The merged component keeps the first component's IO type.
        assertEquals(IOType.INPUT, m.getIOType());
        BasicChemicalTank t = m.getContainerProvider();
        assertEquals(1500, t.getCapacity());
        assertEquals(300, t.getStored());
        // Inserting 1100 X is fully accepted: b, which already holds X, is topped up from 300 to
        // 1000 first, and the remaining 400 goes into a.
        assertTrue(t.insert(new ChemicalStack(X, 1100), EXECUTE, EXTERNAL).isEmpty());
        assertEquals(400, a.getContainerProvider().getStored());
        assertEquals(1000, b.getContainerProvider().getStored());
        ChemicalStack out = t.extract(1200, EXECUTE, EXTERNAL);
        assertTrue(out.is(X));
        // Extraction spans member tanks: 1200 of 1400 X comes out in one stack, leaving 200.
        assertEquals(1200, out.getAmount());
        assertEquals(200, t.getStack().getAmount());
        BasicChemicalTank g = comp(500, new ChemicalStack(X, 100), IOType.INPUT)
                .merge(comp(500, new ChemicalStack(X, 100), IOType.INPUT)).getContainerProvider();
        // Growing by 50 is accepted in full, taking the two 100 tanks to 250.
        assertEquals(50, g.growStack(50, EXECUTE));
        assertEquals(250, g.getStored());

        // Two inputs holding the same chemical can merge; two outputs holding different chemicals
        // cannot.
        assertTrue(comp(9, new ChemicalStack(X, 1), IOType.INPUT).canMerge(comp(9, new ChemicalStack(X, 2), IOType.INPUT)));
        assertFalse(comp(9, new ChemicalStack(X, 1), IOType.OUTPUT).canMerge(comp(9, new ChemicalStack(Y, 2), IOType.OUTPUT)));
    }

    @Test
    void extractionLeavesAnotherChemicalInPlace() {
        ChemicalComponent a = comp(500, new ChemicalStack(X, 500), IOType.INPUT), b = comp(500, null, IOType.INPUT);
        BasicChemicalTank t = a.merge(b).getContainerProvider();
        // A is full of X, so the 100 Y lands in b.
        t.insert(new ChemicalStack(Y, 100), EXECUTE, EXTERNAL);
        // A request for 800 returns only the 500 X; the Y stays in place.
        assertEquals(500, t.extract(800, EXECUTE, EXTERNAL).getAmount());
        assertEquals(100, t.extractChemical(800, EXECUTE).getAmount());
        // The second extraction takes the Y, which empties the tank.
        assertEquals(0, t.getStored());
        t.insert(new ChemicalStack(X, 500), EXECUTE, EXTERNAL);
        t.insert(new ChemicalStack(Y, 100), EXECUTE, EXTERNAL);
        // Refilled with X 500 and Y 100, the first extraction again returns only the 500 X and
        // leaves 100 behind.
        assertEquals(500, t.extractChemical(800, EXECUTE).getAmount());
        assertEquals(100, t.getStored());
    }

    @Test
    void hatchTankTakesAnyChemicalSyncsAndNotifiesControllers() {
        ServerLevel server = new ServerLevel(Level.OVERWORLD);
        ServerPlayer player = new ServerPlayer(server);
        ChemicalTankEntity hatch = hatch(server);
        // Extra controller position with no block entity; the notification count below is
        // unaffected by it.
        hatch.getControllerPosSet().add(new BlockPos(9, 9, 9));
        BasicChemicalTank tank = hatch.getTank();
        // The tiny hatch keeps 1000 of the 5000 Y and returns the other 4000 as remainder.
        assertEquals(4000, tank.insert(new ChemicalStack(Y, 5000), EXECUTE, EXTERNAL).getAmount());
        assertEquals(700, tank.extract(700, EXECUTE, EXTERNAL).getAmount());
        // Each change (the insert and the extract) sends one packet to the player.
        assertEquals(2, player.received.size());
        SUpdateChemicalComponentPacket p = (SUpdateChemicalComponentPacket) player.received.get(1);
        // The latest packet carries what remains after 1000 − 700, plus the hatch position.
        assertEquals(300, p.stack().getAmount());
        assertEquals(hatch.getBlockPos(), p.pos());
        // The linked controller counts one inventory change per tank change.
        assertEquals(2, controller(server).getProcessor().getInventoryChanges());

        Level client = new Level(true, Level.OVERWORLD);
        hatch(client).getTank().insert(new ChemicalStack(X, 10), EXECUTE, EXTERNAL);
        // On a client level, tank changes do not notify the controller.
        assertEquals(0, controller(client).getProcessor().getInventoryChanges());
    }

    static ChemicalTankEntity hatch(Level level) {
        // Tiny output hatch placed one block west of a controller and linked to it.
        ChemicalTankEntity h = new ChemicalTankEntity(new BlockPos(-1, 0, 5), null, ChemicalHatchSize.TINY, IOType.OUTPUT);
        level.setBlockEntity(h);
        level.setBlockEntity(new MachineControllerEntity(new BlockPos(0, 0, 5), null));
        h.getControllerPosSet().add(new BlockPos(0, 0, 5));
        return h;
    }

    static MachineControllerEntity controller(Level level) {
        // Looks up the controller placed by hatch(), at (0, 0, 5).
        return (MachineControllerEntity) level.getBlockEntity(new BlockPos(0, 0, 5));
    }
}

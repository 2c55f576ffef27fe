/*
 * Tests the Ars Nouveau source integration for machines. Merged source components act as one
 * storage that fills and drains its members in order. A hatch moves source from a linked block
 * into its tank and on to a target every twentieth game tick, and only on the server. A dominion
 * wand right-click on two hatches links the first to the second through the event bus.
 */
package com.melrorel.catalytictweaksmod.mmr.ars;

import static org.junit.jupiter.api.Assertions.*;

import com.hollingsworth.arsnouveau.api.source.AbstractSourceMachine;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import com.hollingsworth.arsnouveau.common.capability.SourceStorage;
import com.hollingsworth.arsnouveau.common.items.DominionWand;
import com.hollingsworth.arsnouveau.common.items.data.DominionWandData;
import com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry;
import es.degrassi.mmreborn.ars.common.entity.base.SourceHatchEntity;
import es.degrassi.mmreborn.ars.common.machine.component.SourceComponent;
import es.degrassi.mmreborn.common.machine.IOType;
import host.Launch;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SourceHatchTest {
    /**
     * Shared block state for every block entity placed in these tests.
     */
    static final BlockState S = new Block().defaultBlockState();
    /**
     * B is 40 blocks along x, so it lies in a different chunk from A and can be unloaded on its
     * own; C sits next to A.
     */
    static final BlockPos A = new BlockPos(0, 0, 0), B = new BlockPos(40, 0, 0), C = new BlockPos(1, 0, 0);

    @BeforeAll
    static void start() throws Exception {
        Launch.start();
    }

    static SourceHatchEntity hatch(Level level, BlockPos pos) {
        // Hatch with a tank capacity of 1000, registered in the level so that ticks and wand
        // clicks can find it.
        SourceHatchEntity h = new SourceHatchEntity(pos, S, 1000);
        level.setBlockEntity(h);
        return h;
    }

    @Test
    void mergedComponentsShareOneStorage() {
        SourceStorage a = new SourceStorage(100), b = new SourceStorage(50);
        // The merged component keeps the first component's IO type, regardless of the second's.
        SourceComponent m = new SourceComponent(a, IOType.INPUT).merge(new SourceComponent(b, IOType.OUTPUT));
        assertEquals(IOType.INPUT, m.getIOType());
        SourceStorage c = m.getContainerProvider();
        assertEquals(150, c.getMaxSource());
        // A simulated receive reports the full 120 but leaves the members unchanged.
        assertEquals(120, c.receiveSource(120, true));
        assertEquals(0, a.getSource());
        assertEquals(120, c.receiveSource(120, false));
        // Executing fills members in order: a to its 100 cap, then the remaining 20 into b.
        assertEquals(100, a.getSource());
        assertEquals(20, b.getSource());
        assertEquals(110, c.extractSource(110, false));
        // Extracting 110 also drains in member order: all 100 from a, then 10 from b.
        assertEquals(10, b.getSource());
        // Setting the total spreads it the same way: a is filled to 100 and b takes the other 30.
        c.setSource(130);
        assertEquals(100, a.getSource());
        assertEquals(30, b.getSource());
        assertEquals(130, c.getSource());
        SourceStorage big = new SourceComponent(m.getContainerProvider(), IOType.INPUT)
                .merge(new SourceComponent(new SourceStorage(Integer.MAX_VALUE), IOType.INPUT)).getContainerProvider();
        // Merging a composite with another storage flattens it to three members instead of
        // nesting.
        assertEquals(3, ((CompositeSourceHandler) big).getHandlers().size());
        // The capacity 150 + MAX_VALUE saturates at Integer.MAX_VALUE instead of wrapping
        // negative.
        assertEquals(Integer.MAX_VALUE, big.getMaxSource());
    }

    @Test
    void hatchMovesSourceEveryTwentiethServerTick() {
        ServerLevel level = new ServerLevel(Level.OVERWORLD);
        SourceHatchEntity h = hatch(level, A);
        SourceJarTile jar = new SourceJarTile(B, S);
        AbstractSourceMachine machine = new AbstractSourceMachine(null, C, S, 300);
        level.setBlockEntity(jar);
        level.setBlockEntity(machine);
        jar.getSourceStorage().setSource(500);
        h.setFromPos(B);
        h.setToPos(C);
        // 41 is not a multiple of 20, so no transfer happens.
        level.setGameTime(41);
        h.doRestrictedTick();
        assertEquals(500, jar.getSourceStorage().getSource());
        level.setGameTime(40);
        h.doRestrictedTick();
        // At tick 40 the hatch pulls all 500 from the jar, pushes 300 to fill the machine, and
        // keeps 200 in its own tank.
        assertEquals(0, jar.getSourceStorage().getSource());
        assertEquals(300, machine.getSourceStorage().getSource());
        assertEquals(200, h.getTank().getSource());
        assertEquals(150, h.removeSource(150));
        assertEquals(50, h.getTank().getSource());

        jar.getSourceStorage().setSource(500);
        // Unloads B's chunk and puts a jar at C as the new target.
        level.setLoaded(new ChunkPos(B), false);
        level.setBlockEntity(new SourceJarTile(C, S));
        h.doRestrictedTick();
        // An unloaded source keeps its link; the tick only pushes the tank's 50 into the new jar.
        assertEquals(B, h.getFromPos());
        assertEquals(0, h.getTank().getSource());
        level.setLoaded(new ChunkPos(B), true);
        // After reloading, B holds a block entity with no source storage.
        level.setBlockEntity(new BlockEntity(null, B, S));
        int updates = level.blockUpdates;
        h.doRestrictedTick();
        // A loaded position without source storage drops the link and causes exactly one block
        // update.
        assertNull(h.getFromPos());
        assertEquals(updates + 1, level.blockUpdates);

        // A client-side level, where ticking must move nothing.
        Level client = new Level(true, Level.OVERWORLD);
        SourceHatchEntity ch = hatch(client, A);
        client.setBlockEntity(jar);
        ch.setFromPos(B);
        ch.doRestrictedTick();
        // On the client, the shared jar with 500 is not drained into the hatch.
        assertEquals(0, ch.getTank().getSource());
    }

    static RightClickBlock click(ServerPlayer p, BlockPos pos) {
        // Posts a main-hand right-click on the block's top face and returns the event, so tests
        // can read whether it was cancelled and with what result.
        return NeoForge.EVENT_BUS.post(new RightClickBlock(p, InteractionHand.MAIN_HAND, pos, Direction.UP));
    }

    @Test
    void wandLinksTwoHatches() {
        ServerLevel level = new ServerLevel(Level.OVERWORLD);
        SourceHatchEntity a = hatch(level, A), b = hatch(level, B);
        ServerPlayer p = new ServerPlayer(level);
        ItemStack wand = new ItemStack(new DominionWand());
        p.setItemInHand(InteractionHand.MAIN_HAND, wand);
        var type = DataComponentRegistry.DOMINION_WAND.get();
        // The wand starts with no stored position and no face.
        wand.set(type, new DominionWandData(Optional.empty(), -1, null, true));

        RightClickBlock e = click(p, A);
        assertTrue(e.isCanceled());
        assertEquals(InteractionResult.CONSUME, e.getCancellationResult());
        // The first hatch click is consumed; it stores A in the overworld and the clicked face UP.
        assertEquals(new DominionWandData(Optional.of(new GlobalPos(Level.OVERWORLD, A)), -1, Direction.UP, true), wand.get(type));
        int changed = b.changedCount;
        assertTrue(click(p, B).isCanceled());
        assertEquals(B, a.getToPos());
        assertEquals(A, b.getFromPos());
        // The second click links A to B on both hatches, marks B changed exactly once, and removes
        // the wand data.
        assertEquals(changed + 1, b.changedCount);
        assertNull(wand.get(type));
        a.getTank().setSource(600);
        b.getTank().setSource(700);
        level.setGameTime(20);
        a.doRestrictedTick();
        assertEquals(B, a.getToPos());
        // At tick 20 hatch A pushes into B until B is full: 700 + 300 = 1000, leaving A at 300,
        // and the link survives.
        assertEquals(List.of(300, 1000), List.of(a.getTank().getSource(), b.getTank().getSource()));

        level.setBlockEntity(new SourceJarTile(C, S));
        // Clicks are left to other handlers when the target is not a hatch, the player is
        // sneaking, or the held item is not a dominion wand.
        assertFalse(click(p, C).isCanceled());
        p.setShiftKeyDown(true);
        assertFalse(click(p, A).isCanceled());
        p.setShiftKeyDown(false);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new net.minecraft.world.item.Item()));
        assertFalse(click(p, A).isCanceled());
        // The ignored click with another item leaves the wand's removed data untouched.
        assertNull(wand.get(type));
        p.setItemInHand(InteractionHand.MAIN_HAND, wand);
        assertTrue(click(p, A).isCanceled());
        // With its data removed, the wand still starts a new link on a hatch click, and the stored
        // face is null.
        assertNull(wand.get(type).face());
    }
}

/*
 * Tests how machine definitions reach clients. A datapack sync event sends each player
 * SyncMachinesBulkPayload chunks built from the MACHINES registry. Receiving the chunks in this
 * host replaces the registry contents with decoded copies, so the tests check the shared registry
 * after posting. The original registry is snapshotted once and restored after each test, because
 * every test clears or rewrites it.
 */
package com.melrorel.catalytictweaksmod.network;

import static es.degrassi.mmreborn.ModularMachineryReborn.MACHINES;
import static org.junit.jupiter.api.Assertions.*;

import es.degrassi.mmreborn.common.machine.DynamicMachine;
import host.Launch;
import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.*;

class SyncMachinesTest {
    /**
     * Startup contents of MACHINES, copied once in start() and restored in order by restore().
     */
    static final Map<ResourceLocation, DynamicMachine> saved = new LinkedHashMap<>();
    final ServerLevel level = new ServerLevel(Level.OVERWORLD);
    /**
     * Two players on a fresh server level for each test; each records the payloads it receives.
     */
    final ServerPlayer p1 = new ServerPlayer(level), p2 = new ServerPlayer(level);

    @BeforeAll
    static void start() throws Exception {
        Launch.start();
        saved.putAll(MACHINES);
    }

    @AfterEach
    void restore() {
        MACHINES.clear();
        MACHINES.putAll(saved);
    }

    static DynamicMachine machine(String path, String definition) {
        // Machine with no structure whose definition text is the given string, or null.
        DynamicMachine m = new DynamicMachine(ResourceLocation.fromNamespaceAndPath("t", path), definition, null);
        MACHINES.put(m.getRegistryName(), m);
        return m;
    }

    static String noise(int bytes) {
        byte[] b = new byte[bytes];
        // Seeding with the length makes the bytes repeatable; Base64 then yields 4·ceil(n/3)
        // characters, so 60000 bytes become 80000 characters and 200000 become 266668.
        new Random(bytes).nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }

    @Test
    void datapackSyncDeliversMachinesToEveryPlayer() {
        MACHINES.clear();
        List<DynamicMachine> sent = List.of(machine("a", "{\"x\":1}"), machine("b", "{}"));
        NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(List.of(p1, p2), null));
        // A small registry fits into a single payload for each player.
        assertEquals(1, p1.received.size());
        assertEquals(1, p2.received.size());
        assertEquals(2, MACHINES.size());
        for (DynamicMachine m : sent) {
            DynamicMachine got = MACHINES.get(m.getRegistryName());
            // Each entry is now a decoded copy, not the sent object, but its definition text is
            // equal.
            assertNotSame(m, got);
            assertEquals(m.getDefinition(), got.getDefinition());
        }
    }

    @Test
    void chunksStayUnderLimitBigMachineAloneAndBadEntrySkipped() {
        MACHINES.clear();
        machine("m1", noise(60_000));
        machine("bad", null);
        // At 80004 characters this cannot share a chunk with m1's 80000 under the 150000-byte
        // limit.
        machine("m2", noise(60_001));
        DynamicMachine big = machine("big", noise(200_000));
        machine("m3", "{}");
        NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(List.of(p1), null));
        List<SyncMachinesBulkPayload> chunks = p1.received.stream().map(SyncMachinesBulkPayload.class::cast).toList();
        // Exactly three chunks are produced; each knows its index and the total.
        assertEquals(3, chunks.size());
        for (int i = 0; i < 3; i++) {
            SyncMachinesBulkPayload c = chunks.get(i);
            assertEquals(i, c.chunkIndex());
            assertEquals(3, c.totalChunks());
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(RegistryAccess.EMPTY);
            SyncMachinesBulkPayload.STREAM_CODEC.encode(buf, c);
            // A chunk holding the oversized machine contains it alone; every other chunk encodes
            // to less than 150000 bytes.
            assertTrue(c.machines().contains(big) ? c.machines().size() == 1 : buf.readableBytes() < 150_000);
        }
        // The machine with a null definition is skipped, and the others keep their original order.
        assertEquals(List.of("m1", "m2", "big", "m3"), MACHINES.keySet().stream().map(ResourceLocation::getPath).toList());
    }

    @Test
    void emptySyncIsOneChunkAndDropsMachinesTheServerLacks() {
        List<SyncMachinesBulkPayload> chunks = SyncMachinesBulkPayload.buildChunks(List.of(), RegistryAccess.EMPTY);
        // Even an empty server list produces one chunk, index 0 of 1, so clients still receive a
        // sync.
        assertEquals(List.of(new SyncMachinesBulkPayload(0, 1, List.of())), chunks);
        machine("stale", "{}");
        PacketDistributor.sendToPlayer(p1, chunks.getFirst());
        // Receiving the empty chunk removes the machine that exists only on the client.
        assertTrue(MACHINES.isEmpty());
    }
}

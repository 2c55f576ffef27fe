// Stand-in for NeoForge's TicketHelper: the block-owned tickets one controller saved in a level.
package net.neoforged.neoforge.common.world.chunk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

public class TicketHelper {
    private final Map<BlockPos, Set<ChunkPos>> tickets;

    public TicketHelper(ServerLevel level, ResourceLocation controllerId) {
        this.tickets = level.forcedChunks.computeIfAbsent(controllerId, k -> new HashMap<>());
    }

    /** A copy, so tickets can be removed while iterating it. */
    public Map<BlockPos, Set<ChunkPos>> getBlockTickets() { return new HashMap<>(tickets); }

    public void removeAllTickets(BlockPos owner) { tickets.remove(owner); }
}

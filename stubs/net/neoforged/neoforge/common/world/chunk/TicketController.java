// Stand-in for NeoForge's TicketController: forces chunks per owner block in the level's forced-chunk map.
package net.neoforged.neoforge.common.world.chunk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

public class TicketController {
    private final ResourceLocation id;
    private final LoadingValidationCallback callback;

    public TicketController(ResourceLocation id, LoadingValidationCallback callback) {
        this.id = id;
        this.callback = callback;
    }

    public ResourceLocation id() { return id; }

    public LoadingValidationCallback callback() { return callback; }

    /** Returns whether the ticket set changed. Stand-in: every ticket ticks. */
    public boolean forceChunk(ServerLevel level, BlockPos owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
        // Only records the owner's chunk in the level's map and loads nothing, whereas NeoForge
        // adds a ticket that keeps the chunk loaded.
        Map<BlockPos, Set<ChunkPos>> owners = level.forcedChunks.computeIfAbsent(id, k -> new HashMap<>());
        ChunkPos chunk = new ChunkPos(chunkX, chunkZ);
        if (add) return owners.computeIfAbsent(owner.immutable(), k -> new HashSet<>()).add(chunk);
        Set<ChunkPos> chunks = owners.get(owner);
        if (chunks == null || !chunks.remove(chunk)) return false;
        if (chunks.isEmpty()) owners.remove(owner);
        return true;
    }
}

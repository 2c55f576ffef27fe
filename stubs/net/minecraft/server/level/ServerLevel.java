// Stand-in for Minecraft's ServerLevel: a server-side level with its players and forced chunks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    // Ticket controller id -> owner position -> chunks it forces.
    public final Map<ResourceLocation, Map<BlockPos, Set<ChunkPos>>> forcedChunks = new HashMap<>();
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(ResourceKey<Level> dimension) { super(false, dimension); }

    public List<ServerPlayer> players() { return players; }
}

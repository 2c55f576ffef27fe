// Stand-in for Minecraft's Level: blocks, block entities, signals, chunks and entities kept in maps.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(
            ResourceLocation.fromNamespaceAndPath("minecraft", "dimension"),
            ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"));

    public final boolean isClientSide;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, int[]> signals = new HashMap<>();
    private final Set<ChunkPos> unloaded = new HashSet<>();
    private final Map<Integer, Entity> entities = new HashMap<>();
    private long gameTime;
    public int blockUpdates;

    public Level(boolean isClientSide, ResourceKey<Level> dimension) {
        this.isClientSide = isClientSide;
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() { return dimension; }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = states.get(pos);
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    // False when the state is already there (its block entity stays).
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (getBlockState(pos) == state) return false;
        // The flags are ignored here, so no neighbor or client update follows, whereas the game
        // acts on them (1 updates neighbors, 2 sends to clients).
        BlockPos at = pos.immutable();
        states.put(at, state);
        BlockEntity be = state.getBlock().newBlockEntity(at, state);
        if (be != null) setBlockEntity(be);
        else blockEntities.remove(at);
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity be) {
        blockEntities.put(be.getBlockPos(), be);
        be.setLevel(this);
    }

    // The signal the block at pos gives out in direction dir.
    public int getSignal(BlockPos pos, Direction dir) {
        // Read from the table setSignal fills, not from the block, and power passed through a
        // conducting block is not added as in the game.
        int[] s = signals.get(pos);
        return s == null ? 0 : s[dir.ordinal()];
    }

    public void setSignal(BlockPos pos, Direction dir, int power) {
        signals.computeIfAbsent(pos.immutable(), p -> new int[6])[dir.ordinal()] = power;
    }

    public int getBestNeighborSignal(BlockPos pos) {
        int max = 0;
        for (Direction d : Direction.values()) max = Math.max(max, getSignal(pos.relative(d), d));
        return max;
    }

    public long getGameTime() { return gameTime; }

    public void setGameTime(long gameTime) { this.gameTime = gameTime; }

    public boolean isLoaded(BlockPos pos) { return !unloaded.contains(new ChunkPos(pos)); }

    public void setLoaded(ChunkPos chunk, boolean loaded) {
        if (loaded) unloaded.remove(chunk);
        else unloaded.add(chunk);
    }

    public Entity getEntity(int id) { return entities.get(id); }

    public void addEntity(Entity entity) { entities.put(entity.getId(), entity); }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Only counts calls here, where the game's server level marks the block to be sent to
        // players.
        blockUpdates++;
    }

    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

    public <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, C context) {
        return cap.getCapability(this, pos, context);
    }
}

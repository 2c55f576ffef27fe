// Stand-in for Minecraft's BlockEntity: position, state, level, and a count of setChanged calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected Level level;
    protected final BlockPos worldPosition;
    private final BlockState blockState;
    public int changedCount;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.worldPosition = pos.immutable();
        this.blockState = blockState;
    }

    public Level getLevel() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public BlockPos getBlockPos() { return worldPosition; }

    public BlockState getBlockState() { return blockState; }

    /**
     * Only counts calls here, where the game marks the chunk for saving and updates neighboring
     * comparators.
     */
    public void setChanged() { changedCount++; }

    /** The game's load of a block entity's saved data. */
    public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    }
}

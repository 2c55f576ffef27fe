// Stand-in for NeoForge's BlockCapability: providers per block entity class, asked for a position.
package net.neoforged.neoforge.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class BlockCapability<T, C> {
    private final Map<Class<? extends BlockEntity>, BiFunction<BlockEntity, C, T>> providers = new LinkedHashMap<>();

    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> type) {
        return new BlockCapability<>();
    }

    public void registerBlockEntity(Class<? extends BlockEntity> type, BiFunction<BlockEntity, C, T> provider) {
        providers.put(type, provider);
    }

    // The first provider matching the block entity at pos that gives a value; null if none.
    public T getCapability(Level level, BlockPos pos, C context) {
        BlockEntity be = level.getBlockEntity(pos);
        if (be == null) return null;
        for (var e : providers.entrySet()) {
            if (e.getKey().isInstance(be)) {
                T value = e.getValue().apply(be, context);
                if (value != null) return value;
            }
        }
        return null;
    }
}

// Stand-in for Ars Nouveau's AbstractSourceMachine: a block entity holding a SourceStorage.
package com.hollingsworth.arsnouveau.api.source;

import com.hollingsworth.arsnouveau.common.capability.SourceStorage;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class AbstractSourceMachine extends BlockEntity {
    private final SourceStorage storage;

    public AbstractSourceMachine(BlockEntityType<?> type, BlockPos pos, BlockState state, int capacity) {
        super(type, pos, state);
        storage = new SourceStorage(capacity) {
            @Override
            public void onContentsChanged() {
                setChanged();
            }
        };
    }

    public SourceStorage getSourceStorage() {
        return storage;
    }
}

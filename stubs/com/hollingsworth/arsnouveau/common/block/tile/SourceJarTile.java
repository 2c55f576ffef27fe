// Stand-in for Ars Nouveau's source jar block entity: offers its storage as the source capability.
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.api.source.AbstractSourceMachine;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SourceJarTile extends AbstractSourceMachine {
    public static final BlockEntityType<SourceJarTile> TYPE = new BlockEntityType<>();

    public SourceJarTile(BlockPos pos, BlockState state) {
        super(TYPE, pos, state, 10000);
    }
}

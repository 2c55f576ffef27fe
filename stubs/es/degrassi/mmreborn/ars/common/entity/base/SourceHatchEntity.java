// Stand-in for MMR Ars's SourceHatchEntity: a machine block entity with a source tank and wand links.
package es.degrassi.mmreborn.ars.common.entity.base;

import com.hollingsworth.arsnouveau.api.item.IWandable;
import com.hollingsworth.arsnouveau.api.source.ISourceCap;
import com.hollingsworth.arsnouveau.common.capability.SourceStorage;
import es.degrassi.mmreborn.common.entity.base.ColorableMachineEntity;
import es.degrassi.mmreborn.common.entity.base.IServerTickEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SourceHatchEntity extends ColorableMachineEntity implements IServerTickEntity, IWandable {
    public static final BlockEntityType<SourceHatchEntity> TYPE = new BlockEntityType<>();

    private SourceStorage tank;
    private BlockPos toPos;
    private BlockPos fromPos;

    public SourceHatchEntity(BlockPos pos, BlockState state, int capacity) {
        super(TYPE, pos, state);
        tank = new SourceStorage(capacity) {
            @Override
            public void onContentsChanged() {
                setChanged();
            }
        };
    }

    public SourceStorage getTank() {
        return tank;
    }

    public BlockPos getToPos() {
        return toPos;
    }

    public BlockPos getFromPos() {
        return fromPos;
    }

    public void tickInventory() {
    }

    public void setToPos(BlockPos pos) {
        toPos = pos;
    }

    public void setFromPos(BlockPos pos) {
        fromPos = pos;
    }

    public int transferSource(ISourceCap from, ISourceCap to) {
        int amount = to.receiveSource(from.extractSource(Integer.MAX_VALUE, true), true);
        amount = from.extractSource(amount, false);
        to.receiveSource(amount, false);
        return amount;
    }

    public int removeSource(int source) {
        return 0;
    }

    @Override
    public void doRestrictedTick() {
        tickInventory();
    }

    @Override
    public void onFirstConnection(GlobalPos storedPos, Direction side, LivingEntity storedEntity, Player player) {
        if (storedPos != null) setToPos(storedPos.pos());
    }

    @Override
    public void onLastConnection(GlobalPos storedPos, Direction side, LivingEntity storedEntity, Player player) {
        if (storedPos != null) setFromPos(storedPos.pos());
    }
}

// Stand-in for MMR Mekanism's ChemicalTankEntity: a chemical hatch with its tank and connected controllers.
package es.degrassi.mmreborn.mekanism.common.entity.base;

import es.degrassi.mmreborn.common.entity.base.ColorableMachineEntity;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.mekanism.common.block.prop.ChemicalHatchSize;
import java.util.HashSet;
import java.util.Set;
import mekanism.api.chemical.BasicChemicalTank;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ChemicalTankEntity extends ColorableMachineEntity {
    public static final BlockEntityType<ChemicalTankEntity> TYPE = new BlockEntityType<>();

    private final Set<BlockPos> controllerPos = new HashSet<>();
    private final BasicChemicalTank tank;

    /** An input hatch can be filled, an output hatch drained. */
    public ChemicalTankEntity(BlockPos pos, BlockState state, ChemicalHatchSize size, IOType ioType) {
        super(TYPE, pos, state);
        this.tank = size.buildTank(this, ioType.isInput(), !ioType.isInput());
    }

    public BasicChemicalTank getTank() {
        return tank;
    }

    /** Live set of connected controller positions; add to it to connect one. */
    public Set<BlockPos> getControllerPosSet() {
        return controllerPos;
    }
}

// Stand-in for MMR's MachineControllerEntity: a controller bound to a machine id.
package es.degrassi.mmreborn.common.entity;

import es.degrassi.mmreborn.common.entity.base.ColorableMachineEntity;
import es.degrassi.mmreborn.common.machine.DynamicMachine;
import es.degrassi.mmreborn.common.machine.MachineProcessor;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MachineControllerEntity extends ColorableMachineEntity {
    public static final BlockEntityType<MachineControllerEntity> TYPE = new BlockEntityType<>();

    private final MachineProcessor processor = new MachineProcessor();
    private ResourceLocation id;
    private DynamicMachine foundMachine;

    public MachineControllerEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
    }

    public ResourceLocation getId() {
        return id;
    }

    public void setMachine(ResourceLocation id) {
        this.id = id;
    }

    /** The machine whose structure was found around this controller, or null. */
    public DynamicMachine getFoundMachine() {
        return foundMachine;
    }

    public void setFoundMachine(DynamicMachine machine) {
        this.foundMachine = machine;
    }

    public MachineProcessor getProcessor() {
        return processor;
    }
}

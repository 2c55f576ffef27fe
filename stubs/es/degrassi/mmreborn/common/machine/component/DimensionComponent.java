// Stand-in for MMR's DimensionComponent: a machine component carrying the dimension the machine is in.
package es.degrassi.mmreborn.common.machine.component;

import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.common.registration.ComponentRegistration;
import net.minecraft.resources.ResourceLocation;

public class DimensionComponent extends MachineComponent<ResourceLocation> {
    private final ResourceLocation handler;

    public DimensionComponent(ResourceLocation handler, IOType ioType) {
        super(ioType);
        this.handler = handler;
    }

    @Override
    public ComponentType<ResourceLocation> getComponentType() {
        return ComponentRegistration.COMPONENT_DIMENSION.get();
    }

    @Override
    public ResourceLocation getContainerProvider() {
        return handler;
    }
}

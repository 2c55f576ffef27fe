// Stand-in for MMR's FluidComponent: a machine component over its fluid tanks.
package es.degrassi.mmreborn.common.machine.component;

import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.common.manager.handler.FluidHandler;
import es.degrassi.mmreborn.common.registration.ComponentRegistration;

public class FluidComponent extends MachineComponent<FluidHandler> {
    private final FluidHandler handler;

    public FluidComponent(FluidHandler handler, IOType ioType) {
        super(ioType);
        this.handler = handler;
    }

    @Override
    public ComponentType<FluidHandler> getComponentType() {
        return ComponentRegistration.COMPONENT_FLUID.get();
    }

    @Override
    public FluidHandler getContainerProvider() {
        return handler;
    }
}

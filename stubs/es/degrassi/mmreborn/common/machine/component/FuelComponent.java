// Stand-in for MMR's FuelComponent: a machine component over its fuel store.
package es.degrassi.mmreborn.common.machine.component;

import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.common.manager.handler.FuelHandler;
import es.degrassi.mmreborn.common.registration.ComponentRegistration;

public class FuelComponent extends MachineComponent<FuelHandler> {
    private final FuelHandler handler;

    public FuelComponent(FuelHandler handler, IOType ioType) {
        super(ioType);
        this.handler = handler;
    }

    @Override
    public ComponentType<FuelHandler> getComponentType() {
        return ComponentRegistration.COMPONENT_FUEL.get();
    }

    @Override
    public FuelHandler getContainerProvider() {
        return handler;
    }
}

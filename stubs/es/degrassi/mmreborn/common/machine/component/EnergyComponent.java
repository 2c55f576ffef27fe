// Stand-in for MMR's EnergyComponent: a machine component over its energy store.
package es.degrassi.mmreborn.common.machine.component;

import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.common.manager.handler.EnergyHandler;
import es.degrassi.mmreborn.common.registration.ComponentRegistration;

public class EnergyComponent extends MachineComponent<EnergyHandler> {
    private final EnergyHandler handler;

    public EnergyComponent(EnergyHandler handler, IOType ioType) {
        super(ioType);
        this.handler = handler;
    }

    @Override
    public ComponentType<EnergyHandler> getComponentType() {
        return ComponentRegistration.COMPONENT_ENERGY.get();
    }

    @Override
    public EnergyHandler getContainerProvider() {
        return handler;
    }
}

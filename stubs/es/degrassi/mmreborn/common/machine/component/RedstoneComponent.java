// Stand-in for MMR's RedstoneComponent: a machine component carrying the redstone signal it reads.
package es.degrassi.mmreborn.common.machine.component;

import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.common.registration.ComponentRegistration;

public class RedstoneComponent extends MachineComponent<Integer> {
    private final Integer handler;

    public RedstoneComponent(Integer handler, IOType ioType) {
        super(ioType);
        this.handler = handler;
    }

    @Override
    public ComponentType<Integer> getComponentType() {
        return ComponentRegistration.COMPONENT_REDSTONE.get();
    }

    @Override
    public Integer getContainerProvider() {
        return handler;
    }
}

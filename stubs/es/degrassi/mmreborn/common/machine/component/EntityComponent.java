// Stand-in for MMR's EntityComponent: a machine component over its entity handler.
package es.degrassi.mmreborn.common.machine.component;

import es.degrassi.mmreborn.api.capability.EntityHandler;
import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.common.registration.ComponentRegistration;

public class EntityComponent extends MachineComponent<EntityHandler> {
    private final EntityHandler handler;

    public EntityComponent(EntityHandler handler, IOType ioType) {
        super(ioType);
        this.handler = handler;
    }

    @Override
    public ComponentType<EntityHandler> getComponentType() {
        return ComponentRegistration.COMPONENT_ENTITY.get();
    }

    @Override
    public EntityHandler getContainerProvider() {
        return handler;
    }
}

// Stand-in for MMR's ItemComponent: a machine component over its item slots.
package es.degrassi.mmreborn.common.machine.component;

import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.common.manager.handler.ItemHandler;
import es.degrassi.mmreborn.common.registration.ComponentRegistration;

public class ItemComponent extends MachineComponent<ItemHandler> {
    private final ItemHandler handler;

    public ItemComponent(ItemHandler handler, IOType ioType) {
        super(ioType);
        this.handler = handler;
    }

    @Override
    public ComponentType<ItemHandler> getComponentType() {
        return ComponentRegistration.COMPONENT_ITEM.get();
    }

    @Override
    public ItemHandler getContainerProvider() {
        return handler;
    }
}

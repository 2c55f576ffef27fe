// Stand-in for MMR's ControllerContainer: the menu of a controller screen.
package es.degrassi.mmreborn.client.container;

import es.degrassi.mmreborn.common.entity.MachineControllerEntity;

public class ControllerContainer {
    private final MachineControllerEntity entity;

    public ControllerContainer(MachineControllerEntity entity) {
        this.entity = entity;
    }

    public MachineControllerEntity getEntity() {
        return entity;
    }
}

// Stand-in for MMR's ComponentManager: the components of one machine.
package es.degrassi.mmreborn.common.manager;

import es.degrassi.mmreborn.common.machine.MachineComponent;
import java.util.ArrayList;
import java.util.List;

public class ComponentManager {
    private final List<MachineComponent<?>> components = new ArrayList<>();

    public List<MachineComponent<?>> getComponents() {
        return components;
    }

    public void addComponent(MachineComponent<?> component) {
        components.add(component);
    }
}

// Stand-in for MMR's IRequirement: one requirement of a machine recipe.
package es.degrassi.mmreborn.api.crafting.requirement;

import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;

public interface IRequirement<C extends MachineComponent<T>, T> {
    IOType getMode();
}

// Stand-in for MMR Mekanism's ChemicalComponent: a machine component over a chemical tank.
package es.degrassi.mmreborn.mekanism.common.machine.component;

import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.mekanism.common.registration.ComponentRegistration;
import mekanism.api.chemical.BasicChemicalTank;

public class ChemicalComponent extends MachineComponent<BasicChemicalTank> {
    private final BasicChemicalTank handler;

    public ChemicalComponent(BasicChemicalTank handler, IOType ioType) {
        super(ioType);
        this.handler = handler;
    }

    @Override
    public ComponentType<BasicChemicalTank> getComponentType() {
        return ComponentRegistration.COMPONENT_CHEMICAL.get();
    }

    @Override
    public BasicChemicalTank getContainerProvider() {
        return handler;
    }

    // Original: chemical components never merge (the mod's mixin replaces both methods).
    @Override
    public <C extends MachineComponent<BasicChemicalTank>> boolean canMerge(C c) {
        return false;
    }

    @Override
    public <C extends MachineComponent<BasicChemicalTank>> C merge(C c) {
        throw new UnsupportedOperationException("chemical components do not merge");
    }
}

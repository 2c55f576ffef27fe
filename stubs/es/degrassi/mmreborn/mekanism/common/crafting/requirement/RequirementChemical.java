// Stand-in for MMR Mekanism's RequirementChemical: an amount of one chemical.
package es.degrassi.mmreborn.mekanism.common.crafting.requirement;

import es.degrassi.mmreborn.api.crafting.requirement.IRequirement;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.mekanism.common.machine.component.ChemicalComponent;
import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.ChemicalStack;

public class RequirementChemical implements IRequirement<ChemicalComponent, BasicChemicalTank> {
    public final long amount;
    public final ChemicalStack required;
    private final IOType mode;

    public RequirementChemical(IOType mode, ChemicalStack required) {
        this.mode = mode;
        this.required = required;
        this.amount = required.getAmount();
    }

    @Override
    public IOType getMode() {
        return mode;
    }
}

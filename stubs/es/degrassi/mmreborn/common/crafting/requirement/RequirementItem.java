// Stand-in for MMR's RequirementItem: a sized item ingredient to consume or produce.
package es.degrassi.mmreborn.common.crafting.requirement;

import es.degrassi.mmreborn.api.crafting.requirement.IRequirement;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.component.ItemComponent;
import es.degrassi.mmreborn.common.manager.handler.ItemHandler;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

public record RequirementItem(SizedIngredient ingredient, IOType mode) implements IRequirement<ItemComponent, ItemHandler> {
    public SizedIngredient getIngredient() {
        return ingredient;
    }

    @Override
    public IOType getMode() {
        return mode;
    }
}

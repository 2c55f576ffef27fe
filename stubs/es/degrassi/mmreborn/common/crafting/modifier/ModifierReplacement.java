// Stand-in for MMR's ModifierReplacement: a block that modifies a machine, with its description.
package es.degrassi.mmreborn.common.crafting.modifier;

import es.degrassi.mmreborn.api.BlockIngredient;
import java.util.List;
import net.minecraft.network.chat.Component;

public class ModifierReplacement {
    private final BlockIngredient ingredient;
    private final List<Component> descriptionLines;

    public ModifierReplacement(BlockIngredient ingredient, List<Component> descriptionLines) {
        this.ingredient = ingredient;
        this.descriptionLines = descriptionLines;
    }

    public BlockIngredient getIngredient() {
        return ingredient;
    }

    public List<Component> getDescriptionLines() {
        return descriptionLines;
    }
}

// Stand-in for MMR's structure pattern: layers of rows of symbols, the symbol keys and the modifiers.
package es.degrassi.mmreborn.api;

import es.degrassi.mmreborn.common.crafting.modifier.ModifierReplacement;
import java.util.List;
import java.util.Map;

public class StructurePattern {
    private final List<List<String>> layers;
    private final Map<Character, BlockIngredient> keys;
    private final List<ModifierReplacement> modifiers;

    public StructurePattern(List<List<String>> layers, Map<Character, BlockIngredient> keys,
                            List<ModifierReplacement> modifiers) {
        this.layers = layers;
        this.keys = keys;
        this.modifiers = modifiers;
    }

    public List<List<String>> asList() {
        return layers;
    }

    public Map<Character, BlockIngredient> asMap() {
        return keys;
    }

    public List<ModifierReplacement> getModifiers() {
        return modifiers;
    }
}

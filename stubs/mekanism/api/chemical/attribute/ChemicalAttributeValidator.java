// Stand-in for Mekanism's ChemicalAttributeValidator: only what this mod calls.
package mekanism.api.chemical.attribute;

import mekanism.api.chemical.Chemical;

@FunctionalInterface
public interface ChemicalAttributeValidator {
    ChemicalAttributeValidator ALWAYS_ALLOW = chemical -> true;

    boolean validate(Chemical chemical);
}

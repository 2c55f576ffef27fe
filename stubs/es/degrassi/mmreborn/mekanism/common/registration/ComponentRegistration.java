// Stand-in for MMR Mekanism's ComponentRegistration: the chemical component type.
package es.degrassi.mmreborn.mekanism.common.registration;

import es.degrassi.mmreborn.common.crafting.ComponentType;
import java.util.function.Supplier;
import mekanism.api.chemical.BasicChemicalTank;

public final class ComponentRegistration {
    private static final ComponentType<BasicChemicalTank> CHEMICAL = new ComponentType<>();
    public static final Supplier<ComponentType<BasicChemicalTank>> COMPONENT_CHEMICAL = () -> CHEMICAL;

    private ComponentRegistration() {
    }
}

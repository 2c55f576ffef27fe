package com.melrorel.catalytictweaksmod.mixin.mmr.mek;

import com.melrorel.catalytictweaksmod.mmr.mek.CompositeChemicalTank;

import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.mekanism.common.machine.component.ChemicalComponent;

import mekanism.api.chemical.BasicChemicalTank;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Pseudo-mixin — {@code @Pseudo} so this is a no-op when MMR's Mekanism add-on
 * isn't installed.
 *
 * <p>Two overwrites on the {@code ChemicalComponent} class:
 * <ul>
 *   <li>{@link #canMerge} allows merging when either tank is empty or
 *       both hold the same chemical.</li>
 *   <li>{@link #merge} constructs a {@code CompositeChemicalTank} over
 *       both tanks.</li>
 * </ul>
 */
@Pseudo
@Mixin(value = ChemicalComponent.class, remap = false)
public abstract class ChemicalComponentMixin {

    @Shadow @Final
    private BasicChemicalTank handler;

    /**
     * Merge check: same chemical, or one side empty. Merging two non-empty
     * tanks of different chemicals returns false.
     */
    @Overwrite(remap = false)
    public <C extends MachineComponent<BasicChemicalTank>> boolean canMerge(C c) {
        // Input and output components use the same rule.
        BasicChemicalTank other = c.getContainerProvider();
        IOType io = ((MachineComponent<?>) (Object) this).getIOType();
        if (io.isInput()) {
            // An empty tank on either side can merge with anything. Two filled tanks must hold the
            // same chemical.
            return handler.isEmpty() || other.isEmpty()
                    || handler.getStack().is(other.getStack().getChemical());
        } else {
            return handler.isEmpty() || other.isEmpty()
                    || handler.getStack().is(other.getStack().getChemical());
        }
    }

    @Overwrite(remap = false)
    public <C extends MachineComponent<BasicChemicalTank>> C merge(C c) {
        // This component's tank goes first in the composite, and the merged component keeps this
        // component's IO type.
        CompositeChemicalTank composite = new CompositeChemicalTank(handler, c.getContainerProvider());
        return (C) new ChemicalComponent(composite, ((MachineComponent<?>) (Object) this).getIOType());
    }
}

// Stand-in for MMR Mekanism's ChemicalHatchSize: hatch sizes and the tank each builds.
package es.degrassi.mmreborn.mekanism.common.block.prop;

import es.degrassi.mmreborn.mekanism.common.entity.base.ChemicalTankEntity;
import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.functions.ConstantPredicates;

public enum ChemicalHatchSize {
    TINY(1000), SMALL(4000), NORMAL(8000), HUGE(32000);

    private long size;

    ChemicalHatchSize(long size) {
        this.size = size;
    }

    // Original: fill/drain only as the hatch allows, and mark the entity changed.
    public BasicChemicalTank buildTank(ChemicalTankEntity tileEntity, boolean canFill, boolean canDrain) {
        return BasicChemicalTank.createModern(size, (chemical, type) -> canDrain, (chemical, type) -> canFill,
                ConstantPredicates.alwaysTrue(), ChemicalAttributeValidator.ALWAYS_ALLOW, tileEntity::setChanged);
    }
}

// Stand-in for MMR's RequirementDimension: dimensions the machine must (or, blacklisted, must not) be in.
package es.degrassi.mmreborn.common.crafting.requirement;

import es.degrassi.mmreborn.api.crafting.requirement.IRequirement;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.component.DimensionComponent;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public record RequirementDimension(List<ResourceLocation> filter, boolean blacklist)
        implements IRequirement<DimensionComponent, ResourceLocation> {
    @Override
    public IOType getMode() {
        return IOType.INPUT;
    }
}

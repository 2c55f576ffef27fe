// Stand-in for MMR's main class: the loaded machines and the mod's logger.
package es.degrassi.mmreborn;

import es.degrassi.mmreborn.common.machine.DynamicMachine;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ModularMachineryReborn {
    public static final Logger LOGGER = LoggerFactory.getLogger("ModularMachineryReborn");
    public static final Map<ResourceLocation, DynamicMachine> MACHINES = new LinkedHashMap<>();

    private ModularMachineryReborn() {}
}

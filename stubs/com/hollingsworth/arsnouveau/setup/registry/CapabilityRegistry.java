// Stand-in for Ars Nouveau's CapabilityRegistry: the source block capability, offered by source jars.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.api.source.ISourceCap;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class CapabilityRegistry {
    public static final BlockCapability<ISourceCap, Direction> SOURCE_CAPABILITY =
            BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("ars_nouveau", "source"), ISourceCap.class);

    static {
        // Registers when this class loads; NeoForge registers providers in
        // RegisterCapabilitiesEvent instead.
        SOURCE_CAPABILITY.registerBlockEntity(SourceJarTile.class, (be, side) -> ((SourceJarTile) be).getSourceStorage());
    }
}

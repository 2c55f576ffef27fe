// Stand-in for MMR's Ars Nouveau add-on mod class: offers source hatches through Ars's source
// capability and listens for wand clicks on NeoForge's game bus.
package es.degrassi.mmreborn.ars;

import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import es.degrassi.mmreborn.ars.common.entity.base.SourceHatchEntity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ModularMachineryRebornArs {
    public ModularMachineryRebornArs() {
        CapabilityRegistry.SOURCE_CAPABILITY.registerBlockEntity(SourceHatchEntity.class, (be, side) -> ((SourceHatchEntity) be).getTank());
        NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.RightClickBlock.class, this::handleWandClick);
    }

    private void handleWandClick(PlayerInteractEvent.RightClickBlock event) {
    }
}

// Stand-in for MMR's Ars Nouveau add-on mod class: listens for wand clicks on NeoForge's game bus.
package es.degrassi.mmreborn.ars;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ModularMachineryRebornArs {
    public ModularMachineryRebornArs() {
        NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.RightClickBlock.class, this::handleWandClick);
    }

    private void handleWandClick(PlayerInteractEvent.RightClickBlock event) {
    }
}

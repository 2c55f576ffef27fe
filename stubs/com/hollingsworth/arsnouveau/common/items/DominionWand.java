// Stand-in for Ars Nouveau's DominionWand: an item whose link data can be cleared.
package com.hollingsworth.arsnouveau.common.items;

import com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class DominionWand extends Item {
    public void clear(ItemStack stack, Player player) {
        stack.remove(DataComponentRegistry.DOMINION_WAND.get());
    }
}

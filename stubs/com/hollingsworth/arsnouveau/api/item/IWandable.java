// Stand-in for Ars Nouveau's IWandable: blocks the Dominion wand can connect.
package com.hollingsworth.arsnouveau.api.item;

import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public interface IWandable {
    default void onFirstConnection(GlobalPos storedPos, Direction side, LivingEntity storedEntity, Player player) {
    }

    default void onLastConnection(GlobalPos storedPos, Direction side, LivingEntity storedEntity, Player player) {
    }
}

// Stand-in for Ars Nouveau's PortUtil: only sendMessage.
package com.hollingsworth.arsnouveau.common.util;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PortUtil {
    public static void sendMessage(Entity entity, Component message) {
        if (entity instanceof Player player) {
            player.sendSystemMessage(message);
        }
    }
}

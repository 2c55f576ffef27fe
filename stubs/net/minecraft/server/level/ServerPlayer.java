// Stand-in for Minecraft's ServerPlayer: joins its level and keeps the payloads delivered to it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<CustomPacketPayload> received = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
        level.players().add(this);
    }
}

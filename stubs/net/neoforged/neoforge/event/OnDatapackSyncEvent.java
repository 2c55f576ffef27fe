// Stand-in for NeoForge's OnDatapackSyncEvent: datapacks are synced to one player or to everyone.
package net.neoforged.neoforge.event;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;

public class OnDatapackSyncEvent extends Event {
    private final List<ServerPlayer> players;
    private final ServerPlayer player;

    /** player null means every player in the list (a reload). */
    public OnDatapackSyncEvent(List<ServerPlayer> players, ServerPlayer player) {
        this.players = players;
        this.player = player;
    }

    public Stream<ServerPlayer> getRelevantPlayers() { return player == null ? players.stream() : Stream.of(player); }
}

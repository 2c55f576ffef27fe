// Stand-in for NeoForge's PacketDistributor: delivers payloads to players in-process, through the registered codec and handler.
package net.neoforged.neoforge.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... more) {
        deliver(player, payload);
        for (CustomPacketPayload p : more) deliver(player, p);
    }

    /** Stand-in: every player of the level tracks every chunk. */
    public static void sendToPlayersTrackingChunk(ServerLevel level, ChunkPos chunk, CustomPacketPayload payload,
            CustomPacketPayload... more) {
        for (ServerPlayer player : level.players()) sendToPlayer(player, payload, more);
    }

    /**
     * The payload is encoded, decoded and handled at once in this process with the server player
     * as context, whereas NeoForge sends it over the connection for the client to handle.
     */
    private static void deliver(ServerPlayer player, CustomPacketPayload payload) {
        player.received.add(payload);
        PayloadRegistrar.Registration<?> reg = PayloadRegistrar.CLIENT.get(payload.type());
        if (reg != null) handle(reg, player, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void handle(PayloadRegistrar.Registration<T> reg, ServerPlayer player,
            CustomPacketPayload payload) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(player.registryAccess());
        reg.codec().encode(buf, (T) payload);
        T decoded = reg.codec().decode(buf);
        if (buf.readableBytes() > 0) throw new IllegalStateException(buf.readableBytes() + " bytes left after decoding " + payload.type().id());
        reg.handler().handle(decoded, () -> player);
    }
}

// Stand-in for NeoForge's PayloadRegistrar: keeps client-bound payload codecs and handlers by type.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    /** Stand-in: every playToClient registration, read by PacketDistributor. */
    public static final Map<CustomPacketPayload.Type<?>, Registration<?>> CLIENT = new HashMap<>();

    /** The version string is not checked: client and server are the same process. */
    public PayloadRegistrar(String version) {
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        CLIENT.put(type, new Registration<>(codec, handler));
        return this;
    }

    public record Registration<T extends CustomPacketPayload>(
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }
}

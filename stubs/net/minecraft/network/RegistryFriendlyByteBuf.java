// Stand-in for Minecraft's RegistryFriendlyByteBuf: a growable byte buffer (big-endian, var-ints) with registry access.
package net.minecraft.network;

import java.util.Arrays;
import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf {
    private final RegistryAccess registryAccess;
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public RegistryFriendlyByteBuf(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    public RegistryAccess registryAccess() { return registryAccess; }

    public int readableBytes() { return writerIndex - readerIndex; }

    public RegistryFriendlyByteBuf writeBytes(byte[] bytes) {
        if (writerIndex + bytes.length > data.length) data = Arrays.copyOf(data, 2 * (writerIndex + bytes.length));
        System.arraycopy(bytes, 0, data, writerIndex, bytes.length);
        writerIndex += bytes.length;
        return this;
    }

    public RegistryFriendlyByteBuf readBytes(byte[] into) {
        if (into.length > readableBytes()) throw new IndexOutOfBoundsException("Need " + into.length + " bytes, have " + readableBytes());
        System.arraycopy(data, readerIndex, into, 0, into.length);
        readerIndex += into.length;
        return this;
    }

    public RegistryFriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeBytes(new byte[] {(byte) (value & 0x7F | 0x80)});
            value >>>= 7;
        }
        return writeBytes(new byte[] {(byte) value});
    }

    public int readVarInt() {
        int value = 0;
        byte[] b = new byte[1];
        for (int shift = 0; shift < 35; shift += 7) {
            readBytes(b);
            value |= (b[0] & 0x7F) << shift;
            if ((b[0] & 0x80) == 0) return value;
        }
        // Minecraft's VarInt reader throws a plain RuntimeException with this message instead.
        throw new IllegalStateException("VarInt too big");
    }
}

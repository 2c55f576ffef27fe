// Stand-in for Minecraft's RegistryFriendlyByteBuf: a growable byte buffer (big-endian, var-ints) with registry access.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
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
        throw new IllegalStateException("VarInt too big");
    }

    public RegistryFriendlyByteBuf writeLong(long value) { return writeFixed(value, 8); }

    public long readLong() { return readFixed(8); }

    public RegistryFriendlyByteBuf writeInt(int value) { return writeFixed(value, 4); }

    public int readInt() { return (int) readFixed(4); }

    private RegistryFriendlyByteBuf writeFixed(long value, int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (value >>> (8 * (n - 1 - i)));
        return writeBytes(b);
    }

    private long readFixed(int n) {
        byte[] b = new byte[n];
        readBytes(b);
        long value = 0;
        for (byte x : b) value = value << 8 | (x & 0xFF);
        return value;
    }

    public RegistryFriendlyByteBuf writeUtf(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        return writeVarInt(bytes.length).writeBytes(bytes);
    }

    public String readUtf() {
        byte[] bytes = new byte[readVarInt()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

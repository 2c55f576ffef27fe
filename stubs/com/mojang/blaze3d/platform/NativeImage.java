// Stand-in for Mojang's NativeImage: reads a PNG's size from its IHDR header.
package com.mojang.blaze3d.platform;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class NativeImage {
    private static final long PNG_SIGNATURE = 0x89504E470D0A1A0AL;

    private final int width;
    private final int height;

    public NativeImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Reads only the signature and IHDR size, no pixels; Mojang's NativeImage decodes the whole
     * image.
     */
    public static NativeImage read(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        if (in.readLong() != PNG_SIGNATURE) throw new IOException("Not a PNG");
        in.readInt(); // IHDR chunk length
        if (in.readInt() != 0x49484452) throw new IOException("PNG without IHDR");
        int width = in.readInt();
        int height = in.readInt();
        if (width <= 0 || height <= 0) throw new IOException("Bad PNG size " + width + "x" + height);
        return new NativeImage(width, height);
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}

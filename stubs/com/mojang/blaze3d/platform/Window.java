// Stand-in for Mojang's game Window: only its native handle.
package com.mojang.blaze3d.platform;

public class Window {
    private final long handle;

    public Window(long handle) {
        this.handle = handle;
    }

    public long getWindow() { return handle; }
}

// Stand-in for Mojang's InputConstants: GLFW key codes and a key state a test sets in keysDown.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    public static final int KEY_N = 78;
    public static final int KEY_LSHIFT = 340;
    public static final int KEY_LCONTROL = 341;
    public static final int KEY_RSHIFT = 344;
    public static final int KEY_RCONTROL = 345;

    /** Stand-in: the keys currently held. */
    public static final Set<Integer> keysDown = new HashSet<>();

    public static boolean isKeyDown(long window, int key) {
        return keysDown.contains(key);
    }
}

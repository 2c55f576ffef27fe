// Stand-in for Mojang's RenderSystem: records the render state calls in `calls`.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;

public class RenderSystem {
    public static final List<String> calls = new ArrayList<>();

    public static void enableBlend() { calls.add("enableBlend"); }

    public static void defaultBlendFunc() { calls.add("defaultBlendFunc"); }
}

// Stand-in for Mojang's PoseStack: records each call in its GuiGraphics' list.
package com.mojang.blaze3d.vertex;

import java.util.List;

/**
 * Only logs calls; Mojang's PoseStack keeps and transforms a matrix stack.
 */
public class PoseStack {
    private final List<String> calls;

    public PoseStack(List<String> calls) {
        this.calls = calls;
    }

    public void pushPose() { calls.add("pushPose"); }

    public void popPose() { calls.add("popPose"); }

    public void translate(float x, float y, float z) { translate((double) x, (double) y, (double) z); }

    public void translate(double x, double y, double z) {
        calls.add("translate " + num(x) + " " + num(y) + " " + num(z));
    }

    private static String num(double d) { return d == Math.rint(d) ? Long.toString((long) d) : Double.toString(d); }
}

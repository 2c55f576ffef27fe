// Stand-in for Minecraft's GuiGraphics: records each drawing call with its arguments in `calls`.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();
    private final PoseStack pose = new PoseStack(calls);

    public PoseStack pose() { return pose; }

    public void enableScissor(int minX, int minY, int maxX, int maxY) {
        calls.add("enableScissor " + minX + " " + minY + " " + maxX + " " + maxY);
    }

    public void disableScissor() { calls.add("disableScissor"); }
}

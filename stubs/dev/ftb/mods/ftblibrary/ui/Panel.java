// Stand-in for FTB Library's Panel: its own background drawing is recorded.
package dev.ftb.mods.ftblibrary.ui;

import net.minecraft.client.gui.GuiGraphics;

public class Panel extends Widget {
    public Panel(Panel parent) {
        super(parent);
    }

    public void drawBackground(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
        graphics.calls.add("Panel.drawBackground " + x + " " + y + " " + w + " " + h);
    }
}

// Stand-in for FTB Library's Button: its own background drawing is recorded.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.icon.Icon;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends Widget {
    public Button(Panel panel, Component title, Icon icon) {
        super(panel);
    }

    public void drawBackground(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
        graphics.calls.add("Button.drawBackground " + x + " " + y + " " + w + " " + h);
    }
}

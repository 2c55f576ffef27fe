// Stand-in for FTB Library's Button: background then icon, recorded.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.icon.Icon;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends Widget {
    public Component title;
    public Icon icon;

    public Button(Panel panel, Component title, Icon icon) {
        super(panel);
        this.title = title;
        this.icon = icon;
    }

    public void drawBackground(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
        graphics.calls.add("Button.drawBackground " + x + " " + y + " " + w + " " + h);
    }

    public void draw(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
        drawBackground(graphics, theme, x, y, w, h);
        icon.draw(graphics, x, y, w, h);
    }
}

// Stand-in for FTB Library's texture icon: a draw is recorded into the graphics' calls.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ImageIcon extends Icon {
    public final ResourceLocation texture;

    public ImageIcon(ResourceLocation texture) {
        this.texture = texture;
    }

    @Override
    public void draw(GuiGraphics graphics, int x, int y, int w, int h) {
        if (texture != null) graphics.calls.add("icon " + texture + " " + x + " " + y + " " + w + " " + h);
    }

    @Override
    public boolean isEmpty() {
        return texture == null;
    }
}

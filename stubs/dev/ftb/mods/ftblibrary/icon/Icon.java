// Stand-in for FTB Library's Icon: made from a texture id, or empty.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public abstract class Icon {
    public static final Icon EMPTY = new ImageIcon(null);

    public static Icon getIcon(ResourceLocation texture) {
        return new ImageIcon(texture);
    }

    /**
     * Every non-blank name becomes a texture here; FTB Library also parses colour icons.
     */
    public static Icon getIcon(String name) {
        return name == null || name.isBlank() ? EMPTY : getIcon(ResourceLocation.parse(name.trim()));
    }

    public abstract void draw(GuiGraphics graphics, int x, int y, int w, int h);

    public boolean isEmpty() {
        return false;
    }
}

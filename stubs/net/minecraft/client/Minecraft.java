// Stand-in for Minecraft's client: the current screen, the window and the resource manager.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Screen screen;
    private final Window window = new Window(1L);
    private final ResourceManager resourceManager = new ResourceManager();

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen screen) {
        // Only stores it, with no removal of the old screen or init of the new one as in the game.
        this.screen = screen;
    }

    public Window getWindow() { return window; }

    public ResourceManager getResourceManager() { return resourceManager; }
}

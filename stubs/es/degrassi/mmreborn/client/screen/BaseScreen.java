// Stand-in for MMR's BaseScreen: the base of MMR's screens.
package es.degrassi.mmreborn.client.screen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class BaseScreen extends Screen {
    public BaseScreen(Component title) {
        super(title);
    }
}

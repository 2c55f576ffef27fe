// Stand-in for MMR's ControllerScreen: the screen of a machine controller.
package es.degrassi.mmreborn.client.screen;

import es.degrassi.mmreborn.client.container.ControllerContainer;
import net.minecraft.network.chat.Component;

public class ControllerScreen extends BaseScreen {
    private final ControllerContainer menu;

    public ControllerScreen(ControllerContainer menu) {
        super(Component.literal("Controller"));
        this.menu = menu;
    }

    public ControllerContainer getMenu() {
        return menu;
    }
}

// Stand-in for MMR's StructurePlacerWidget: the controller tab whose tooltip lists the structure.
package es.degrassi.mmreborn.client.screen.widget.tabs;

import com.mojang.datafixers.util.Either;
import es.degrassi.mmreborn.client.screen.ControllerScreen;
import es.degrassi.mmreborn.common.util.CycleTimer;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class StructurePlacerWidget {
    private static final CycleTimer timer = new CycleTimer(1000);

    private final ControllerScreen parentScreen;
    public final Component component;

    public StructurePlacerWidget(ControllerScreen parentScreen, Component component) {
        this.parentScreen = parentScreen;
        this.component = component;
    }

    public void gatherComponents(List<Either<FormattedText, TooltipComponent>> components) {
        components.add(Either.left(component));
        if (parentScreen.getMenu().getEntity().getFoundMachine() == null) {
            components.add(Either.left(Component.translatable("modular_machinery_reborn.controller.no_machine")));
        }
    }
}

// Stand-in for MMR's MMRItemTooltipComponent: a tooltip line cycling through item stacks.
package es.degrassi.mmreborn.client.item;

import es.degrassi.mmreborn.common.util.CycleTimer;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class MMRItemTooltipComponent implements TooltipComponent {
    private final List<ItemStack> stacks;
    private final CycleTimer timer;
    private Component component;

    public MMRItemTooltipComponent(List<ItemStack> stacks, CycleTimer timer) {
        this.stacks = stacks;
        this.timer = timer;
    }

    public List<ItemStack> getStacks() {
        return stacks;
    }

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }
}

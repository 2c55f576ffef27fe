// Stand-in for Minecraft's TooltipComponent: a marker for non-text tooltip parts.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}

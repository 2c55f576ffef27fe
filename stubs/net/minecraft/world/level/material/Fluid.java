// Stand-in for Minecraft's Fluid: a plain fluid identity.
package net.minecraft.world.level.material;

public class Fluid {
}

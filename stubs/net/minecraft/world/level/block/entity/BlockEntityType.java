// Stand-in for Minecraft's BlockEntityType: a plain type marker.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T> {
}

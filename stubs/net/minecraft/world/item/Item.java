// Stand-in for Minecraft's Item: a plain item identity, named by its registry id.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Item {
    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return id != null ? id.toString() : super.toString();
    }
}

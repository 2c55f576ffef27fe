// Stand-in for MMR's BlockIngredient: the block options allowed at one pattern position.
package es.degrassi.mmreborn.api;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class BlockIngredient {
    public static final BlockIngredient AIR =
            new BlockIngredient(new PartialBlockState("air", Blocks.AIR.defaultBlockState(), null));
    public static final BlockIngredient ANY = new BlockIngredient(new PartialBlockState("any", null, null));

    private final List<PartialBlockState> states;

    public BlockIngredient(PartialBlockState... states) {
        this.states = List.of(states);
    }

    public List<PartialBlockState> getAll() {
        return states;
    }

    /** The options' distinct names joined by " / ". */
    public MutableComponent getNamesUnified() {
        Set<String> names = new LinkedHashSet<>();
        for (PartialBlockState s : states) names.add(s.getName());
        return Component.literal(String.join(" / ", names));
    }

    /** One stack of the given size per option that has an item. */
    public List<ItemStack> getStacks(int amount) {
        List<ItemStack> out = new ArrayList<>();
        for (PartialBlockState s : states) {
            if (s.getItem() != null) out.add(new ItemStack(s.getItem(), amount));
        }
        return out;
    }
}

// Stand-in for MMR's PartialBlockState: one block option of an ingredient, with its name and item.
package es.degrassi.mmreborn.api;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class PartialBlockState {
    private final String name;
    private final BlockState state;
    private final Item item;

    /** item may be null when the block has no item form. */
    public PartialBlockState(String name, BlockState state, Item item) {
        this.name = name;
        this.state = state;
        this.item = item;
    }

    public String getName() {
        return name;
    }

    public BlockState getBlockState() {
        return state;
    }

    public Item getItem() {
        return item;
    }
}

// Stand-in for MMR's MinBlocksPredicate: minimum and maximum counts of blocks in a structure.
package es.degrassi.mmreborn.api;

import java.util.Map;
import net.minecraft.network.chat.Component;

public record MinBlocksPredicate(Map<BlockIngredient, MinMax> minBlocks) {
    public record MinMax(int min, int max) {
        public Component guiText() {
            return Component.literal(" (min " + min + ", max " + max + ")");
        }
    }
}

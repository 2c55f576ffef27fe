// Stand-in for MMR's machine structure: its pattern placed around the controller, and block-count rules.
package es.degrassi.mmreborn.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class Structure {
    /** The pattern symbol of the controller; positions are relative to it. */
    public static final char CONTROLLER = 'm';

    private final StructurePattern pattern;
    private final MinBlocksPredicate minBlocks;

    public Structure(StructurePattern pattern, MinBlocksPredicate minBlocks) {
        this.pattern = pattern;
        this.minBlocks = minBlocks;
    }

    public StructurePattern getPattern() {
        return pattern;
    }

    public MinBlocksPredicate getMinBlocksPredicate() {
        return minBlocks;
    }

    /**
     * Every keyed symbol's position: layer i is y = i, row is z, column is x, all minus the
     * controller's (the first symbol when there is none); as written for NORTH, turned for the others.
     */
    public Map<BlockPos, BlockIngredient> getBlocks(Direction facing) {
        List<List<String>> layers = pattern.asList();
        int ox = 0, oy = 0, oz = 0;
        for (int y = 0; y < layers.size(); y++) {
            for (int z = 0; z < layers.get(y).size(); z++) {
                int x = layers.get(y).get(z).indexOf(CONTROLLER);
                if (x >= 0) { ox = x; oy = y; oz = z; }
            }
        }
        Map<BlockPos, BlockIngredient> out = new LinkedHashMap<>();
        for (int y = 0; y < layers.size(); y++) {
            for (int z = 0; z < layers.get(y).size(); z++) {
                String row = layers.get(y).get(z);
                for (int x = 0; x < row.length(); x++) {
                    BlockIngredient ing = pattern.asMap().get(row.charAt(x));
                    if (ing == null) continue;
                    int dx = x - ox, dz = z - oz;
                    BlockPos pos = switch (facing) {
                        case SOUTH -> new BlockPos(-dx, y - oy, -dz);
                        case EAST -> new BlockPos(-dz, y - oy, dx);
                        case WEST -> new BlockPos(dz, y - oy, -dx);
                        default -> new BlockPos(dx, y - oy, dz);
                    };
                    out.put(pos, ing);
                }
            }
        }
        return out;
    }

    /** getBlocks without the air and "any" positions. */
    public Map<BlockPos, BlockIngredient> getBlocksFiltered(Direction facing) {
        Map<BlockPos, BlockIngredient> out = getBlocks(facing);
        out.values().removeIf(i -> i == BlockIngredient.AIR || i == BlockIngredient.ANY);
        return out;
    }
}

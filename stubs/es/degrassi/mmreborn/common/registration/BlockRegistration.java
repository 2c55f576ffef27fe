// Stand-in for MMR's BlockRegistration: the registered controller block.
package es.degrassi.mmreborn.common.registration;

import es.degrassi.mmreborn.common.block.BlockController;
import java.util.function.Supplier;

public final class BlockRegistration {
    private static final BlockController CONTROLLER_BLOCK = new BlockController();
    public static final Supplier<BlockController> CONTROLLER = () -> CONTROLLER_BLOCK;

    private BlockRegistration() {}
}

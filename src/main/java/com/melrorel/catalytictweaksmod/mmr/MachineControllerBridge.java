/*
 * Gives access to a controller's set of hidden block positions and a flag saying whether hiding
 * applies.
 */
package com.melrorel.catalytictweaksmod.mmr;

import java.util.Set;

import net.minecraft.core.BlockPos;

public interface MachineControllerBridge {
    void setHiddenPositions(Set<BlockPos> positions, boolean demandCheck);

    Set<BlockPos> getHiddenPositions();

    boolean shouldHide();
}

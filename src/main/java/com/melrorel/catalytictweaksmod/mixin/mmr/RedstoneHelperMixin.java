/*
 * Replaces the mod's redstone lookup so each machine block entity reports the strongest redstone
 * signal it receives, from 0 to 15. getReceivingRedstone picks a strategy by entity type:
 * controllers use controllerSignal, which ignores neighbours that touch a redstone port; several
 * hatch, tank and inventory types use the level's best neighbour signal; redstone ports use
 * portSignal, which also looks one block further out. Both helpers reuse two mutable positions
 * across their loops and return as soon as the maximum of 15 is reached.
 */
package com.melrorel.catalytictweaksmod.mixin.mmr;

import es.degrassi.mmreborn.common.entity.EffectDispenserEntity;
import es.degrassi.mmreborn.common.entity.FuelTankEntity;
import es.degrassi.mmreborn.common.entity.MachineControllerEntity;
import es.degrassi.mmreborn.common.entity.RedstonePortEntity;
import es.degrassi.mmreborn.common.entity.base.ColorableMachineEntity;
import es.degrassi.mmreborn.common.entity.base.EnergyHatchEntity;
import es.degrassi.mmreborn.common.entity.base.ExperienceHatchEntity;
import es.degrassi.mmreborn.common.entity.base.FluidTankEntity;
import es.degrassi.mmreborn.common.entity.base.TileInventory;
import es.degrassi.mmreborn.common.util.RedstoneHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = RedstoneHelper.class, remap = false)
public abstract class RedstoneHelperMixin {

    /**
     * Cached once, since an enum's values() returns a fresh array on every call.
     */
    @Unique private static final Direction[] CT_DIRS = Direction.values();
    /**
     * The highest redstone power level, used as the early-exit bound for both scans.
     */
    @Unique private static final int CT_MAX_SIGNAL = 15;

    /**
     * @reason Compute the received redstone signal with fewer block checks
     */
    @Overwrite
    public static int getReceivingRedstone(BlockEntity blockEntity) {
        // A missing entity, or one not placed in a level, receives no signal.
        if (blockEntity == null) return 0;
        var level = blockEntity.getLevel();
        if (level == null) return 0;

        if (blockEntity instanceof MachineControllerEntity) {
            return controllerSignal(level, blockEntity.getBlockPos());
        } else if (blockEntity instanceof FluidTankEntity
                || blockEntity instanceof EnergyHatchEntity
                || blockEntity instanceof ExperienceHatchEntity
                || blockEntity instanceof FuelTankEntity
                || blockEntity instanceof EffectDispenserEntity
                || blockEntity instanceof TileInventory) {
            return level.getBestNeighborSignal(blockEntity.getBlockPos());
        } else if (blockEntity instanceof RedstonePortEntity) {
            return portSignal(level, blockEntity.getBlockPos());
        }
        // Any other entity type, including other machine parts, always reports 0.
        return 0;
    }

    @Unique
    private static int controllerSignal(Level level, BlockPos origin) {
        // Reuse these for every iteration to create no garbage
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos neighbor = new BlockPos.MutableBlockPos();
        int max = 0;

        for (Direction dir : CT_DIRS) {
            pos.setWithOffset(origin, dir);
            int signal = level.getSignal(pos, dir);

            // The port check only runs when the signal would raise the maximum, which saves
            // block-entity lookups. A powered neighbour that sits beside a redstone port is
            // skipped, so a port's output does not feed back into the controller.
            if (signal > max && !hasAdjacentPort(level, pos, neighbor)) {
                max = signal;
                // With neighbour signals of 3, 15 and 7 in that order, the scan returns 15 at the
                // second face and the remaining faces are never read.
                if (max >= CT_MAX_SIGNAL) return CT_MAX_SIGNAL; // Early exit if max possible signal found
            }
        }
        return max;
    }

    @Unique
    private static boolean hasAdjacentPort(Level level, BlockPos pos, BlockPos.MutableBlockPos scratch) {
        // scratch is the caller's reusable position, overwritten on each of the six faces.
        for (Direction d : CT_DIRS) {
            scratch.setWithOffset(pos, d);
            if (level.getBlockEntity(scratch) instanceof RedstonePortEntity) return true;
        }
        return false;
    }

    /**
     * Strongest signal around a redstone port, also checking the neighbours of each adjacent block.
     */
    @Unique
    private static int portSignal(Level level, BlockPos origin) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos neighbor = new BlockPos.MutableBlockPos();
        int max = 0;

        for (Direction dir : CT_DIRS) {
            pos.setWithOffset(origin, dir);
            int signal = level.getSignal(pos, dir);

            // Unlike the controller, the port counts a direct neighbour's signal without checking
            // for adjacent ports.
            if (signal > max) {
                max = signal;
                if (max >= CT_MAX_SIGNAL) return CT_MAX_SIGNAL;
            }

            // check around block source
            for (Direction d2 : CT_DIRS) {
                // This inner loop covers the six blocks around each adjacent block, so a port
                // reads up to 36 extra positions on top of its 6 direct neighbours.
                neighbor.setWithOffset(pos, d2);
                int s = level.getSignal(neighbor, d2);
                // Signals read at a ColorableMachineEntity position are ignored.
                if (s > max && !(level.getBlockEntity(neighbor) instanceof ColorableMachineEntity)) {
                    max = s;
                    if (max >= CT_MAX_SIGNAL) return CT_MAX_SIGNAL;
                }
            }
        }
        return max;
    }
}

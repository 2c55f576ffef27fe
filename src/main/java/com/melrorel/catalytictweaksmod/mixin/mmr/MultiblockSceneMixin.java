package com.melrorel.catalytictweaksmod.mixin.mmr;

import com.lowdragmc.lowdraglib2.utils.virtuallevel.DummyWorld;

import es.degrassi.mmreborn.api.PartialBlockState;
import es.degrassi.mmreborn.common.block.BlockController;
import es.degrassi.mmreborn.common.entity.MachineControllerEntity;
import es.degrassi.mmreborn.common.integration.xei.MultiblockScene;
import es.degrassi.mmreborn.common.machine.DynamicMachine;
import es.degrassi.mmreborn.common.registration.BlockRegistration;
import es.degrassi.mmreborn.common.util.CycleTimer;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

/**
 * MultiblockScene tick for MMR.
 * Updates blocks on the 3D multiblock structural preview at most once per second.
 */
@Pseudo
@Mixin(value = MultiblockScene.class, remap = false)
public abstract class MultiblockSceneMixin {

    @Shadow
    public static CycleTimer blockTimer;
    
    /**
     * The preview always puts the controller at the scene origin.
     */
    private static final BlockPos CONTROLLER_POS = new BlockPos(0, 0, 0);
    
    /**
     * One throttle per preview scene. A scene not yet listed counts as 0, so its first call always
     * passes the check.
     */
    private static final Map<DummyWorld, Long> lastCheckTimes = new WeakHashMap<>();

    /**
     * @reason Only cycle the preview blocks on 1 second intervals
     */
    @Overwrite
    public static void tick(DummyWorld scene, DynamicMachine structure) {
        // Keep the timer ticking on every call
        blockTimer.onDraw();
        
        // Restrict the block updates to once per second (1000ms)
        long now = System.currentTimeMillis();
        // Skipped calls have already advanced the timer, so each update picks the option that is
        // current at that moment. Example: calls at 0 ms and 400 ms both return here after the
        // first update; the next update happens at 1000 ms or later.
        if (now - lastCheckTimes.getOrDefault(scene, 0L) < 1000) return;
        lastCheckTimes.put(scene, now);

        // Iterate over the structure's pattern blocks and cycle those with several options
        structure.getPattern()
                        .getBlocksFiltered(Direction.NORTH)
                        .forEach((pos, ing) -> {
                            List<PartialBlockState> allOptions = ing.getAll();
                            // Positions with a single option are never rewritten and keep whatever
                            // block they already have.
                            if (allOptions.size() <= 1) return;

                            PartialBlockState partialState = blockTimer.get(allOptions);
                            if (partialState == null) return;

                            BlockState newState = partialState.getBlockState();
                            BlockState currentState = scene.getBlockState(pos);

                            // BlockState instances are shared per state, so reference comparison
                            // is enough. This skips a setBlock when the block has not changed.
                            if (currentState != newState) {
                                // Flag 2 sends the change to clients without neighbour updates.
                                scene.setBlock(pos, newState, 2);
                            }
                        });

        // Only set the controller block if it's missing or bound to another machine
        if (!(scene.getBlockEntity(CONTROLLER_POS) instanceof MachineControllerEntity e) || !structure.getRegistryName().equals(e.getId())) {
            // The block entity only exists after setBlock, so the machine id can only be assigned
            // afterwards.
            BlockState controllerState = BlockRegistration.CONTROLLER.get().defaultBlockState();
            scene.setBlock(CONTROLLER_POS, controllerState, 2);

            if (scene.getBlockEntity(CONTROLLER_POS) instanceof MachineControllerEntity controllerEntity) {
                controllerEntity.setMachine(structure.getRegistryName());
            }
        }

    }
}

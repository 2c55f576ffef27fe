/*
 * Works out which chunks a multiblock machine covers, trims that set to a maximum by distance from
 * the controller, and force-loads or releases those chunks through one ticket controller.
 * footprint produces the full set, limited cuts it down, and apply adds or removes the tickets
 * keyed by the owner block position, so releasing needs the same owner and chunk set that were
 * added. Tickets are requested as ticking, and saved ones are dropped on load while force-loading
 * is switched off in the config.
 */
package com.melrorel.catalytictweaksmod.mmr;

import com.melrorel.catalytictweaksmod.Config;
import com.melrorel.catalytictweaksmod.melrorel;

import es.degrassi.mmreborn.api.BlockIngredient;
import es.degrassi.mmreborn.common.machine.DynamicMachine;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.neoforge.common.world.chunk.RegisterTicketControllersEvent;
import net.neoforged.neoforge.common.world.chunk.TicketController;

public final class MMRChunkLoader {

    // Drops all saved block tickets on load when force-loading is disabled in the config.
    public static final TicketController CONTROLLER = new TicketController(
            ResourceLocation.fromNamespaceAndPath("catalytictweaksmod", "machines"),
            (level, helper) -> {
                // When force-loading is enabled, saved tickets are left untouched and keep the
                // chunks loaded.
                if (Config.FORCE_LOAD_ENABLED.get()) return;
                helper.getBlockTickets().keySet().forEach(helper::removeAllTickets);
            }
    );

    private MMRChunkLoader() {}

    /**
     * Must run during the ticket-controller registration event, before any forceChunk call on
     * CONTROLLER.
     */
    public static void register(RegisterTicketControllersEvent event) {
        event.register(CONTROLLER);
    }

    /**
     * Starts with the controller's own chunk, so the result is never empty; pattern keys are
     * offsets from ctrl, already rotated for facing.
     */
    public static Set<ChunkPos> footprint(DynamicMachine machine, BlockPos ctrl, Direction facing) {
        var out = new HashSet<ChunkPos>();
        out.add(new ChunkPos(ctrl));
        for (var entry : machine.getPattern().getBlocks(facing).entrySet()) {
            var ing = entry.getValue();
            // Null, air and any-block entries are skipped, so only positions that need a specific
            // block add chunks.
            if (ing == null || ing.equals(BlockIngredient.AIR) || ing.equals(BlockIngredient.ANY)) continue;
            var p = entry.getKey();
            // The addition binds tighter than the shift, so the absolute block coordinate is
            // shifted, e.g. ctrl x 30 plus offset 5 gives 35 >> 4 = chunk 2, and the arithmetic
            // shift floors negatives, so -1 gives chunk -1.
            out.add(new ChunkPos(ctrl.getX() + p.getX() >> 4, ctrl.getZ() + p.getZ() >> 4));
        }
        return out;
    }

    public static Set<ChunkPos> limited(Set<ChunkPos> full, BlockPos ctrl, int max,
                                        ResourceLocation machineId) {
        // Returns the same set instance when within the limit; with max 0 and a non-empty set, the
        // result is empty.
        if (full.size() <= max) return full;
        var origin = new ChunkPos(ctrl);
        var sorted = full.stream()
                .sorted(Comparator.comparingInt(c -> {
                    // Ranks by squared chunk distance, e.g. origin (1,1) and chunk (3,2) give 4 +
                    // 1 = 5; order among ties follows the set's iteration order.
                    int dx = c.x - origin.x, dz = c.z - origin.z;
                    return dx * dx + dz * dz;
                }))
                .limit(max).toList();
        melrorel.LOGGER.warn(
                "Machine {} touches {} chunks but the limit is {}, only the {} closest "
                        + "to the controller will be force-loaded.",
                machineId, full.size(), max, max);
        return new HashSet<>(sorted);
    }

    public static void apply(ServerLevel level, BlockPos owner, Set<ChunkPos> chunks, boolean add) {
        // owner is the ticket key, so removing with add false must use the same owner.
        for (var c : chunks) CONTROLLER.forceChunk(level, owner, c.x, c.z, add, true);
    }
}

// Stand-in for Ars Nouveau's ParticleUtil: records the follow-projectile particles asked for.
package com.hollingsworth.arsnouveau.client.particle;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class ParticleUtil {
    // Stand-in: each call as {from, to}.
    public static final List<BlockPos[]> FOLLOW_PROJECTILES = new ArrayList<>();

    public static void spawnFollowProjectile(Level level, BlockPos from, BlockPos to, ParticleColor color) {
        FOLLOW_PROJECTILES.add(new BlockPos[] {from, to});
    }
}

package com.melrorel.catalytictweaksmod.mixin.mmr.ars;

import es.degrassi.mmreborn.common.entity.base.IServerTickEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Pseudo-mixin — {@code @Pseudo} so this is a no-op when MMR isn't
 * installed.
 *
 * Replaces the source hatch's source removal and its server tick, which moves
 * Source between the hatch and its linked endpoints.
 *
 * Targets {@code es.degrassi.mmreborn.ars.common.entity.base.SourceHatchEntity}.
 */
@Pseudo
@Mixin(targets = "es.degrassi.mmreborn.ars.common.entity.base.SourceHatchEntity", remap = false)
public abstract class SourceHatchEntityMixin implements IServerTickEntity {

    @Shadow private com.hollingsworth.arsnouveau.common.capability.SourceStorage tank;
    @Shadow private net.minecraft.core.BlockPos toPos;
    @Shadow private net.minecraft.core.BlockPos fromPos;

    @Shadow public abstract com.hollingsworth.arsnouveau.common.capability.SourceStorage getTank();
    @Shadow public abstract void tickInventory();
    @Shadow public abstract void setToPos(net.minecraft.core.BlockPos pos);
    @Shadow public abstract void setFromPos(net.minecraft.core.BlockPos pos);
    @Shadow public abstract int transferSource(com.hollingsworth.arsnouveau.api.source.ISourceCap handlerFrom, com.hollingsworth.arsnouveau.api.source.ISourceCap handlerTo);

    /**
     * Drains the underlying SourceStorage directly.
     */
    @Overwrite(remap = false)
    public int removeSource(int source) {
        // Passing false for simulate removes the Source for real. The return value is the amount
        // actually removed.
        return this.tank.extractSource(source, false);
    }

    /**
     * Every 20 ticks on the server, pulls Source from {@code fromPos} and
     * pushes Source to {@code toPos}; an endpoint that no longer exposes a
     * source cap is cleared.
     *
     * <p>Endpoints are resolved through {@link #resolveCap}: Ars's block capability
     * first, then the storage of an {@code AbstractSourceMachine} block entity.
     */
    @Override
    @Overwrite(remap = false)
    public void doRestrictedTick() {
        net.minecraft.world.level.block.entity.BlockEntity self = (net.minecraft.world.level.block.entity.BlockEntity) (Object) this;
        net.minecraft.world.level.Level level = self.getLevel();
        net.minecraft.core.BlockPos worldPosition = self.getBlockPos();
        // The inherited tick and tickInventory run before the side and interval checks, so they
        // run on every call.
        IServerTickEntity.super.doRestrictedTick();
        this.tickInventory();
        if (level == null || level.isClientSide) return;
        // Source moves only every 20 game ticks. For example, tick 40 transfers and tick 41 does
        // not.
        if (level.getGameTime() % 20L != 0) return;
        // An endpoint in an unloaded chunk is skipped, not cleared, so the link survives
        // unloading.
        if (this.fromPos != null && level.isLoaded(this.fromPos)) {
            com.hollingsworth.arsnouveau.api.source.ISourceCap source = resolveCap(level, fromPos);
            if (source == null) {
                // The link is cleared and synced so clients see it removed.
                setFromPos(null);
                sync(self, level);
            } else if (transferSource(source, getTank()) > 0) {
                com.hollingsworth.arsnouveau.client.particle.ParticleUtil.spawnFollowProjectile(level, fromPos, worldPosition, com.hollingsworth.arsnouveau.client.particle.ParticleColor.defaultParticleColor());
            }
        }
        if (this.toPos != null && level.isLoaded(this.toPos)) {
            com.hollingsworth.arsnouveau.api.source.ISourceCap dest = resolveCap(level, toPos);
            if (dest == null) {
                setToPos(null);
                sync(self, level);
            } else if (transferSource(getTank(), dest) > 0) {
                com.hollingsworth.arsnouveau.client.particle.ParticleUtil.spawnFollowProjectile(level, worldPosition, toPos, com.hollingsworth.arsnouveau.client.particle.ParticleColor.defaultParticleColor());
            }
        }
    }

    private static void sync(net.minecraft.world.level.block.entity.BlockEntity be, net.minecraft.world.level.Level level) {
        be.setChanged();
        net.minecraft.world.level.block.state.BlockState state = be.getBlockState();
        // Flag 3 updates neighbours and sends the change to clients.
        level.sendBlockUpdated(be.getBlockPos(), state, state, 3);
    }

    private static com.hollingsworth.arsnouveau.api.source.ISourceCap resolveCap(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) {
        com.hollingsworth.arsnouveau.api.source.ISourceCap cap =
                level.getCapability(com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry.SOURCE_CAPABILITY, pos, null);
        if (cap != null) return cap;
        return level.getBlockEntity(pos) instanceof com.hollingsworth.arsnouveau.api.source.AbstractSourceMachine m
                ? m.getSourceStorage() : null;
    }
}

/*
 * Replaces three capability checks on the Pipez Upgrade enum. Whether each upgrade tier may change
 * redstone mode, distribution mode or filter then comes from Config fields instead of the enum's
 * own logic. Each overwritten method switches on the enum constant and returns the matching Config
 * boolean. The switches list all five tier constants and have no default branch.
 */
package com.melrorel.catalytictweaksmod.mixin.pipez;

import com.melrorel.catalytictweaksmod.Config;

import de.maxhenkel.pipez.Upgrade;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Pseudo;

@Pseudo
@Mixin(Upgrade.class)
public class PipezMixin {
    /**
     * @reason Allow config to override can change redstone mode
     */
    @Overwrite
    public boolean canChangeRedstoneMode() {
        // The cast through Object is needed because the compiler sees the mixin class, while at
        // runtime this is the Upgrade constant itself.
        var self = (Upgrade) (Object) this;
        // Config is read on every call, so a changed value applies from the next check on.
        return switch (self) {
            case BASIC -> Config.basicCanChangeRedstoneMode;
            case IMPROVED -> Config.improvedCanChangeRedstoneMode;
            case ADVANCED -> Config.advancedCanChangeRedstoneMode;
            case ULTIMATE -> Config.ultimateCanChangeRedstoneMode;
            case INFINITY -> Config.infinityCanChangeRedstoneMode;
        };
    }

    /**
     * @reason Allow config to override can change distribution mode
     */
    @Overwrite
    public boolean canChangeDistributionMode() {
        var self = (Upgrade) (Object) this;
        return switch (self) {
            case BASIC -> Config.basicCanChangeDistribution;
            case IMPROVED -> Config.improvedCanChangeDistribution;
            case ADVANCED -> Config.advancedCanChangeDistribution;
            case ULTIMATE -> Config.ultimateCanChangeDistribution;
            case INFINITY -> Config.infinityCanChangeDistribution;
        };
    }

    /**
     * @reason Allow config to override can change filter
     */
    @Overwrite
    public boolean canChangeFilter() {
        var self = (Upgrade) (Object) this;
        return switch (self) {
            case BASIC -> Config.basicCanChangeFilter;
            case IMPROVED -> Config.improvedCanChangeFilter;
            case ADVANCED -> Config.advancedCanChangeFilter;
            case ULTIMATE -> Config.ultimateCanChangeFilter;
            case INFINITY -> Config.infinityCanChangeFilter;
        };
    }
}

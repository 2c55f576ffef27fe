// Stand-in for Pipez's Upgrade tiers: only what this mod calls.
package de.maxhenkel.pipez;

public enum Upgrade {
    BASIC(false, false, false),
    IMPROVED(true, false, false),
    ADVANCED(true, true, false),
    ULTIMATE(true, true, true),
    INFINITY(true, true, true);

    private final boolean redstoneMode;
    private final boolean distributionMode;
    private final boolean filter;

    Upgrade(boolean redstoneMode, boolean distributionMode, boolean filter) {
        this.redstoneMode = redstoneMode;
        this.distributionMode = distributionMode;
        this.filter = filter;
    }

    public boolean canChangeRedstoneMode() {
        return redstoneMode;
    }

    public boolean canChangeDistributionMode() {
        return distributionMode;
    }

    public boolean canChangeFilter() {
        return filter;
    }
}

// Stand-in for the energy store behind MMR's EnergyComponent.
package es.degrassi.mmreborn.common.manager.handler;

public class EnergyHandler {
    private final long stored;

    public EnergyHandler(long stored) {
        this.stored = stored;
    }

    public long getEnergyStored() {
        return stored;
    }
}

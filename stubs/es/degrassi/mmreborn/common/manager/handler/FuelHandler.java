// Stand-in for the fuel store behind MMR's FuelComponent.
package es.degrassi.mmreborn.common.manager.handler;

public class FuelHandler {
    private final long fuel;

    public FuelHandler(long fuel) {
        this.fuel = fuel;
    }

    public long getFuel() {
        return fuel;
    }
}

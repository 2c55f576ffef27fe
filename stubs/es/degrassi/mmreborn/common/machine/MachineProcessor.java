// Stand-in for MMR's controller processor: counts how often the machine inventory was flagged as changed.
package es.degrassi.mmreborn.common.machine;

public class MachineProcessor {
    private int inventoryChanges;

    public void setMachineInventoryChanged() {
        inventoryChanges++;
    }

    public int getInventoryChanges() {
        return inventoryChanges;
    }
}

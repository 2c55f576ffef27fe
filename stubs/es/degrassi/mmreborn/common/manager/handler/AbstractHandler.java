// Stand-in for MMR's handler base class: a list of slots under one slot limit.
package es.degrassi.mmreborn.common.manager.handler;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractHandler<S> {
    private final int slotLimit;
    protected final List<S> inventory = new ArrayList<>();

    protected AbstractHandler(int slotLimit) {
        this.slotLimit = slotLimit;
    }

    public int getSlotLimit() {
        return slotLimit;
    }

    public List<S> getInventory() {
        return inventory;
    }
}

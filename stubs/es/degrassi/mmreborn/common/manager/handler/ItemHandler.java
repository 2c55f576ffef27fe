// Stand-in for MMR's item handler: item slots, each built with the handler's slot limit as capacity.
package es.degrassi.mmreborn.common.manager.handler;

import es.degrassi.mmreborn.common.manager.handler.slot.ItemSlot;
import java.util.List;

public class ItemHandler extends AbstractHandler<ItemSlot> {
    public ItemHandler(int slots, int slotLimit) {
        super(slotLimit);
        for (int i = 0; i < slots; i++) inventory.add(new ItemSlot(slotLimit));
    }

    public List<ItemSlot> getInputs() {
        return inventory;
    }
}

// Stand-in for MMR's ItemBusSize: the item bus tiers and their slot counts.
package es.degrassi.mmreborn.common.block.prop;

public enum ItemBusSize {
    TINY(1),
    SMALL(4),
    NORMAL(6),
    REINFORCED(9),
    BIG(12),
    HUGE(16),
    LUDICROUS(32);

    private final int slots;

    ItemBusSize(int slots) {
        this.slots = slots;
    }

    public int getSlotCount() {
        return slots;
    }
}

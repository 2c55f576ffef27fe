// Stand-in for MMR's AbstractSlot: a handler slot with a capacity.
package es.degrassi.mmreborn.common.manager.handler.slot;

public abstract class AbstractSlot<T> {
    private final T capacity;

    protected AbstractSlot(T capacity) {
        this.capacity = capacity;
    }

    public T getCapacity() {
        return capacity;
    }
}

// Stand-in for MMR's MachineComponent: one part of a machine, with its type, IO mode and contents.
package es.degrassi.mmreborn.common.machine;

import es.degrassi.mmreborn.common.crafting.ComponentType;

public abstract class MachineComponent<T> {
    private final IOType ioType;

    public MachineComponent(IOType ioType) {
        this.ioType = ioType;
    }

    public IOType getIOType() {
        return ioType;
    }

    public abstract ComponentType<T> getComponentType();

    public abstract T getContainerProvider();

    public <C extends MachineComponent<T>> boolean canMerge(C c) {
        return false;
    }

    public <C extends MachineComponent<T>> C merge(C c) {
        throw new UnsupportedOperationException("cannot merge " + getClass().getSimpleName());
    }
}

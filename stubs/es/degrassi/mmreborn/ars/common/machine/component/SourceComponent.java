// Stand-in for MMR Ars's SourceComponent: a machine component over a SourceStorage.
package es.degrassi.mmreborn.ars.common.machine.component;

import com.hollingsworth.arsnouveau.common.capability.SourceStorage;
import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;

public class SourceComponent extends MachineComponent<SourceStorage> {
    public static final ComponentType<SourceStorage> TYPE = new ComponentType<>();

    private final SourceStorage handler;

    public SourceComponent(SourceStorage handler, IOType ioType) {
        super(ioType);
        this.handler = handler;
    }

    @Override
    public ComponentType<SourceStorage> getComponentType() {
        return TYPE;
    }

    @Override
    public SourceStorage getContainerProvider() {
        return handler;
    }

    // Original: source components do not merge (the mod's mixin replaces this).
    @Override
    public <C extends MachineComponent<SourceStorage>> C merge(C c) {
        throw new UnsupportedOperationException("source components do not merge");
    }
}

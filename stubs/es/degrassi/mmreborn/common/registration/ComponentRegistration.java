// Stand-in for MMR's ComponentRegistration: the registered component types.
package es.degrassi.mmreborn.common.registration;

import es.degrassi.mmreborn.api.capability.EntityHandler;
import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.manager.handler.EnergyHandler;
import es.degrassi.mmreborn.common.manager.handler.FluidHandler;
import es.degrassi.mmreborn.common.manager.handler.FuelHandler;
import es.degrassi.mmreborn.common.manager.handler.ItemHandler;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class ComponentRegistration {
    public static final Supplier<ComponentType<ItemHandler>> COMPONENT_ITEM = type();
    public static final Supplier<ComponentType<FluidHandler>> COMPONENT_FLUID = type();
    public static final Supplier<ComponentType<EnergyHandler>> COMPONENT_ENERGY = type();
    public static final Supplier<ComponentType<FuelHandler>> COMPONENT_FUEL = type();
    public static final Supplier<ComponentType<Integer>> COMPONENT_REDSTONE = type();
    public static final Supplier<ComponentType<ResourceLocation>> COMPONENT_DIMENSION = type();
    public static final Supplier<ComponentType<EntityHandler>> COMPONENT_ENTITY = type();

    private ComponentRegistration() {}

    private static <T> Supplier<ComponentType<T>> type() {
        ComponentType<T> type = new ComponentType<>();
        return () -> type;
    }
}

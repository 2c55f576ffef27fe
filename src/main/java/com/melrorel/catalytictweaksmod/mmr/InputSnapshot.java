/*
 * Builds a one-time summary of a machine's input components and tests recipe requirements against
 * it. Items are grouped by Item and merged when their components match. Fluid and chemical amounts
 * are totalled, energy and fuel are summed, redstone keeps the strongest signal, and the snapshot
 * also records a dimension and the entity handlers. The constructor gathers everything first and
 * only then computes a 64-bit signature, so the signature reflects exactly the state the queries
 * read. calculateMatches gives how many times one requirement could be met, and contains says
 * whether it can be met at least once; neither changes the snapshot.
 */
package com.melrorel.catalytictweaksmod.mmr;

import com.melrorel.catalytictweaksmod.Config;

import es.degrassi.mmreborn.api.capability.EntityHandler;
import es.degrassi.mmreborn.api.crafting.requirement.IRequirement;
import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.crafting.requirement.RequirementDimension;
import es.degrassi.mmreborn.common.crafting.requirement.RequirementEnergy;
import es.degrassi.mmreborn.common.crafting.requirement.RequirementEnergyPerTick;
import es.degrassi.mmreborn.common.crafting.requirement.RequirementFluid;
import es.degrassi.mmreborn.common.crafting.requirement.RequirementFuel;
import es.degrassi.mmreborn.common.crafting.requirement.RequirementItem;
import es.degrassi.mmreborn.common.crafting.requirement.RequirementRedstone;
import es.degrassi.mmreborn.common.crafting.requirement.entity.RequirementEntity;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.component.DimensionComponent;
import es.degrassi.mmreborn.common.machine.component.EnergyComponent;
import es.degrassi.mmreborn.common.machine.component.EntityComponent;
import es.degrassi.mmreborn.common.machine.component.FluidComponent;
import es.degrassi.mmreborn.common.machine.component.FuelComponent;
import es.degrassi.mmreborn.common.machine.component.ItemComponent;
import es.degrassi.mmreborn.common.machine.component.RedstoneComponent;
import es.degrassi.mmreborn.common.manager.handler.FluidHandler;
import es.degrassi.mmreborn.common.registration.ComponentRegistration;
import es.degrassi.mmreborn.mekanism.common.crafting.requirement.RequirementChemical;
import es.degrassi.mmreborn.mekanism.common.machine.component.ChemicalComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

public class InputSnapshot {

    /**
     * Holds one entry per distinct component set of an Item, with the counts of equal stacks
     * summed into that entry.
     */
    private final Map<Item, List<ItemStack>> itemsByType = new HashMap<>();
    /**
     * Sums are kept as long, so many large tanks of one fluid add up without overflowing int.
     */
    private final Map<Fluid, Long> fluidTotals = new HashMap<>();
    private final Map<Chemical, Long> chemicalTotals = new HashMap<>();
    private long energyStored = 0;
    private long fuelStored = 0;
    /**
     * Holds the strongest signal among redstone inputs, not a sum. Zero means no signal, which is
     * also the result when there are no redstone inputs.
     */
    private int redstoneStored = 0;
    /**
     * Stays null when no dimension component exists, and then every dimension requirement fails.
     */
    private ResourceLocation currentDimension;
    /**
     * Only the number of handlers feeds the signature, and only whether the list is empty feeds
     * the queries.
     */
    private final List<EntityHandler> entityHandlers = new ArrayList<>();
    private long signature = 0;

    public InputSnapshot(IComponentManager manager) {
        // This must run before computeSignature. In the other order the signature would hash the
        // empty initial state.
        this.aggregateInputs(manager);
        this.signature = this.computeSignature();
    }

    public Set<Item> presentItems() {
        // Returns the map's live key set, not a copy, so removing from it would change the
        // snapshot.
        return this.itemsByType.keySet();
    }

    public Set<Fluid> presentFluids() {
        return this.fluidTotals.keySet();
    }

    public Set<Chemical> presentChemicals() {
        return this.chemicalTotals.keySet();
    }

    /**
     * Returns 64-bit fingerprint of the snapshot.
     *
     * @return input snapshot signature
     */
    public long getSignature() {
        return this.signature;
    }

    /**
     * Map entries are combined with plain addition, so HashMap iteration order does not change the
     * result. The scalar fields are then folded in a fixed order with the multiply-by-31 step.
     * Arithmetic wraps on overflow. Equal snapshots give equal signatures, but different snapshots
     * may share one.
     */
    private long computeSignature() {
        long h = 17L;

        for (var e : this.itemsByType.entrySet()) {
            long itemHash = e.getKey().hashCode();
            for (ItemStack s : e.getValue()) {
                // Within one Item the stack terms are also summed, so their order does not matter.
                // For example, stacks of 40 and 24 with component hashes a and b add 31*40 + 31*24
                // + a + b = 1984 + a + b to the Item's own hash.
                itemHash += 31L * s.getCount() + s.getComponents().hashCode();
            }
            // Items, fluids and chemicals each use their own fixed multiplier, so equal key hashes
            // from two kinds give different contributions.
            h += itemHash * 0x9E3779B97F4A7C15L;
        }

        for (var e : this.fluidTotals.entrySet()) {
            h += (e.getKey().hashCode() * 31L + e.getValue()) * -4417276706812531889L;
        }

        for (var e : this.chemicalTotals.entrySet()) {
            h += (e.getKey().hashCode() * 31L + e.getValue()) * 1609587929392839161L;
        }

        h = h * 31L + this.energyStored;
        h = h * 31L + this.fuelStored;
        h = h * 31L + this.redstoneStored;
        // A missing dimension contributes 0 rather than failing on null.
        h = h * 31L + (this.currentDimension == null ? 0 : this.currentDimension.hashCode());
        h = h * 31L + this.entityHandlers.size();
        return h;
    }

    /**
     * Each component type is read in turn from the manager's INPUT components. The raw
     * ComponentType casts fit the generic getComponents signature, and the instanceof checks pass
     * over objects of any other class. One catch surrounds all eight reads and discards the
     * exception, so an exception stops the remaining categories from being read. The snapshot then
     * keeps only what was gathered before it, and no error reaches the caller.
     */
    private void aggregateInputs(IComponentManager manager) {
        try {
            manager.getComponents((ComponentType) ComponentRegistration.COMPONENT_ITEM.get(), IOType.INPUT)
                    .forEach(comp -> {
                        if (comp instanceof ItemComponent itemComp) {
                            itemComp.getContainerProvider().getInputs().forEach(slot -> {
                                ItemStack stack = slot.getItemStack();
                                // Empty slots are skipped, so they add no map key and no signature
                                // term.
                                if (!stack.isEmpty()) {
                                    this.addStackToSnapshot(stack);
                                }
                            });
                        }
                    });

            manager.getComponents((ComponentType) ComponentRegistration.COMPONENT_FLUID.get(), IOType.INPUT)
                    .forEach(comp -> {
                        if (comp instanceof FluidComponent fluidComp) {
                            FluidHandler handler = fluidComp.getContainerProvider();
                            for (int i = 0; i < handler.getTanks(); i++) {
                                FluidStack stack = handler.getFluidInTank(i);
                                if (!stack.isEmpty()) {
                                    // Amounts of one fluid are summed across tanks and components;
                                    // 1000 in one tank and 500 in another give 1500.
                                    this.fluidTotals.merge(stack.getFluid(), (long) stack.getAmount(), Long::sum);
                                }
                            }
                        }
                    });

            manager.getComponents((ComponentType) ComponentRegistration.COMPONENT_ENERGY.get(), IOType.INPUT)
                    .forEach(comp -> {
                        if (comp instanceof EnergyComponent energyComp) {
                            // Energy from every input energy component is pooled into one total.
                            this.energyStored += energyComp.getContainerProvider().getEnergyStored();
                        }
                    });

            manager.getComponents((ComponentType) ComponentRegistration.COMPONENT_FUEL.get(), IOType.INPUT)
                    .forEach(comp -> {
                        if (comp instanceof FuelComponent fuelComp) {
                            this.fuelStored += fuelComp.getContainerProvider().getFuel();
                        }
                    });

            // The chemical type comes from the Mekanism addon's own ComponentRegistration, written
            // out in full because the imported class has the same simple name.
            manager.getComponents((ComponentType) es.degrassi.mmreborn.mekanism.common.registration.ComponentRegistration.COMPONENT_CHEMICAL.get(),
                    IOType.INPUT).forEach(comp -> {
                if (comp instanceof ChemicalComponent chemComp) {
                    BasicChemicalTank handler = chemComp.getContainerProvider();
                    for (int i = 0; i < handler.getChemicalTanks(); i++) {
                        ChemicalStack stack = handler.getChemicalInTank(i);
                        if (!stack.isEmpty()) {
                            this.chemicalTotals.merge(stack.getChemical(), stack.getAmount(), Long::sum);
                        }
                    }
                }
            });

            manager.getComponents((ComponentType) ComponentRegistration.COMPONENT_REDSTONE.get(), IOType.INPUT)
                    .forEach(comp -> {
                        if (comp instanceof RedstoneComponent redstoneComp) {
                            int signal = redstoneComp.getContainerProvider();
                            // Keeps the maximum, so signals of 5 and 12 record 12.
                            if (signal > this.redstoneStored) {
                                this.redstoneStored = signal;
                            }
                        }
                    });

            manager.getComponents((ComponentType) ComponentRegistration.COMPONENT_DIMENSION.get(), IOType.INPUT)
                    .forEach(comp -> {
                        if (comp instanceof DimensionComponent dimComp) {
                            // Each dimension component overwrites the previous one, so the last in
                            // the manager's list wins.
                            this.currentDimension = dimComp.getContainerProvider();
                        }
                    });

            manager.getComponents((ComponentType) ComponentRegistration.COMPONENT_ENTITY.get(), IOType.INPUT)
                    .forEach(comp -> {
                        if (comp instanceof EntityComponent entityComp) {
                            this.entityHandlers.add(entityComp.getContainerProvider());
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    private void addStackToSnapshot(ItemStack newStack) {
        // Stacks are grouped by Item first, so merging only scans stacks of the same Item.
        List<ItemStack> list = this.itemsByType.computeIfAbsent(newStack.getItem(), k -> new ArrayList<>(2));

        for (ItemStack existing : list) {
            if (ItemStack.isSameItemSameComponents(existing, newStack)) {
                existing.setCount(existing.getCount() + newStack.getCount());
                return;
            }
        }

        // The first stack of each kind is copied before later counts are added to it, so setCount
        // never touches a real slot stack.
        list.add(newStack.copy());
    }

    /**
     * Count how many stored items match any of the ingredient's stacks.
     *
     * @param recipeStacks the ItemStack array in ingredient
     * @return the total count of matching stored items
     */
    private long countItems(ItemStack[] recipeStacks) {
        // With no items at all, the result is 0 without walking the recipe stacks.
        if (this.itemsByType.isEmpty()) {
            return 0;
        }

        long total = 0;
        // For a loose-match item, all stored stacks of that Item count whatever their components.
        // A repeat of a loose item is skipped: stacks of 40 and 24 listed three times give 64, not
        // 192.
        Set<Item> countedLoose = new HashSet<>();

        for (ItemStack recipeStack : recipeStacks) {
            Item item = recipeStack.getItem();
            List<ItemStack> inventory = this.itemsByType.get(item);

            if (inventory != null) {
                if (Config.LOOSE_MATCH_SET.contains(item)) {
                    if (countedLoose.add(item)) {
                        for (ItemStack inv : inventory) {
                            total += inv.getCount();
                        }
                    }
                } else {
                    // Here a stored stack counts only when its components equal those of the
                    // recipe stack.
                    for (ItemStack inv : inventory) {
                        if (ItemStack.isSameItemSameComponents(recipeStack, inv)) {
                            total += inv.getCount();
                        }
                    }
                }
            }
        }

        return total;
    }

    /**
     * Calculate times we can bulk craft given one single requirement.
     *
     * @param requirement the requirements for one single crafting recipe.
     * @return the maximum times we can craft with this requirement.
     */
    public int calculateMatches(IRequirement<?, ?> requirement) {
        // Count-based branches divide what is available by the amount needed per craft, rounding
        // down. A zero requirement returns Integer.MAX_VALUE instead of dividing by zero.
        // Pass-or-fail requirements return either Integer.MAX_VALUE or 0. They never lower a
        // count, but they can block it. Unhandled requirement types also return Integer.MAX_VALUE.
        if (requirement instanceof RequirementItem itemReq) {
            SizedIngredient sized = itemReq.getIngredient();
            int requiredCount = sized.count();
            if (requiredCount == 0) {
                return Integer.MAX_VALUE;
            }
            long totalAvailable = this.countItems(sized.ingredient().getItems());
            // For example, 64 matching items with 5 required per craft give 64 / 5 = 12.
            return (int) (totalAvailable / requiredCount);
        }

        if (requirement instanceof RequirementFluid fluidReq) {
            SizedFluidIngredient sized = fluidReq.getIngredient();
            int requiredAmount = sized.amount();
            if (requiredAmount == 0) {
                return Integer.MAX_VALUE;
            }
            long totalAvailable = 0;
            // Fluid variants are pooled, and a variant repeating an earlier fluid is skipped.
            Set<Fluid> counted = new HashSet<>();

            for (FluidStack validStack : sized.getFluids()) {
                Fluid fluid = validStack.getFluid();
                if (counted.add(fluid)) { // Ingredients can have multiple variants of same Fluid
                    Long amount = this.fluidTotals.get(fluid);
                    if (amount != null) {
                        totalAvailable += amount;
                    }
                }
            }
            // For example, 1500 pooled units with 1000 required give 1.
            return (int) (totalAvailable / requiredAmount);
        }

        if (requirement instanceof RequirementChemical chemReq) {
            long requiredAmount = chemReq.amount;
            if (requiredAmount == 0) {
                return Integer.MAX_VALUE;
            }
            Long available = this.chemicalTotals.get(chemReq.required.getChemical());
            // Only the required chemical's own total is used; a chemical absent from the inputs
            // gives 0.
            return available == null ? 0 : (int) (available / requiredAmount);
        }

        if (requirement instanceof RequirementFuel fuelReq) {
            long requiredAmount = fuelReq.required;
            if (requiredAmount == 0) {
                return Integer.MAX_VALUE;
            }
            // For example, 900 stored fuel with 200 required gives 4.
            return (int) (this.fuelStored / requiredAmount);
        }

        if (requirement instanceof RequirementEnergy energyReq) {
            if (energyReq.getMode() == IOType.OUTPUT) {
                // Energy produced by the recipe does not draw on stored input energy, so it never
                // limits the count.
                return Integer.MAX_VALUE;
            }
            long requiredVal = energyReq.requirement;
            if (requiredVal == 0) {
                return Integer.MAX_VALUE;
            }
            return (int) (this.energyStored / requiredVal);
        }

        if (requirement instanceof RequirementEnergyPerTick energyReq) {
            long requiredEnergy = energyReq.requirementPerTick;
            if (requiredEnergy == 0) {
                return Integer.MAX_VALUE;
            }
            // Stored energy is divided by one tick's need; 10000 stored and 100 per tick give 100.
            return (int) (this.energyStored / requiredEnergy);
        }

        if (requirement instanceof RequirementRedstone redReq) {
            if (redReq.getMode() == IOType.OUTPUT) {
                return Integer.MAX_VALUE;
            }
            // A signal at or above the amount passes, as in contains.
            return this.redstoneStored >= redReq.getAmount() ? Integer.MAX_VALUE : 0;
        }

        if (requirement instanceof RequirementDimension dimReq) {
            if (this.currentDimension == null) {
                return 0;
            }
            // The inequality with blacklist acts as an exclusive or. A whitelist passes when the
            // dimension is listed, and a blacklist passes when it is not. For example, a blacklist
            // containing the current dimension gives true != true, which is false and returns 0.
            boolean match = dimReq.filter().contains(this.currentDimension) != dimReq.blacklist();
            return match ? Integer.MAX_VALUE : 0;
        }

        if (requirement instanceof RequirementEntity entityReq) {
            if (entityReq.getMode() == IOType.OUTPUT) {
                return Integer.MAX_VALUE;
            }
            // Only the presence of at least one entity handler is checked, not which entities it
            // holds.
            return this.entityHandlers.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        return Integer.MAX_VALUE;
    }

    public boolean contains(IRequirement<?, ?> requirement) {
        if (requirement.getMode() == IOType.OUTPUT) {
            // This check comes first, so output requirements of every type pass, including item
            // and fluid ones.
            return true; // Outputs are not checked against the inputs
        }

        if (requirement instanceof RequirementItem itemReq) {
            SizedIngredient ingredient = itemReq.getIngredient();
            int requiredCount = ingredient.count();
            // A zero count passes without scanning the inventory.
            if (requiredCount == 0) {
                return true;
            }
            return this.countItems(ingredient.ingredient().getItems()) >= requiredCount;
        }

        if (requirement instanceof RequirementFluid fluidReq) {
            SizedFluidIngredient ingredient = fluidReq.getIngredient();
            int amount = ingredient.amount();

            // Find a fluid with enough stored amount
            // Fluid Ingredient can have multiple forms
            for (FluidStack validStack : ingredient.getFluids()) {
                Long stored = this.fluidTotals.get(validStack.getFluid());
                if (stored != null && stored >= amount) {
                    return true;
                }
            }
            return false;
        }

        if (requirement instanceof RequirementChemical chemReq) {
            Long stored = this.chemicalTotals.get(chemReq.required.getChemical());
            // A chemical absent from the inputs fails, since its stored total is null.
            return stored != null && stored >= chemReq.amount;
        }

        if (requirement instanceof RequirementFuel fuelReq) {
            // The comparison is inclusive, so fuel exactly equal to the requirement passes.
            return this.fuelStored >= fuelReq.required;
        }

        // Stored energy at least the requirement passes, as calculateMatches counts it.
        if (requirement instanceof RequirementEnergy e) {
            return this.energyStored >= e.requirement;
        }
        if (requirement instanceof RequirementEnergyPerTick e) {
            return this.energyStored >= e.requirementPerTick;
        }

        if (requirement instanceof RequirementRedstone redReq) {
            return this.redstoneStored >= redReq.getAmount();
        }

        if (requirement instanceof RequirementDimension dimReq) {
            // A missing dimension fails before the filter is consulted, the same rule as in
            // calculateMatches.
            return this.currentDimension != null
                    && dimReq.filter().contains(this.currentDimension) != dimReq.blacklist();
        }

        // Entity requirements pass only when at least one entity handler exists; every requirement
        // type not matched above passes.
        return !(requirement instanceof RequirementEntity) || !this.entityHandlers.isEmpty();
    }
}

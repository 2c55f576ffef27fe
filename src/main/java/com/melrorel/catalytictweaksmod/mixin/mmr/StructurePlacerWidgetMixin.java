/*
 * Builds the tooltip for the controller screen's structure placer tab, changing its contents by
 * the modifier keys held. Shift with N lists the pattern's minimum block counts; Shift alone lists
 * the required blocks as cycling item rows; with neither, only the key hints appear. Control
 * without Shift then adds the machine's modifier items, and otherwise a Control hint. The
 * required-block and modifier lists are computed once per machine and held in static weak-keyed
 * caches, so later frames reuse them for as long as the machine object is still referenced
 * elsewhere.
 */
package com.melrorel.catalytictweaksmod.mixin.mmr;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.datafixers.util.Either;

import es.degrassi.mmreborn.api.BlockIngredient;
import es.degrassi.mmreborn.api.MinBlocksPredicate;
import es.degrassi.mmreborn.client.container.ControllerContainer;
import es.degrassi.mmreborn.client.item.MMRItemTooltipComponent;
import es.degrassi.mmreborn.client.screen.ControllerScreen;
import es.degrassi.mmreborn.client.screen.widget.tabs.StructurePlacerWidget;
import es.degrassi.mmreborn.common.crafting.modifier.ModifierReplacement;
import es.degrassi.mmreborn.common.entity.MachineControllerEntity;
import es.degrassi.mmreborn.common.machine.DynamicMachine;
import es.degrassi.mmreborn.common.util.CycleTimer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

@Pseudo
@Mixin(value = StructurePlacerWidget.class, remap = false)
public abstract class StructurePlacerWidgetMixin {

    @Shadow @Final private ControllerScreen parentScreen;
    @Shadow @Final public Component component;
    @Shadow @Final private static CycleTimer timer;

    /**
     * Weak keys let an entry go away once its machine object is no longer referenced; nothing else
     * ever clears or rebuilds an entry.
     */
    private static final Map<DynamicMachine, List<Map.Entry<MutableComponent, List<ItemStack>>>> REQUIRED_BLOCKS_CACHE = new WeakHashMap<>();

    private static final Map<DynamicMachine, List<Map.Entry<MutableComponent, List<ItemStack>>>> MODIFIER_CACHE = new WeakHashMap<>();

    /**
     * @reason Cache the required block and modifier lists per machine
     */
    @Overwrite
    public void gatherComponents(List<Either<FormattedText, TooltipComponent>> components) {
        // The tab's title line always comes first, even when no machine is found.
        components.add(Either.left(component));
        DynamicMachine machine = parentScreen.getMenu().getEntity().getFoundMachine();
        // Without a formed machine the tooltip is the title plus one gray line, and no key state
        // is read.
        if (machine == null) {
            components.add(Either.left(Component.translatable("modular_machinery_reborn.controller.no_machine")
                    .withStyle(ChatFormatting.GRAY)));
            return;
        }

        boolean shift = Screen.hasShiftDown();
        // N is polled as a raw key on the game window rather than through a key mapping.
        boolean nDown = InputConstants.isKeyDown(Minecraft.getInstance().getWindow().getWindow(), InputConstants.KEY_N);

        // This branch is not cached; it walks the minimum-block map on every call.
        if (shift && nDown) {
            for (Map.Entry<BlockIngredient, ?> entry : machine.getPattern().getMinBlocksPredicate().minBlocks().entrySet()) {
                BlockIngredient key = entry.getKey();
                // The bound is fetched again from the same map by key rather than taken from the
                // entry.
                MinBlocksPredicate.MinMax value = machine.getPattern().getMinBlocksPredicate().minBlocks().get(key);
                components.add(Either.left(Component.translatable("modular_machinery_reborn.controller.required.block", key.getNamesUnified().append(value.guiText()))
                        .withStyle(ChatFormatting.GRAY)));
            }
        } else if (shift) {
            // A hint for Shift+N, then the heading for the required-block rows.
            components.add(Either.left(Component.translatable("modular_machinery_reborn.controller.required.block.key", Component.translatable("modular_machinery_reborn.controller.required.shift").append(" + N").withStyle(ChatFormatting.YELLOW)).withStyle(ChatFormatting.GRAY)));
            components.add(Either.left(Component.translatable("modular_machinery_reborn.controller.required").withStyle(ChatFormatting.GRAY)));

            // First use for a machine builds the list; later calls with the same machine reuse it
            // unchanged.
            List<Map.Entry<MutableComponent, List<ItemStack>>> required = REQUIRED_BLOCKS_CACHE.get(machine);
            if (required == null) {
                required = buildRequiredBlocks(machine);
                REQUIRED_BLOCKS_CACHE.put(machine, required);
            }

            for (Map.Entry<MutableComponent, List<ItemStack>> entry : required) {
                // Each row shares the static timer, so all rows cycle their item options in step.
                MMRItemTooltipComponent tooltipComponent = new MMRItemTooltipComponent(entry.getValue(), timer);
                tooltipComponent.setComponent(Component.translatable("modular_machinery_reborn.controller.required.block", entry.getKey()).withStyle(ChatFormatting.GRAY));
                components.add(Either.right(tooltipComponent));
            }
        } else {
            // With no modifier key held, both the Shift+N and the Shift hints are shown.
            components.add(Either.left(Component.translatable("modular_machinery_reborn.controller.required.block.key", Component.translatable("modular_machinery_reborn.controller.required.shift").append(" + N").withStyle(ChatFormatting.YELLOW)).withStyle(ChatFormatting.GRAY)));
            components.add(Either.left(Component.translatable("modular_machinery_reborn.controller.required.block.key", Component.translatable("modular_machinery_reborn.controller.required.shift").withStyle(ChatFormatting.YELLOW)).withStyle(ChatFormatting.GRAY)));
        }
        // Shift takes precedence, so Shift+Control shows the Shift output followed by the Control
        // hint.
        if (Screen.hasControlDown() && !shift) {
            components.add(Either.left(
                    Component.translatable("modular_machinery_reborn.controller.modifier")
                            .withStyle(ChatFormatting.GRAY)
            ));

            // Same build-once caching as the required blocks, in a separate map.
            List<Map.Entry<MutableComponent, List<ItemStack>>> modifiers = MODIFIER_CACHE.get(machine);
            if (modifiers == null) {
                modifiers = buildModifiers(machine);
                MODIFIER_CACHE.put(machine, modifiers);
            }

            for (Map.Entry<MutableComponent, List<ItemStack>> entry : modifiers) {
                MMRItemTooltipComponent tooltipComponent = new MMRItemTooltipComponent(entry.getValue(), timer);
                tooltipComponent.setComponent(
                        Component.translatable("modular_machinery_reborn.controller.required.block", entry.getKey())
                                .withStyle(ChatFormatting.GRAY)
                );
                components.add(Either.right(tooltipComponent));
            }
        } else {
            // Shown whenever the modifier list is not.
            components.add(
                    Either.left(
                            Component.translatable(
                                    "modular_machinery_reborn.controller.required.block.key",
                                    Component.translatable("modular_machinery_reborn.controller.required.control")
                                            .withStyle(ChatFormatting.YELLOW)
                            ).withStyle(ChatFormatting.GRAY)
                    )
            );
        }
    }

    /**
     * Counts how often each pattern symbol appears across every row of every layer, in first-seen
     * order: layers ["AAB", "A C"] give A=3, B=1, space=1, C=1. Symbols that map to no ingredient
     * are then dropped. Each remaining symbol's stacks are grouped under the ingredient's rendered
     * name, and stacks of the same item within a group are combined by adding their counts.
     */
    private static List<Map.Entry<MutableComponent, List<ItemStack>>> buildRequiredBlocks(DynamicMachine machine) {
        Map<Character, Integer> counts = new LinkedHashMap<>();
        for (List<String> level : machine.getPattern().getPattern().asList()) {
            for (String row : level) {
                for (int i = 0; i < row.length(); i++) {
                    char c = row.charAt(i);
                    Integer current = counts.get(c);
                    // Adds one to the symbol's count, starting at 1 on first sight.
                    counts.put(c, current == null ? 1 : current + 1);
                }
            }
        }

        Map<Character, BlockIngredient> ingredientsBySymbol = machine.getPattern().getPattern().asMap();

        // Merge entries that share the same unified name
        Map<String, MutableComponent> keyToComponent = new LinkedHashMap<>();
        Map<String, List<ItemStack>> merged = new LinkedHashMap<>();

        for (Map.Entry<Character, Integer> countEntry : counts.entrySet()) {
            BlockIngredient ingredient = ingredientsBySymbol.get(countEntry.getKey());
            if (ingredient == null) continue;

            List<ItemStack> stacks = ingredient.getStacks(countEntry.getValue());
            MutableComponent nameComponent = ingredient.getNamesUnified();
            // Grouping is by rendered text, so two symbols whose names read the same merge into
            // one row that keeps the first symbol's component.
            String key = nameComponent.getString();

            List<ItemStack> existing = merged.get(key);
            if (existing == null) {
                existing = new ArrayList<>();
                merged.put(key, existing);
                keyToComponent.put(key, nameComponent);
            }

            for (ItemStack stack : stacks) {
                ItemStack match = null;
                for (ItemStack candidate : existing) {
                    // Matching compares the item type only, so stacks that differ only in their
                    // data are combined.
                    if (candidate.is(stack.getItem())) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    match.grow(stack.getCount());
                } else {
                    // Copied so that later grow calls change only the merged stack, not the one
                    // returned by getStacks.
                    existing.add(stack.copy());
                }
            }
        }

        List<Map.Entry<MutableComponent, List<ItemStack>>> result = new ArrayList<>(merged.size());
        for (Map.Entry<String, List<ItemStack>> entry : merged.entrySet()) {
            // A name whose ingredient gave no stacks produces no row.
            if (entry.getValue().isEmpty()) continue;
            result.add(Map.entry(keyToComponent.get(entry.getKey()), entry.getValue()));
        }
        return result;
    }

    /**
     * For each modifier, joins its description lines into one component with no separators and
     * pairs it with its ingredient's stacks, requested with a count of 1. Modifiers whose
     * ingredient yields no stacks are left out.
     */
    private static List<Map.Entry<MutableComponent, List<ItemStack>>> buildModifiers(DynamicMachine machine) {
        List<Map.Entry<MutableComponent, List<ItemStack>>> result = new ArrayList<>();
        for (ModifierReplacement modifier : machine.getPattern().getPattern().getModifiers()) {
            MutableComponent comp = Component.empty();
            for (var line : modifier.getDescriptionLines()) {
                comp.append(line);
            }
            List<ItemStack> stacks = modifier.getIngredient().getStacks(1);
            if (!stacks.isEmpty()) {
                result.add(Map.entry(comp, stacks));
            }
        }
        return result;
    }
}

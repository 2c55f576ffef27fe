/*
 * Lets item slots in a recipe view open the recipe viewer for their ingredient or, when the
 * ingredient has several alternatives, toggle a scrollable popup that lists them. The caller
 * builds one layer with createLayer and shares it, with one AtomicReference, across every bound
 * slot. The reference holds the stack list whose popup is open, so only one popup shows at a time
 * and a second click on the same slot closes it.
 */
package com.melrorel.catalytictweaksmod.mmr;

import com.lowdragmc.lowdraglib2.gui.ui.UIElement;
import com.lowdragmc.lowdraglib2.gui.ui.elements.ItemSlot;
import com.lowdragmc.lowdraglib2.gui.ui.elements.ScrollerView;
import com.lowdragmc.lowdraglib2.integration.xei.IngredientIO;

import es.degrassi.mmreborn.common.integration.xei.UnlimitedItemSlot;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.item.ItemStack;

public final class MMRPopup {

    private MMRPopup() {}

    /**
     * Full width and 60% height, placed absolutely 20 down and 5 across inside its host.
     */
    public static UIElement createLayer() {
        var layer = new UIElement();
        layer.layout(l -> l.widthPercent(100).heightPercent(60));
        MMRLayout.absolute(layer, 20, 5);
        return layer;
    }

    /**
     * Count is set to 1 on a copy, so the slot's stack is left unchanged.
     */
    private static ItemStack forRecipe(ItemStack s) {
        var c = s.copy();
        c.setCount(1);
        return c;
    }

    public static void bindSlot(ItemSlot slot, List<ItemStack> stacks,
                                UIElement host, UIElement popupLayer,
                                AtomicReference<List<ItemStack>> openFor) {
        // Empty stacks are dropped; if none remain, the slot gets no listener, and the first
        // alternative's count becomes the amount shown on every option.
        var options = stacks.stream().filter(s -> !s.isEmpty()).toList();
        if (options.isEmpty()) return;
        int required = options.getFirst().getCount();

        slot.addEventListener("mouseDown", e -> {
            // Only button 0 reacts.
            if (e.button != 0) return;

            if (options.size() == 1) {
                closePopup(host, popupLayer, openFor);
                RecipeOpener.show(forRecipe(options.getFirst()));
                return;
            }

            // Compared by identity with the original list, not the filtered one, so each binding
            // is recognised by its own list instance; any open popup is closed first, and if it
            // was this slot's the click only closes it.
            boolean closing = openFor.get() == stacks;
            closePopup(host, popupLayer, openFor);
            if (closing) return;

            var scroll = new ScrollerView();
            scroll.addClass("panel_bg");
            scroll.layout(l -> l.widthPercent(100).heightPercent(100));
            MMRLayout.rowWrap(scroll.viewContainer, 2f);

            for (var alt : options) {
                var shown = alt.copy();
                // E.g. a first alternative of count 4 makes every option show 4.
                shown.setCount(required);

                var optionSlot = new UnlimitedItemSlot();
                optionSlot.setItem(shown).xeiRecipeIngredient(IngredientIO.INPUT).xeiRecipeSlot();
                optionSlot.addEventListener("mouseDown", ev -> {
                    if (ev.button != 0) return;
                    closePopup(host, popupLayer, openFor);
                    RecipeOpener.show(forRecipe(alt));
                });

                scroll.addScrollViewChildren(optionSlot);
            }

            popupLayer.addChild(scroll);
            // The layer is attached to the host only while a popup is open and is detached again
            // in closePopup.
            host.addChild(popupLayer);
            openFor.set(stacks);
        });
    }

    private static void closePopup(UIElement host, UIElement popupLayer,
                                   AtomicReference<List<ItemStack>> openFor) {
        popupLayer.clearAllChildren();
        // Detaches only when attached, so closing with nothing open just clears the empty layer
        // and resets the reference.
        if (popupLayer.getParent() != null) host.removeChild(popupLayer);
        openFor.set(null);
    }
}

/*
 * Tells EMI to keep its overlay out of the tab strips of screens in the es.degrassi.mmreborn
 * BaseScreen hierarchy. register finds every scanned class below BaseScreen through the mod scan
 * data, loads each one that implements ITabGroupScreen, and registers an exclusion-area callback
 * for it. EMI then calls addAreas with a live screen, which reports one rectangle per visible tab.
 */
package com.melrorel.catalytictweaksmod.emi;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.widget.Bounds;

import es.degrassi.mmreborn.client.screen.widget.tabs.AutoTabWidget;
import es.degrassi.mmreborn.client.screen.widget.tabs.ITabGroupScreen;
import es.degrassi.mmreborn.client.screen.widget.tabs.TabGroupWidget;
import es.degrassi.mmreborn.client.screen.widget.tabs.TabWidget;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.ModFileScanData;

@EmiEntrypoint
public class CatalyticEmiPlugin implements EmiPlugin {

    private static final String BASE = "es.degrassi.mmreborn.client.screen.BaseScreen";

    /**
     * Open size of an AutoTabWidget, reserved for such a tab whether or not it is expanded.
     */
    private static final int OPEN_WIDTH = 58;
    private static final int OPEN_HEIGHT = 64;

    @Override
    public void register(EmiRegistry registry) {
        for (String name : findScreens()) {
            // Any failure to load or cast a class, including asSubclass on a class that is not a
            // Screen, just skips that name.
            try {
                // initialize=false loads the class without running its static initialisers.
                Class<?> cls = Class
                    .forName(name, false, CatalyticEmiPlugin.class.getClassLoader());
                // Subclasses of BaseScreen that lack the tab interface are skipped.
                if (!ITabGroupScreen.class.isAssignableFrom(cls)) continue;
                registry.addExclusionArea(
                    cls.asSubclass(Screen.class),
                    (screen, consumer) -> addAreas(screen, consumer)
                );
            } catch (Throwable ignored) {
            }
        }
    }

    // Collects every scanned class that transitively extends BASE.
    private static Set<String> findScreens() {
        // Maps each scanned superclass name to its direct subclasses; only superclasses are
        // indexed, not interfaces.
        Map<String, Set<String>> children = new HashMap<>();
        for (ModFileScanData data : ModList.get().getAllScanData()) {
            for (ModFileScanData.ClassData cd : data.getClasses()) {
                if (cd.parent() == null) continue;
                children.computeIfAbsent(cd.parent().getClassName(), k -> new HashSet<>())
                    .add(cd.clazz().getClassName());
            }
        }

        Set<String> result = new HashSet<>();
        Deque<String> queue = new ArrayDeque<>();
        // Breadth-first walk from BASE; BASE itself is never added to the result.
        queue.add(BASE);
        while (!queue.isEmpty()) {
            for (String sub : children.getOrDefault(queue.poll(), Set.of())) {
                // Set.add returning false keeps a class from being queued twice.
                if (result.add(sub)) queue.add(sub);
            }
        }
        return result;
    }

    private static void addAreas(Screen screen, Consumer<Bounds> consumer) {
        // The type check is repeated because EMI passes a general Screen.
        if (!(screen instanceof ITabGroupScreen tabScreen)) return;
        TabGroupWidget group = tabScreen.getTabs();
        if (group == null) return;
        for (TabWidget tab : group.getTabs()) {
            // Hidden tabs reserve no space.
            if (!tab.visible) continue;
            // Example: an auto tab at 100,20 reserves Bounds(98, 20, 62, 64), a 2-pixel margin on
            // each side of its open width.
            if (tab instanceof AutoTabWidget) {
                // Reserve room for the auto tab's open size
                consumer.accept(new Bounds(
                    tab.getX() - 2,
                    tab.getY(),
                    OPEN_WIDTH + 4,
                    OPEN_HEIGHT
                ));
            } else {
                // Other tabs reserve just their current rectangle.
                consumer.accept(new Bounds(
                    tab.getX(),
                    tab.getY(),
                    tab.getWidth(),
                    tab.getHeight()
                ));
            }
        }
    }
}

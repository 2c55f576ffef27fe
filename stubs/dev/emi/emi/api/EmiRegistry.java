// Stand-in for EMI's registry: keeps exclusion areas and computes them for a screen.
package dev.emi.emi.api;

import dev.emi.emi.api.widget.Bounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.client.gui.screens.Screen;

public class EmiRegistry {
    private final List<Map.Entry<Class<?>, BiConsumer<Screen, Consumer<Bounds>>>> exclusionAreas = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Screen> void addExclusionArea(Class<T> clazz, BiConsumer<T, Consumer<Bounds>> consumer) {
        exclusionAreas.add(Map.entry(clazz, (BiConsumer<Screen, Consumer<Bounds>>) consumer));
    }

    // Stand-in hook: the areas every matching registration gives for this screen.
    public List<Bounds> getExclusionAreas(Screen screen) {
        List<Bounds> out = new ArrayList<>();
        for (var entry : exclusionAreas) {
            if (entry.getKey().isInstance(screen)) entry.getValue().accept(screen, out::add);
        }
        return out;
    }
}

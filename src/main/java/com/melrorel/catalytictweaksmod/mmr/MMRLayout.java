/*
 * Sets flexbox options on LDLib2 UI elements: a wrapping row with a uniform gap, or absolute
 * placement with top and left offsets. The taffy enum classes, the layout property constants and
 * the setter methods are all looked up by reflection inside each element's layout callback. Any
 * missing class, field or method, or a failed cast, ends that callback quietly, and whatever was
 * set before the failure stays applied.
 */
package com.melrorel.catalytictweaksmod.mmr;

import com.lowdragmc.lowdraglib2.gui.ui.Style;
import com.lowdragmc.lowdraglib2.gui.ui.UIElement;
import com.lowdragmc.lowdraglib2.gui.ui.layout.LayoutProperties;
import com.lowdragmc.lowdraglib2.gui.ui.style.Property;

import java.lang.reflect.Method;

// Taffy layout enums and setters are resolved reflectively; failures are silently ignored.
public final class MMRLayout {

    private MMRLayout() {}

    /**
     * Sets direction ROW and wrap WRAP, then the gap on both axes through gapAll; if the gapAll
     * lookup fails, direction and wrap are already in place.
     */
    public static void rowWrap(UIElement element, float gap) {
        element.layout(layout -> {
            try {
                Class<?> flexDirection = Class.forName("dev.vfyjxf.taffy.style.FlexDirection");
                Class<?> flexWrap = Class.forName("dev.vfyjxf.taffy.style.FlexWrap");
                Object row = Enum.valueOf((Class<Enum>) flexDirection, "ROW");
                Object wrap = Enum.valueOf((Class<Enum>) flexWrap, "WRAP");
                Property dir = (Property) LayoutProperties.class.getField("FLEX_DIRECTION").get(null);
                Property fw = (Property) LayoutProperties.class.getField("FLEX_WRAP").get(null);
                // The cast goes through Object because the layout parameter is not statically a
                // Style; a ClassCastException here is caught below.
                Style raw = (Style) (Object) layout;
                raw.set(dir, row);
                raw.set(fw, wrap);
                Method gapMethod = layout.getClass().getMethod("gapAll", float.class);
                gapMethod.invoke(layout, gap);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * POSITION is set to ABSOLUTE first, then the top and left offsets are applied.
     */
    public static void absolute(UIElement element, float top, float left) {
        element.layout(layout -> {
            try {
                Class<?> position = Class.forName("dev.vfyjxf.taffy.style.Position");
                Object abs = Enum.valueOf((Class<Enum>) position, "ABSOLUTE");
                Property pos = (Property) LayoutProperties.class.getField("POSITION").get(null);
                Style raw = (Style) (Object) layout;
                raw.set(pos, abs);
                layout.getClass().getMethod("top", float.class).invoke(layout, top);
                layout.getClass().getMethod("left", float.class).invoke(layout, left);
            } catch (Exception ignored) {
            }
        });
    }
}

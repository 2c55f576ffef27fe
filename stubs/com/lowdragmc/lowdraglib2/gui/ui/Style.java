// Stand-in for LDLib2's Style: property values in a map.
package com.lowdragmc.lowdraglib2.gui.ui;

import com.lowdragmc.lowdraglib2.gui.ui.style.Property;

import java.util.HashMap;
import java.util.Map;

public class Style {
    private final Map<Property, Object> values = new HashMap<>();

    public Style set(Property property, Object value) {
        values.put(property, value);
        return this;
    }

    public Object get(Property property) {
        return values.get(property);
    }
}

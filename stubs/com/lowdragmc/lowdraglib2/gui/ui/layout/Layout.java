// Stand-in for LDLib2's layout style: setters store into the style's properties.
package com.lowdragmc.lowdraglib2.gui.ui.layout;

import com.lowdragmc.lowdraglib2.gui.ui.Style;

public class Layout extends Style {
    public Layout widthPercent(float value) {
        set(LayoutProperties.WIDTH_PERCENT, value);
        return this;
    }

    public Layout heightPercent(float value) {
        set(LayoutProperties.HEIGHT_PERCENT, value);
        return this;
    }

    public Layout gapAll(float value) {
        set(LayoutProperties.GAP, value);
        return this;
    }

    public Layout top(float value) {
        set(LayoutProperties.TOP, value);
        return this;
    }

    public Layout left(float value) {
        set(LayoutProperties.LEFT, value);
        return this;
    }
}

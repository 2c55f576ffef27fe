// Stand-in for LDLib2's layout property keys.
package com.lowdragmc.lowdraglib2.gui.ui.layout;

import com.lowdragmc.lowdraglib2.gui.ui.style.Property;

public class LayoutProperties {
    public static final Property FLEX_DIRECTION = new Property("flex-direction");
    public static final Property FLEX_WRAP = new Property("flex-wrap");
    public static final Property POSITION = new Property("position");
    public static final Property WIDTH_PERCENT = new Property("width-percent");
    public static final Property HEIGHT_PERCENT = new Property("height-percent");
    public static final Property GAP = new Property("gap");
    public static final Property TOP = new Property("top");
    public static final Property LEFT = new Property("left");
}

// Stand-in for LDLib2's 3D scene element: a left mouse down on a hovered scene starts a rotate drag.
package com.lowdragmc.lowdraglib2.gui.ui.elements;

import com.lowdragmc.lowdraglib2.gui.ui.UIElement;
import com.lowdragmc.lowdraglib2.gui.ui.event.UIEvent;

public class Scene extends UIElement {
    private static Object PAN_DRAGGING = "pan";
    private static Object ROTATE_DRAGGING = "rotate";

    protected boolean dragging;
    protected boolean intractable = true;
    protected boolean draggable = true;

    public Scene() {
        addEventListener("mouseDown", this::onMouseDown);
    }

    protected void onMouseDown(UIEvent event) {
        if (intractable && draggable && event.button == 0 && isHover()) {
            dragging = true;
            startDrag(ROTATE_DRAGGING, null);
        }
    }
}

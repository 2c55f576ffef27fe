// Stand-in for LDLib2's scroller view: children go into its view container.
package com.lowdragmc.lowdraglib2.gui.ui.elements;

import com.lowdragmc.lowdraglib2.gui.ui.UIElement;

public class ScrollerView extends UIElement {
    public final UIElement viewContainer = new UIElement();

    public ScrollerView() {
        addChild(viewContainer);
    }

    public ScrollerView addScrollViewChildren(UIElement... elements) {
        for (UIElement element : elements) viewContainer.addChild(element);
        return this;
    }
}

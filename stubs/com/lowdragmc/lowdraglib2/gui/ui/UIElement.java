// Stand-in for LDLib2's UIElement: a tree of elements with classes, layout, listeners, hover and drag.
package com.lowdragmc.lowdraglib2.gui.ui;

import com.lowdragmc.lowdraglib2.gui.ui.event.UIEvent;
import com.lowdragmc.lowdraglib2.gui.ui.event.UIEventListener;
import com.lowdragmc.lowdraglib2.gui.ui.layout.Layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.LinkedHashSet;
import java.util.function.Consumer;

public class UIElement {
    private final List<UIElement> children = new ArrayList<>();
    private final Set<String> classes = new LinkedHashSet<>();
    private final Layout layout = new Layout();
    private final Map<String, List<UIEventListener>> listeners = new HashMap<>();
    private UIElement parent;
    private boolean hover;
    private Object dragObject;

    public UIElement addChild(UIElement child) {
        if (child.parent != null) child.parent.removeChild(child);
        children.add(child);
        child.parent = this;
        return this;
    }

    public boolean removeChild(UIElement child) {
        if (!children.remove(child)) return false;
        child.parent = null;
        return true;
    }

    public void clearAllChildren() {
        for (UIElement child : children) child.parent = null;
        children.clear();
    }

    public UIElement getParent() {
        return parent;
    }

    public List<UIElement> getChildren() {
        return List.copyOf(children);
    }

    public UIElement addClass(String name) {
        classes.add(name);
        return this;
    }

    public UIElement layout(Consumer<Layout> setter) {
        setter.accept(layout);
        return this;
    }

    public Layout getLayout() {
        return layout;
    }

    public UIElement addEventListener(String type, UIEventListener listener) {
        listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
        return this;
    }

    // Stand-in hook: delivers an event to this element's listeners of that type.
    public void dispatchEvent(String type, UIEvent event) {
        for (UIEventListener listener : List.copyOf(listeners.getOrDefault(type, List.of()))) {
            listener.onEvent(event);
        }
    }

    public boolean isHover() {
        return hover;
    }

    public void setHover(boolean hover) {
        this.hover = hover;
    }

    public void startDrag(Object dragObject, Object dragRenderer) {
        this.dragObject = dragObject;
    }

    public Object getDragObject() {
        return dragObject;
    }
}

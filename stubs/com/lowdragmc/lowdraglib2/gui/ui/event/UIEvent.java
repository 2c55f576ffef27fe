// Stand-in for LDLib2's UI event.
package com.lowdragmc.lowdraglib2.gui.ui.event;

public class UIEvent {
    public int button;

    public UIEvent(int button) {
        this.button = button;
    }
}

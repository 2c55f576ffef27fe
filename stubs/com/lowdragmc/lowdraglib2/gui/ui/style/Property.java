// Stand-in for LDLib2's style property key.
package com.lowdragmc.lowdraglib2.gui.ui.style;

public record Property(String name) {
}

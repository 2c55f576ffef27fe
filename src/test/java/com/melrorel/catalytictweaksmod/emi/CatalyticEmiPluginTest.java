/*
 * Checks the EMI exclusion areas for MMR tab screens. A BaseScreen that implements
 * ITabGroupScreen, either directly or through a subclass, reports the bounds of its visible tabs.
 * A tab screen that is not a BaseScreen, and a BaseScreen without the interface, report nothing.
 * All tab screens share the TABS group.
 */
package com.melrorel.catalytictweaksmod.emi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.emi.emi.api.widget.Bounds;
import es.degrassi.mmreborn.client.screen.BaseScreen;
import es.degrassi.mmreborn.client.screen.widget.tabs.*;
import host.Launch;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import org.junit.jupiter.api.Test;

class CatalyticEmiPluginTest {
    /**
     * Static and shared, so adding tabs in one test changes them for every screen built from these
     * classes.
     */
    static final TabGroupWidget TABS = new TabGroupWidget();

    static class Mid extends BaseScreen {
        Mid() { super(null); }
    }

    static class Direct extends BaseScreen implements ITabGroupScreen {
        Direct() { super(null); }
        public TabGroupWidget getTabs() { return TABS; }
    }

    static class Deep extends Mid implements ITabGroupScreen {
        public TabGroupWidget getTabs() { return TABS; }
    }

    static class Outside extends Screen implements ITabGroupScreen {
        Outside() { super(null); }
        public TabGroupWidget getTabs() { return TABS; }
    }

    @Test
    void tabScreensExcludeTheirVisibleTabs() throws Exception {
        Launch.start();
        var hidden = new TabWidget(0, 0, 5, 5);
        hidden.visible = false;
        TABS.getTabs().addAll(List.of(new TabWidget(10, 20, 30, 40), hidden, new AutoTabWidget(100, 5, 20, 20)));
        // The hidden tab contributes no area and the plain tab keeps its own rectangle. The
        // AutoTabWidget built at (100, 5, 20, 20) is reported as (98, 5, 62, 64), not at its
        // constructor size.
        var want = List.of(new Bounds(10, 20, 30, 40), new Bounds(98, 5, 62, 64));
        assertEquals(want, Launch.emiRegistry.getExclusionAreas(new Direct()));
        // Deep gets the interface below an intermediate BaseScreen subclass and still gets the
        // same areas.
        assertEquals(want, Launch.emiRegistry.getExclusionAreas(new Deep()));
        // Implementing ITabGroupScreen without extending BaseScreen yields no areas.
        assertEquals(List.of(), Launch.emiRegistry.getExclusionAreas(new Outside()));
        assertEquals(List.of(), Launch.emiRegistry.getExclusionAreas(new Mid()));
    }
}

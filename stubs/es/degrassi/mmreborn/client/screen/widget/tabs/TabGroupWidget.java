// Stand-in for MMR's TabGroupWidget: the tabs of a screen.
package es.degrassi.mmreborn.client.screen.widget.tabs;

import java.util.ArrayList;
import java.util.List;

public class TabGroupWidget {
    private final List<TabWidget> tabs = new ArrayList<>();

    public List<TabWidget> getTabs() {
        return tabs;
    }
}

// Stand-in for MMR's AutoTabWidget: a tab that opens to a larger size when hovered.
package es.degrassi.mmreborn.client.screen.widget.tabs;

public class AutoTabWidget extends TabWidget {
    public AutoTabWidget(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}

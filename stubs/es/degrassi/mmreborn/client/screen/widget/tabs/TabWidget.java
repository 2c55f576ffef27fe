// Stand-in for MMR's TabWidget: a tab at a position with a size, shown or hidden.
package es.degrassi.mmreborn.client.screen.widget.tabs;

public class TabWidget {
    public boolean visible = true;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public TabWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

// Stand-in for MMR's ITabGroupScreen: a screen with a group of tabs.
package es.degrassi.mmreborn.client.screen.widget.tabs;

public interface ITabGroupScreen {
    TabGroupWidget getTabs();
}

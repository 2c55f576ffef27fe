// Stand-in for FTB Library's BaseScreen: the top panel of an FTB GUI.
package dev.ftb.mods.ftblibrary.ui;

public class BaseScreen extends Panel {
    public BaseScreen() {
        super(null);
    }
}

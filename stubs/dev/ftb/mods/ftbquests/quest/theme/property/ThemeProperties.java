// Stand-in for FTB Quests' built-in theme properties used by this mod.
package dev.ftb.mods.ftbquests.quest.theme.property;

public class ThemeProperties {
    public static final IconProperty BACKGROUND = new IconProperty("background");
    public static final IconProperty CHAPTER_PANEL_BACKGROUND = new IconProperty("chapter_panel_background");
}

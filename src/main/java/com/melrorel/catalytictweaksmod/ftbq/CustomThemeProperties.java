/*
 * Declares the extra theme keys, read through FTB Quests' property types, that the chapter-button,
 * chapter-panel and quest-panel mixins use to place backgrounds.
 */
package com.melrorel.catalytictweaksmod.ftbq;

import dev.ftb.mods.ftbquests.quest.theme.property.IconProperty;
import dev.ftb.mods.ftbquests.quest.theme.property.IntProperty;

/**
 * Centralized definitions for all CT-specific theme properties.
 * <p>
 * ChapterPanel: chapter_button_background, chapter_button_offset_x, chapter_button_offset_y,
 * chapter_panel_offset_x, chapter_panel_offset_y
 * <p>
 * QuestPanel: background_offset_x, background_offset_y,
 * background_repeat (0 = draw once with offset)
 */
public class CustomThemeProperties {
    //#region ChapterPanel properties

    public static final IconProperty CHAPTER_BUTTON_BACKGROUND = new IconProperty("chapter_button_background");

    /**
     * Each IntProperty takes the key name and bounds; the full int range lets a theme give any
     * offset, negative ones included.
     */
    public static final IntProperty CHAPTER_BUTTON_OFFSET_X =
        new IntProperty("chapter_button_offset_x",
            Integer.MIN_VALUE, Integer.MAX_VALUE);

    public static final IntProperty CHAPTER_BUTTON_OFFSET_Y =
        new IntProperty("chapter_button_offset_y",
            Integer.MIN_VALUE, Integer.MAX_VALUE);

    /**
     * Read without a chapter in ChapterPanelMixin; when both panel offsets are 0 the stock panel
     * background is drawn.
     */
    public static final IntProperty CHAPTER_PANEL_OFFSET_X =
        new IntProperty("chapter_panel_offset_x",
            Integer.MIN_VALUE, Integer.MAX_VALUE);

    public static final IntProperty CHAPTER_PANEL_OFFSET_Y =
        new IntProperty("chapter_panel_offset_y",
            Integer.MIN_VALUE, Integer.MAX_VALUE);

    //#endregion

    //#region QuestPanel properties

    public static final IntProperty BACKGROUND_OFFSET_X =
        new IntProperty("background_offset_x",
            Integer.MIN_VALUE, Integer.MAX_VALUE);

    public static final IntProperty BACKGROUND_OFFSET_Y =
        new IntProperty("background_offset_y",
            Integer.MIN_VALUE, Integer.MAX_VALUE);

    /**
     * QuestPanelMixin tests only for 0: zero grows and shifts one draw, any other value keeps the
     * normal size and shifts it only when an offset is set.
     */
    public static final IntProperty BACKGROUND_REPEAT =
        new IntProperty("background_repeat",
            Integer.MIN_VALUE, Integer.MAX_VALUE);

    //#endregion
}

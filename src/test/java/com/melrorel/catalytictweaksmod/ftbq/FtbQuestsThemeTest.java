/*
 * Tests theme-driven backgrounds in FTB Quests panels using recording GuiGraphics and RenderSystem
 * doubles that log each operation as a string. It covers chapter button backgrounds (clipped,
 * offset and per chapter), the chapter panel background moved by translation, quest panel offsets
 * and repeat, and empty shape lists falling back to the default shapes. The theme instance, the
 * recorded calls and the shape statics are reset before and after every test because they are
 * shared.
 */
package com.melrorel.catalytictweaksmod.ftbq;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.systems.RenderSystem;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftbquests.client.gui.quests.ChapterPanel;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestPanel;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.QuestShape;
import dev.ftb.mods.ftbquests.quest.theme.QuestTheme;
import host.Launch;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FtbQuestsThemeTest {
    /**
     * The starting theme, restored by reset.
     */
    static final QuestTheme T = QuestTheme.instance;

    @BeforeAll
    static void start() throws Exception {
        Launch.start();
    }

    @BeforeEach
    @AfterEach
    void reset() {
        QuestTheme.instance = T;
        RenderSystem.calls.clear();
        QuestShape.MAP.clear();
        QuestShape.defaultShape = null;
    }

    /**
     * Installs a new QuestTheme as the global instance from key/value pairs, so kv needs an even
     * length. It returns the theme so chapter-specific values can be chained.
     */
    static QuestTheme theme(String... kv) {
        QuestTheme.instance = new QuestTheme();
        for (int i = 0; i < kv.length; i += 2) QuestTheme.instance.set(kv[i], kv[i + 1]);
        return QuestTheme.instance;
    }

    /**
     * Draws the panel background at (0, 0) with size 100x50 and returns the recorded calls.
     */
    static List<String> bg(Panel p) {
        GuiGraphics g = new GuiGraphics();
        p.drawBackground(g, Theme.DEFAULT, 0, 0, 100, 50);
        return g.calls;
    }

    @Test
    void chapterButtonDrawsItsChapterBackgroundClipped() {
        Chapter c = new Chapter();
        // The x offset -20 is theme-wide, while the background and the y offset 5 are set for this
        // chapter only.
        theme("chapter_button_offset_x", "-20").set(c, "chapter_button_background", "ct:bg");
        QuestTheme.instance.set(c, "chapter_button_offset_y", "5");
        var b = new ChapterPanel.ChapterButton(new ChapterPanel(null), c);
        // The scissor clips to the button's rectangle, (50, 10) to (150, 30). The icon is drawn at
        // 50 - 20 = 30, 10 + 5 = 15, at a size that does not come from the button.
        var clip = List.of("enableScissor 50 10 150 30", "icon ct:bg 30 15 1024 768", "disableScissor");
        GuiGraphics g = new GuiGraphics();
        b.drawBackground(g, Theme.DEFAULT, 50, 10, 100, 20);
        assertEquals(clip, g.calls);
        g.calls.clear();
        b.draw(g, Theme.DEFAULT, 50, 10, 100, 20);
        // draw records the clipped background first and the button's own draw after it, at index
        // 3.
        assertEquals("ChapterButton.draw 50 10 100 20", g.calls.remove(3));
        assertEquals(clip, g.calls);
        // Blending is enabled once for each clipped background draw: one from drawBackground and
        // one from draw.
        assertEquals(List.of("enableBlend", "defaultBlendFunc", "enableBlend", "defaultBlendFunc"), RenderSystem.calls);

        // A chapter with no background setting falls back to the normal draw and to
        // Button.drawBackground.
        b.chapter = new Chapter();
        g.calls.clear();
        b.draw(g, Theme.DEFAULT, 50, 10, 100, 20);
        b.drawBackground(g, Theme.DEFAULT, 50, 10, 100, 20);
        assertEquals(List.of("ChapterButton.draw 50 10 100 20", "Button.drawBackground 50 10 100 20"), g.calls);
    }

    @Test
    void chapterPanelBackgroundMovesByItsOffsets() {
        var p = new ChapterPanel(null);
        theme("chapter_panel_background", "ct:p");
        // Without offsets the icon is drawn directly, with no pose push.
        assertEquals(List.of("icon ct:p 0 0 100 50"), bg(p));
        theme("chapter_panel_background", "ct:p", "chapter_panel_offset_y", "-3");
        // An offset wraps the draw in pushPose, translate and popPose.
        assertEquals(List.of("pushPose", "translate 0 -3 0", "icon ct:p 0 0 100 50", "popPose"), bg(p));
        theme("chapter_panel_background", "ct:p", "chapter_panel_offset_x", "7");
        assertEquals("translate 7 0 0", bg(p).get(1));
    }

    @Test
    void questPanelBackgroundRepeatAndOffsets() {
        var p = new QuestPanel(null);
        theme("background", "ct:q", "background_offset_x", "10", "background_offset_y", "-6");
        // A positive offset starts the icon that far back, and the size grows by the offset's
        // magnitude. Offset x 10 gives icon x -10 and width 110; offset y -6 gives icon y 0 and
        // height 56. After translating, the icon spans x 0 to 110 and y -6 to 50, which covers the
        // panel.
        assertEquals(List.of("pushPose", "translate 10 -6 0", "icon ct:q -10 0 110 56", "popPose"), bg(p));
        assertEquals(List.of("enableBlend", "defaultBlendFunc"), RenderSystem.calls);
        // translated back, the enlarged draw covers the panel whatever the offsets' signs
        theme("background", "ct:q", "background_offset_x", "-4", "background_offset_y", "6");
        assertEquals("icon ct:q 0 -6 104 56", bg(p).get(2));

        // With repeat set, the icon keeps the panel size and is only translated.
        theme("background", "ct:q", "background_repeat", "1", "background_offset_y", "6");
        assertEquals(List.of("pushPose", "translate 0 6 0", "icon ct:q 0 0 100 50", "popPose"), bg(p));
        theme("background", "ct:q", "background_repeat", "1");
        // Repeat without offsets falls back to Panel's own background.
        assertEquals(List.of("Panel.drawBackground 0 0 100 50"), bg(p));
    }

    @Test
    void emptyShapeListGetsTheDefaultShapes() {
        // An empty list gets the four default shapes in this order, with circle as the default
        // shape.
        QuestShape.reload(new ArrayList<>());
        assertEquals(List.of("circle", "square", "diamond", "rsquare"), List.copyOf(QuestShape.MAP.keySet()));
        assertEquals("circle", QuestShape.defaultShape.id);
        // A non-empty list is used as given.
        QuestShape.reload(new ArrayList<>(List.of("heart")));
        assertEquals(List.of("heart"), List.copyOf(QuestShape.MAP.keySet()));
    }
}

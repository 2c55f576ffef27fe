// Stand-in for FTB Quests' chapter panel and its chapter buttons.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.theme.property.ThemeProperties;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class ChapterPanel extends Panel {
    public ChapterPanel(Panel parent) {
        super(parent);
    }

    @Override
    public void drawBackground(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
        ThemeProperties.CHAPTER_PANEL_BACKGROUND.get().draw(graphics, x, y, w, h);
    }

    public static class ChapterButton extends Button {
        public Chapter chapter;

        public ChapterButton(ChapterPanel panel, Chapter chapter) {
            super(panel, Component.empty(), Icon.EMPTY);
            this.chapter = chapter;
        }

        /**
         * Only records the call and its bounds here, where FTB Quests' ChapterButton draws the
         * chapter's icon and title.
         */
        public void draw(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
            graphics.calls.add("ChapterButton.draw " + x + " " + y + " " + w + " " + h);
        }
    }
}

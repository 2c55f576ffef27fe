/*
 * Overrides the quest panel's background drawing to shift the themed background by
 * background_offset_x/y, with background_repeat choosing the mode. With repeat 0 the draw is
 * enlarged by the offsets' sizes so the shifted image still covers the panel; otherwise it is
 * shifted at normal size, or the inherited drawing is used when both offsets are 0.
 */
package com.melrorel.catalytictweaksmod.mixin.ftbq;

import com.melrorel.catalytictweaksmod.ftbq.CustomThemeProperties;
import com.mojang.blaze3d.systems.RenderSystem;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestPanel;
import dev.ftb.mods.ftbquests.quest.theme.property.ThemeProperties;

import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;

/**
 * Provides custom rendering of background in the quests tab
 */
@Pseudo
@Mixin(value = QuestPanel.class, remap = false)
public abstract class QuestPanelMixin extends Panel {

    public QuestPanelMixin(Panel panel) {
        super(panel);
    }

    @Override
    public void drawBackground(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
        // Theme values are read on every call; nothing is cached here.
        final int repeat = CustomThemeProperties.BACKGROUND_REPEAT.get();
        final int offsetX = CustomThemeProperties.BACKGROUND_OFFSET_X.get();
        final int offsetY = CustomThemeProperties.BACKGROUND_OFFSET_Y.get();

        final Icon bg = ThemeProperties.BACKGROUND.get();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Example: offsets 10 and -6 over 0,0,100x50 give a 110x56 draw at -10,0; after
        // translation it covers screen 0..110 by -6..50.
        if (repeat == 0) {
            graphics.pose().pushPose();
            graphics.pose().translate(offsetX, offsetY, 0);

            // Only a positive offset moves the start back, and the size grows by the offset's
            // absolute value, so the translated draw starts at or before the panel edge.
            int renderX = x - Math.max(0, offsetX);
            int renderY = y - Math.max(0, offsetY);
            int renderW = w + Math.abs(offsetX);
            int renderH = h + Math.abs(offsetY);

            bg.draw(graphics, renderX, renderY, renderW, renderH);
            graphics.pose().popPose();
        } else {
            if (offsetX == 0 && offsetY == 0) {
                // Inherited drawing, with blending already switched on above.
                super.drawBackground(graphics, theme, x, y, w, h);
            } else {
                graphics.pose().pushPose();
                graphics.pose().translate(offsetX, offsetY, 0);

                // Same size as the panel, so an offset leaves a strip on the opposite side
                // uncovered.
                bg.draw(graphics, x, y, w, h);

                graphics.pose().popPose();
            }
        }
    }
}

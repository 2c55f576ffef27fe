/*
 * Shifts the chapter panel's stock background by the theme's chapter_panel_offset_x/y. When both
 * offsets are 0 the hook returns and the original drawBackground runs; otherwise it cancels it and
 * draws CHAPTER_PANEL_BACKGROUND at the panel's size inside a translated pose.
 */
package com.melrorel.catalytictweaksmod.mixin.ftbq;

import com.melrorel.catalytictweaksmod.ftbq.CustomThemeProperties;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftbquests.client.gui.quests.ChapterPanel;
import dev.ftb.mods.ftbquests.quest.theme.property.ThemeProperties;

import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Provides custom rendering of chapter panel background, with the
 * CHAPTER_PANEL_OFFSET_X/Y theme properties.
 */
@Pseudo
@Mixin(value = ChapterPanel.class, remap = false)
public class ChapterPanelMixin {

    @Inject(method = "drawBackground", at = @At("HEAD"), cancellable = true)
    private void drawPanelWithOffset(GuiGraphics graphics, Theme theme, int x, int y, int w, int h, CallbackInfo ci) {
        int offsetX = CustomThemeProperties.CHAPTER_PANEL_OFFSET_X.get();
        int offsetY = CustomThemeProperties.CHAPTER_PANEL_OFFSET_Y.get();

        if (offsetX != 0 || offsetY != 0) {
            ci.cancel();

            Icon bg = ThemeProperties.CHAPTER_PANEL_BACKGROUND.get();
            // Push and pop keep the translation from reaching later drawing. Example: offsets 5
            // and -3 move the same-size image 5 right and 3 up, leaving a 5-pixel strip on the
            // left and a 3-pixel strip at the bottom uncovered.
            graphics.pose().pushPose();
            graphics.pose().translate(offsetX, offsetY, 0);
            bg.draw(graphics, x, y, w, h);
            graphics.pose().popPose();
        }
    }
}

/*
 * Replaces the background of each FTB Quests chapter button with the chapter's
 * chapter_button_background icon when one is set. The icon is drawn at a fixed 1024x768 size from
 * the button's corner plus the chapter's offsets, inside a scissor rectangle equal to the button,
 * so only the part under the button shows. Both the drawBackground override and the hook at the
 * start of draw do this; only the override falls back to the stock background.
 */
package com.melrorel.catalytictweaksmod.mixin.ftbq;

import com.melrorel.catalytictweaksmod.ftbq.CustomThemeProperties;
import com.mojang.blaze3d.systems.RenderSystem;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftbquests.client.gui.quests.ChapterPanel;
import dev.ftb.mods.ftbquests.quest.Chapter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Provides custom rendering of background in chapter buttons, using the
 * CHAPTER_BUTTON_BACKGROUND and CHAPTER_BUTTON_OFFSET_X/Y theme properties.
 * Scissor clipping keeps the image inside the button.
 */
@Pseudo
@Mixin(value = ChapterPanel.ChapterButton.class, remap = false)
public abstract class ChapterButtonMixin extends Button {

    /**
     * Mixin binds this to the target's chapter field, the chapter whose theme values are read.
     */
    @Shadow
    public Chapter chapter;

    /**
     * Present so the class compiles against Button's constructor.
     */
    public ChapterButtonMixin(Panel panel, Component title, Icon icon) {
        super(panel, title, icon);
    }

    @Unique
    private static final java.util.Map<ResourceLocation, int[]> DIMENSION_CACHE = new java.util.HashMap<>();

    @Unique
    private static int[] getTextureDimensions(ResourceLocation texture) {
        return DIMENSION_CACHE.computeIfAbsent(texture, loc -> {
            try {
                try (var stream = Minecraft.getInstance().getResourceManager()
                    .getResource(loc).orElseThrow().open()) {

                    var image = com.mojang.blaze3d.platform.NativeImage.read(stream);
                    return new int[]{image.getWidth(), image.getHeight()};
                }
            } catch (Exception e) {
                return new int[]{256, 256};
            }
        });
    }

    /**
     * Because the mixin extends Button, this override is merged into ChapterButton in place of the
     * inherited drawBackground.
     */
    @Override
    public void drawBackground(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
        var buttonBg = CustomThemeProperties.CHAPTER_BUTTON_BACKGROUND.get(chapter);

        if (buttonBg != null && !buttonBg.isEmpty()) {

            // Offsets are read per chapter. Example: a button at 10,40 sized 100x20 with offsets
            // -30 and -200 draws from -20,-160 to 1004,608, of which only 10..110 by 40..60 shows.
            int offsetX = CustomThemeProperties.CHAPTER_BUTTON_OFFSET_X.get(chapter);
            int offsetY = CustomThemeProperties.CHAPTER_BUTTON_OFFSET_Y.get(chapter);

            // Blending on, so transparent parts of the image show what is behind them.
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            // enableScissor takes corner coordinates, not width and height; each enable must be
            // matched by disableScissor, or later drawing stays clipped.
            graphics.enableScissor(x, y, x + w, y + h);

            // Fixed 1024x768 draw size; the scissor clips it to the button
            int bannerWidth = 1024;
            int bannerHeight = 768;
            buttonBg.draw(graphics, x + offsetX, y + offsetY, bannerWidth, bannerHeight);
            graphics.disableScissor();
        } else {
            super.drawBackground(graphics, theme, x, y, w, h);
        }
    }

    /**
     * Runs before draw's body without cancelling, so the stock draw still paints over what is
     * drawn here.
     */
    @Inject(
        method = "draw",
        at = @At("HEAD")
    )
    private void drawCustomButtonBackground(GuiGraphics graphics, Theme theme,
                                            int x, int y, int w, int h, CallbackInfo ci) {
        var buttonBg = CustomThemeProperties.CHAPTER_BUTTON_BACKGROUND.get(chapter);

        // With no icon set, nothing is drawn here.
        if (buttonBg != null && !buttonBg.isEmpty()) {
            int offsetX = CustomThemeProperties.CHAPTER_BUTTON_OFFSET_X.get(chapter);
            int offsetY = CustomThemeProperties.CHAPTER_BUTTON_OFFSET_Y.get(chapter);

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            graphics.enableScissor(x, y, x + w, y + h);
            // Fixed 1024x768 draw size; the scissor clips it to the button
            int bannerWidth = 1024;
            int bannerHeight = 768;
            buttonBg.draw(graphics, x + offsetX, y + offsetY, bannerWidth, bannerHeight);
            graphics.disableScissor();
        }
    }

}

/*
 * Hooks the start of five EMI display methods and, before EMI replaces the screen, remembers the
 * FTB Quests screen that is showing. Each hook calls captureQuestScreen, which stores to
 * EmiQuestScreenTracker only when the current screen wraps a QuestScreen.
 */
package com.melrorel.catalytictweaksmod.mixin.emi;

import com.melrorel.catalytictweaksmod.emi.ftbq.EmiQuestScreenTracker;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.ftb.mods.ftblibrary.ui.ScreenWrapper;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Catches EMI open calls so the quest screen that was open at that time
 * can be stored.
 */
@Pseudo
@Mixin(value = EmiApi.class, remap = false)
public class EmiApiMixin {

    /**
     * HEAD runs before EMI's own code, while mc.screen is still the screen the player opened it
     * from; remap=false because EMI's method names are not Minecraft names that need remapping.
     */
    @Inject(method = "displayRecipes", at = @At("HEAD"), remap = false)
    private static void onDisplayRecipes(EmiIngredient stack, CallbackInfo ci) {
        captureQuestScreen();
    }

    @Inject(method = "displayUses", at = @At("HEAD"), remap = false)
    private static void onDisplayUses(EmiIngredient stack, CallbackInfo ci) {
        captureQuestScreen();
    }

    @Inject(method = "displayRecipe", at = @At("HEAD"), remap = false)
    private static void onDisplayRecipe(EmiRecipe recipe, CallbackInfo ci) {
        captureQuestScreen();
    }

    @Inject(method = "displayAllRecipes", at = @At("HEAD"), remap = false)
    private static void onDisplayAllRecipes(CallbackInfo ci) {
        captureQuestScreen();
    }

    @Inject(method = "displayRecipeCategory", at = @At("HEAD"), remap = false)
    private static void onDisplayRecipeCategory(EmiRecipeCategory category, CallbackInfo ci) {
        captureQuestScreen();
    }

    private static void captureQuestScreen() {
        Minecraft mc = Minecraft.getInstance();
        // When the current screen is anything else, nothing is stored and an earlier stored screen
        // is kept.
        Screen current = mc.screen;

        // FTB Library wraps its GUIs in a ScreenWrapper
        if (current instanceof ScreenWrapper sw && sw.getGui() instanceof QuestScreen qs) {
            EmiQuestScreenTracker.storeQuestScreen(qs);
        }
    }
}

/*
 * Tests EmiQuestScreenTracker. When any of the five EmiApi recipe-open calls runs while a
 * ScreenWrapper around a QuestScreen is shown, the tracker stores that QuestScreen.
 * getAndClearQuestScreen returns it once and then null. Opening EMI from other screens, or with no
 * screen, leaves the stored screen in place. After each test the current screen and the tracker
 * are cleared, so stored state does not carry over.
 */
package com.melrorel.catalytictweaksmod.emi.ftbq;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.emi.emi.api.EmiApi;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.ScreenWrapper;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import host.Launch;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EmiQuestScreenTrackerTest {
    static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void start() throws Exception {
        Launch.start();
    }

    @AfterEach
    void reset() {
        MC.screen = null;
        EmiQuestScreenTracker.clear();
    }

    @Test
    void eachEmiOpenKeepsTheQuestScreen() {
        // Covers displayRecipes, displayUses, displayRecipe, displayAllRecipes and
        // displayRecipeCategory.
        List<Runnable> opens = List.of(() -> EmiApi.displayRecipes(null), () -> EmiApi.displayUses(null),
            () -> EmiApi.displayRecipe(null), EmiApi::displayAllRecipes, () -> EmiApi.displayRecipeCategory(null));
        for (Runnable open : opens) {
            QuestScreen qs = new QuestScreen();
            MC.setScreen(new ScreenWrapper(qs));
            open.run();
            // Confirms the call actually switched to a recipe screen.
            assertInstanceOf(EmiApi.RecipeScreen.class, MC.screen);
            assertSame(qs, EmiQuestScreenTracker.getAndClearQuestScreen());
            // Reading clears the tracker, so a second read returns null.
            assertNull(EmiQuestScreenTracker.getAndClearQuestScreen());
        }
    }

    @Test
    void otherScreensLeaveTheStoredOne() {
        QuestScreen qs = new QuestScreen();
        MC.setScreen(new ScreenWrapper(qs));
        // This first open stores qs. The next one runs while the recipe screen is showing, not the
        // quest screen.
        EmiApi.displayAllRecipes();
        EmiApi.displayUses(null);
        // A wrapper around a plain FTB BaseScreen is not a quest screen, so opening from it keeps
        // qs.
        MC.setScreen(new ScreenWrapper(new BaseScreen()));
        EmiApi.displayRecipes(null);
        MC.screen = null;
        EmiApi.displayAllRecipes();
        // qs survives all four opens that followed it.
        assertSame(qs, EmiQuestScreenTracker.getAndClearQuestScreen());
    }
}

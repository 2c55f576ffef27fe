package com.melrorel.catalytictweaksmod.emi.ftbq;

import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;

/**
 * Holds the FTB Quests screen that was open when EMI was opened.
 */
public class EmiQuestScreenTracker {

    /**
     * Single slot: each store overwrites the previous screen.
     */
    private static QuestScreen q_screen = null;

    public static void storeQuestScreen(QuestScreen screen) {
        q_screen = screen;
    }

    /**
     * One-shot read: a stored screen is returned at most once.
     */
    public static QuestScreen getAndClearQuestScreen() {
        QuestScreen screen = q_screen;
        q_screen = null;
        return screen;
    }

    public static boolean hasStoredQuestScreen() {
        return q_screen != null;
    }

    public static void clear() {
        q_screen = null;
    }
}

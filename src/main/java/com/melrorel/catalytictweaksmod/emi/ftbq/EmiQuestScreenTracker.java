/*
 * One static slot that EmiApiMixin fills with the quest screen present when an EMI view opens; a
 * new store replaces the old one.
 */
package com.melrorel.catalytictweaksmod.emi.ftbq;

import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;

/**
 * Holds the FTB Quests screen that was open when EMI was opened.
 */
public class EmiQuestScreenTracker {

    private static QuestScreen questScreen = null;

    public static void storeQuestScreen(QuestScreen screen) {
        questScreen = screen;
    }

    /**
     * Hands out the stored screen at most once, since the slot is emptied on read.
     */
    public static QuestScreen getAndClearQuestScreen() {
        QuestScreen screen = questScreen;
        questScreen = null;
        return screen;
    }

    public static boolean hasStoredQuestScreen() {
        return questScreen != null;
    }

    public static void clear() {
        questScreen = null;
    }
}

// Stand-in for FTB Quests' quest screen GUI.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.ui.BaseScreen;

public class QuestScreen extends BaseScreen {
}

// Stand-in for FTB Quests' quest panel (inherits Panel's drawBackground).
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.ui.Panel;

public class QuestPanel extends Panel {
    public QuestPanel(Panel parent) {
        super(parent);
    }
}

// Stand-in for FTB Quests' chapter.
package dev.ftb.mods.ftbquests.quest;

public class Chapter {
}

// Stand-in for FTB Quests' theme: property values by name, globally and per chapter.
package dev.ftb.mods.ftbquests.quest.theme;

import dev.ftb.mods.ftbquests.quest.Chapter;

import java.util.HashMap;
import java.util.Map;

public class QuestTheme {
    public static QuestTheme instance = new QuestTheme();

    private final Map<String, String> global = new HashMap<>();
    private final Map<Chapter, Map<String, String>> chapters = new HashMap<>();

    public void set(String name, String value) {
        global.put(name, value);
    }

    public void set(Chapter chapter, String name, String value) {
        chapters.computeIfAbsent(chapter, c -> new HashMap<>()).put(name, value);
    }

    // The chapter's own value, else the global one; null when unset.
    public String get(Chapter chapter, String name) {
        Map<String, String> own = chapters.get(chapter);
        return own != null && own.containsKey(name) ? own.get(name) : global.get(name);
    }
}

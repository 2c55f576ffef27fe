// Stand-in for FTB Quests' quest shapes: reload keeps the listed shapes, the first as default.
package dev.ftb.mods.ftbquests.quest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuestShape {
    public static final Map<String, QuestShape> MAP = new LinkedHashMap<>();
    public static QuestShape defaultShape;

    public final String id;

    public QuestShape(String id) {
        this.id = id;
    }

    public static void reload(List<String> list) {
        String first = list.getFirst();
        MAP.clear();
        for (String id : list) MAP.put(id, new QuestShape(id));
        defaultShape = MAP.get(first);
    }
}

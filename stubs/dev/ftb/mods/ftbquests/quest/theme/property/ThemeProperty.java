// Stand-in for FTB Quests' theme property: reads its value by name from the current theme.
package dev.ftb.mods.ftbquests.quest.theme.property;

import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.theme.QuestTheme;

public abstract class ThemeProperty<T> {
    public final String name;

    protected ThemeProperty(String name) {
        this.name = name;
    }

    public T get() {
        return get(null);
    }

    public T get(Chapter chapter) {
        return parse(QuestTheme.instance.get(chapter, name));
    }

    protected abstract T parse(String value);
}

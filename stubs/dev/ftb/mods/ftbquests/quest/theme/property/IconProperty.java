// Stand-in for FTB Quests' icon theme property: empty icon when unset.
package dev.ftb.mods.ftbquests.quest.theme.property;

import dev.ftb.mods.ftblibrary.icon.Icon;

public class IconProperty extends ThemeProperty<Icon> {
    public IconProperty(String name) {
        super(name);
    }

    @Override
    protected Icon parse(String value) {
        return Icon.getIcon(value);
    }
}

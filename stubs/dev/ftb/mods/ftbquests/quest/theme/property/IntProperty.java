// Stand-in for FTB Quests' int theme property: parsed, clamped, 0 when unset or invalid.
package dev.ftb.mods.ftbquests.quest.theme.property;

public class IntProperty extends ThemeProperty<Integer> {
    private final int min;
    private final int max;

    public IntProperty(String name, int min, int max) {
        super(name);
        this.min = min;
        this.max = max;
    }

    @Override
    protected Integer parse(String value) {
        int v = 0;
        if (value != null) {
            try {
                v = Integer.parseInt(value.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return Math.max(min, Math.min(max, v));
    }
}

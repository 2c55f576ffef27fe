// Stand-in for Minecraft's MutableComponent: text with appended siblings (styles are not kept).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String sibling) { return append(Component.literal(sibling)); }

    public MutableComponent withStyle(ChatFormatting format) { return this; }

    // A literal gives its text; a translatable gives its key, then "[arg, arg]" when it has args.
    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(key != null ? key : text);
        if (args.length > 0) {
            sb.append('[');
            for (int i = 0; i < args.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]));
            }
            sb.append(']');
        }
        for (Component s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public String toString() { return getString(); }
}

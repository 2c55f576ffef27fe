// Stand-in for Minecraft's Component: builds literal and translatable text.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent empty() {
        return literal("");
    }
}

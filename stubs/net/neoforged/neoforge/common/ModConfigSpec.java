// Stand-in for NeoForge's ModConfigSpec: values with path, default and a corrected current value.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public List<ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        /**
         * The comment lines are dropped, whereas NeoForge's builder writes them above the next
         * value in the config file.
         */
        public Builder comment(String... lines) {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(name, defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(name, defaultValue, min, max));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue,
                Supplier<T> newElement, Predicate<Object> elementValidator) {
            // newElement goes unused, whereas NeoForge calls it to create an entry added in the
            // config screen.
            UnaryOperator<List<? extends T>> keepValid = list -> list.stream().filter(elementValidator).toList();
            return add(new ConfigValue<>(name, defaultValue, keepValid));
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final UnaryOperator<T> correct;
        private T value;

        ConfigValue(String path, T defaultValue, UnaryOperator<T> correct) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.correct = correct;
            this.value = defaultValue;
        }

        /**
         * Gives the default before any set, whereas NeoForge throws while the config is unloaded.
         */
        public T get() { return value; }

        /** Stores the value corrected as a config file load would: clamped, invalid list entries dropped. */
        public void set(T newValue) { value = newValue == null ? defaultValue : correct.apply(newValue); }

        public T getDefault() { return defaultValue; }

        /** Stand-in: the value's name. */
        public String getPath() { return path; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue, v -> v);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, int min, int max) {
            super(path, defaultValue, v -> Math.max(min, Math.min(max, v)));
        }
    }
}

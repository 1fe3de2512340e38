// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public final class ModConfigSpec {
    private final List<Consumer<CommentedFileConfig>> loaders = new ArrayList<>();

    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            config.load();
            loaders.forEach(loader -> loader.accept(config));
            config.save();
        }
    }

    public static class ConfigValue<T> {
        private T value;

        /**
         * Returns null before load here; NeoForge throws instead.
         */
        public T get() {
            return value;
        }

        /**
         * Changes only this field; NeoForge also writes the value to the loaded config.
         */
        public void set(T value) {
            this.value = value;
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
    }

    public static final class DoubleValue extends ConfigValue<Double> {
    }

    public static final class IntValue extends ConfigValue<Integer> {
    }

    public static final class Builder {
        private final List<String> path = new ArrayList<>();
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, raw -> raw instanceof Boolean flag ? flag : defaultValue);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, raw -> raw instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max ? number.doubleValue() : defaultValue);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, raw -> raw instanceof Integer number && number >= min && number <= max ? number : defaultValue);
        }

        public ModConfigSpec build() {
            return spec;
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, Function<Object, T> reader) {
            String key = String.join(".", path) + "." + name;
            String text = comment;
            comment = null;
            spec.loaders.add(config -> {
                value.set(reader.apply(config.get(key)));
                config.set(key, value.get());
                config.setComment(key, text);
            });
            return value;
        }
    }
}

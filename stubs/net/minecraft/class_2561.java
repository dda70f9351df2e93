// Stand-in for Minecraft's Text: literal or translatable, resolved against the loaded language.
package net.minecraft;

import com.mojang.brigadier.Message;

import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public final class class_2561 implements Message {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String literal;
    private final String key;
    private final Object[] args;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    public static void addTranslations(Map<String, String> translations) {
        LANGUAGE.putAll(translations);
    }

    /** A missing key stands for itself, and its %s are filled as a translation's would be. */
    @Override
    public String getString() {
        if (literal != null) {
            return literal;
        }
        Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray();
        try {
            // Patterns go through String.format, so any Java conversion works, while the game's
            // translations accept only %s, positional %1$s and %%.
            return String.format(LANGUAGE.getOrDefault(key, key), resolved);
        } catch (IllegalFormatException exception) {
            return key;
        }
    }
}

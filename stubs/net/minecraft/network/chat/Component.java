// Stand-in for the game's text: a literal, or a key looked up in English.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String literal, String key, Object... args) {
    public static final Map<String, String> ENGLISH = new HashMap<>();

    public static Component literal(String text) { return new Component(text, null); }

    public static Component translatable(String key, Object... args) { return new Component(null, key, args); }

    public String getString() { return literal != null ? literal : String.format(ENGLISH.getOrDefault(key, key), args); }
}

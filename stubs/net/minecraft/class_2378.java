// Stand-in for Minecraft's Registry: keeps each value under its key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_5321<T>, T> entries = new HashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        // Replaces a duplicate key; Minecraft throws instead.
        registry.entries.put(key, value);
        return value;
    }

    public T get(class_5321<T> key) {
        return entries.get(key);
    }
}

/* Plain stand-in for the host tool's DisableableCache. */
package com.quadalin.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.CheckForNull;

public class DisableableCache<K, V> {
    private final Map<K, V> values = new HashMap<>();

    @CheckForNull
    public V getOrPut(K key, Supplier<V> supplier) {
        V value = values.get(key);
        if (value == null) {
            value = supplier.get();
            values.put(key, value);
        }
        return value;
    }

    public void clear() {
        values.clear();
    }
}

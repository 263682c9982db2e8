package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for React Native: a map from or for the script, over a Java map of its values. */
public class JavaOnlyMap implements WritableMap {
    /**
     * Insertion order is kept here, so keySetIterator walks keys in put order, where React
     * Native's JavaOnlyMap is over a HashMap with no set order.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** Any kind of a value as the script holds it: null, Boolean, Double, String, a map or an array. */
    static ReadableType typeOf(Object value) {
        return value == null ? ReadableType.Null : value instanceof Boolean ? ReadableType.Boolean
                : value instanceof Number ? ReadableType.Number : value instanceof String ? ReadableType.String
                : value instanceof ReadableMap ? ReadableType.Map : ReadableType.Array;
    }

    /** A value in plain Java: maps and arrays as HashMap and ArrayList. */
    static Object plain(Object value) {
        return value instanceof ReadableMap ? ((ReadableMap) value).toHashMap()
                : value instanceof ReadableArray ? ((ReadableArray) value).toArrayList() : value;
    }

    @Override public ReadableType getType(String name) { return typeOf(values.get(name)); }
    @Override public boolean getBoolean(String name) { return (Boolean) values.get(name); }
    @Override public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
    @Override public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
    @Override public String getString(String name) { return (String) values.get(name); }
    @Override public ReadableArray getArray(String name) { return (ReadableArray) values.get(name); }
    @Override public ReadableMap getMap(String name) { return (ReadableMap) values.get(name); }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        Iterator<String> keys = new ArrayList<>(values.keySet()).iterator();
        return new ReadableMapKeySetIterator() {
            @Override public boolean hasNextKey() { return keys.hasNext(); }
            @Override public String nextKey() { return keys.next(); }
        };
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Nested values are converted deeply here, where React Native's toHashMap makes a
            // shallow copy.
            map.put(entry.getKey(), plain(entry.getValue()));
        }
        return map;
    }

    @Override public void putNull(String key) { values.put(key, null); }
    @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
    @Override public void putDouble(String key, double value) { values.put(key, value); }
    @Override public void putInt(String key, int value) { values.put(key, (double) value); }
    @Override public void putString(String key, String value) { values.put(key, value); }
    @Override public void putArray(String key, ReadableArray value) { values.put(key, value); }
    @Override public void putMap(String key, ReadableMap value) { values.put(key, value); }

    @Override
    public String toString() {
        return toHashMap().toString();
    }
}

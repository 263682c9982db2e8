package com.facebook.react.bridge;

import java.util.HashMap;

/** Stand-in for React Native: a map from the script. */
public interface ReadableMap {
    /**
     * Unlike React Native's, this stub declares no hasKey or isNull.
     */
    ReadableType getType(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    int getInt(String name);

    String getString(String name);

    ReadableArray getArray(String name);

    ReadableMap getMap(String name);

    ReadableMapKeySetIterator keySetIterator();

    HashMap<String, Object> toHashMap();
}

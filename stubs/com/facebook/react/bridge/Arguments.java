package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.ArrayList;

/** Stand-in for React Native: makes maps and arrays for the script, and turns a map into a Bundle. */
public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    /** Numbers become doubles, maps bundles and arrays lists of their plain values. */
    public static Bundle toBundle(ReadableMap map) {
        if (map == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator keys = map.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            switch (map.getType(key)) {
                case Null: bundle.putString(key, null); break;
                case Boolean: bundle.putBoolean(key, map.getBoolean(key)); break;
                case Number: bundle.putDouble(key, map.getDouble(key)); break;
                case String: bundle.putString(key, map.getString(key)); break;
                case Map: bundle.putBundle(key, toBundle(map.getMap(key))); break;
                default: bundle.putSerializable(key, new ArrayList<>(map.getArray(key).toArrayList())); break;
            }
        }
        return bundle;
    }
}

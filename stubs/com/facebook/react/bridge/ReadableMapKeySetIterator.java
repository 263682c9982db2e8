package com.facebook.react.bridge;

/** Stand-in for React Native: walks the keys of a map from the script. */
public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}

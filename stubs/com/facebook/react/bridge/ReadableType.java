package com.facebook.react.bridge;

/** Stand-in for React Native: the kind of a value in a map or array from the script. */
public enum ReadableType { Null, Boolean, Number, String, Map, Array }

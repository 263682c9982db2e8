package com.facebook.react.uimanager;

/** Stand-in for React Native: the layout node of a native view. */
public class ReactShadowNode<T extends ReactShadowNode> {
}

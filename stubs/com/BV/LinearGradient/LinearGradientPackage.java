package com.BV.LinearGradient;

import com.facebook.react.shell.MainReactPackage;

/** Stand-in for react-native-linear-gradient: its views and modules serve the script, which does not run here, so it has none. */
public class LinearGradientPackage extends MainReactPackage {
}

package com.brentvatne.react;

import com.facebook.react.shell.MainReactPackage;

/** Stand-in for react-native-video: its views and modules serve the script, which does not run here, so it has none. */
public class ReactVideoPackage extends MainReactPackage {
}

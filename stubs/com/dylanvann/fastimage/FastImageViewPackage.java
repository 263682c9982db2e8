package com.dylanvann.fastimage;

import com.facebook.react.shell.MainReactPackage;

/** Stand-in for react-native-fast-image: its views and modules serve the script, which does not run here, so it has none. */
public class FastImageViewPackage extends MainReactPackage {
}

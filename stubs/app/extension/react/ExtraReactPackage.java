package app.extension.react;

import com.facebook.react.shell.MainReactPackage;

/** Stand-in for an extra React Native package: its views and modules serve the script, which does not run here, so it has none. */
public class ExtraReactPackage extends MainReactPackage {
}

package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for React Native's root view: no script draws the screen, so it shows the module name and the initial props it was started with. */
public class ReactRootView extends FrameLayout {
    private String moduleName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        this.moduleName = moduleName;
        this.appProperties = initialProperties;
        TextView text = new TextView(getContext());
        text.setText(moduleName + " " + (initialProperties == null ? "{}" : initialProperties.toString()));
        addView(text);
    }

    public void unmountReactApplication() {
        removeAllViews();
    }

    public String getJSModuleName() {
        return moduleName;
    }

    public Bundle getAppProperties() {
        return appProperties;
    }
}

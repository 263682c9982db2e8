package com.ixtevo.shownow.react.component.extradimensions;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The native module the script knows as ExtraDimensions; no script here reads its constants. */
public final class ExtraDimensionsModule extends ReactContextBaseJavaModule {
    public ExtraDimensionsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ExtraDimensions";
    }
}

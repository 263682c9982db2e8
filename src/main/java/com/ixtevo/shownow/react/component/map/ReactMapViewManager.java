/*
 * Registers RCTMAPView with React Native under the JS name "MapView" and turns its two props into
 * model objects. Each prop goes from React bridge types through JSON into Gson models, is filtered
 * by isAvailable, and is then handed to the view.
 */
package com.ixtevo.shownow.react.component.map;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.google.gson.Gson;
import com.ixtevo.shownow.react.ReactUtils;
import com.ixtevo.shownow.react.component.map.model.RCTMapAnnotations;
import com.ixtevo.shownow.react.component.map.model.RCTMapCenter;

import app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ReactMapViewManager extends ViewGroupManager<RCTMAPView> {
    @Override
    public String getName() {
        return "MapView";
    }

    @Override
    public RCTMAPView createViewInstance(ThemedReactContext reactContext) {
        return new RCTMAPView(reactContext);
    }

    @ReactProp(name = "center")
    public final void setCenterMaker(RCTMAPView view, ReadableMap map) {
        try {
            JSONObject object = ReactUtils.INSTANCE.reactToJSON(map);
            RCTMapCenter center;
            try {
                center = new Gson().fromJson(object.toString(), RCTMapCenter.class);
            } catch (Exception exception) {
                LogUtil.error(exception.getMessage());
                center = null;
            }
            if (center != null && center.isAvailable()) {
                view.setMapCenter(center);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @ReactProp(name = "annotations")
    public final void setAnotations(RCTMAPView view, ReadableArray array) {
        ArrayList<Object> list = ReactUtils.INSTANCE.reactToArray(array);
        List<RCTMapAnnotations> annotationList = new ArrayList<>();
        if (list.size() > 0) {
            for (Object item : list) {
                RCTMapAnnotations annotation;
                try {
                    // Each item is serialized back to JSON so that Gson can map the bridge's
                    // generic values onto the model fields.
                    annotation = new Gson().fromJson(new Gson().toJson(item), RCTMapAnnotations.class);
                } catch (Exception exception) {
                    LogUtil.error(exception.getMessage());
                    annotation = null;
                }
                if (annotation != null && annotation.isAvailable()) {
                    annotationList.add(annotation);
                }
            }
        }
        view.setAnnotationDisplay(annotationList);
    }

    // Rethrows any throwable unchanged, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

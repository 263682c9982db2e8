/*
 * Hosts an AMap map inside a React Native view. The manager passes in center and annotation props,
 * and this class stores them and applies them to the map once it exists. The map is built only
 * when the view attaches to a window: init creates the MapView, configures it, adds markers for
 * stored annotations and moves to a stored center. Before that, setMapCenter and
 * setAnnotationDisplay only record values, because aMap is still null. The view also acts as the
 * map's location source, running a one-shot high-accuracy location request while the map keeps a
 * listener active. Window focus resumes or pauses the MapView, and detaching destroys it.
 */
package com.ixtevo.shownow.react.component.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.facebook.react.uimanager.ThemedReactContext;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.react.component.map.model.RCTMapAnnotations;
import com.ixtevo.shownow.react.component.map.model.RCTMapCenter;

import app.kit.base.util.PreferenceUtil;
import app.toast.message.ToastHelper;
import app.util.LogUtil;



import java.util.List;

public final class RCTMAPView extends FrameLayout implements LocationSource, AMapLocationListener {
    /**
     * Null until setMapOptions runs inside init; moveCamera and setInfoWindowAdapter skip their
     * map work while it is null.
     */
    public AMap aMap;
    public UiSettings aMapUiSettings;
    /**
     * Last camera target from setMapCenter, kept so that init can apply it again after the map is
     * created.
     */
    public CameraUpdate centerLatLngZoom;
    public ThemedReactContext context;
    public FrameLayout.LayoutParams mapLayoutParams;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    public LocationSource.OnLocationChangedListener mListener;
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption;
    /**
     * Annotations from the latest prop update, added again as markers by init when the map is
     * created later.
     */
    public List<RCTMapAnnotations> mapAnnotationList;
    public MapView mapView;

    public RCTMAPView(ThemedReactContext context) {
        super(context);
        this.context = context;
        // -1 is MATCH_PARENT for both width and height, so the map fills this frame.
        this.mapLayoutParams = new FrameLayout.LayoutParams(-1, -1);
    }

    /**
     * Runs on every attach, so each attach builds a fresh MapView; onDetachedFromWindow removes
     * and destroys the previous one.
     */
    private final void init() {
        this.mapView = new MapView(context);
        mapView.setLayoutParams(mapLayoutParams);
        addView(mapView);
        Activity currentActivity = context.getCurrentActivity();
        Intent intent;
        Bundle extras;
        // The current activity's intent extras serve as the saved state, the same bundle that
        // onSaveInstanceState writes the map state into; with no activity or intent, the map is
        // created from null.
        if (currentActivity != null && (intent = currentActivity.getIntent()) != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }
        // onCreate must run before setMapOptions calls getMap.
        mapView.onCreate(extras);
        // Order matters: options first so aMap exists, then markers, then the stored center last
        // so it wins over the zoom-6 default and over each marker's camera move.
        setMapOptions();
        setInfoWindowAdapters();
        moveCamera(centerLatLngZoom);
    }

    private final void setMapOptions() {
        this.aMap = mapView.getMap();
        AMap aMap = this.aMap;
        aMap.setMapType(1);
        String string = PreferenceUtil.getPreferences(context).getString("sp_select_language", "");
        String mapLanguage;
        if ("".equals(string != null ? string : "")) {
            mapLanguage = "";
        } else {
            mapLanguage = "";
        }
        try {
            aMap.setMapLanguage(mapLanguage);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        this.aMapUiSettings = aMap.getUiSettings();
        // Default zoom 6, which a stored center or an annotation later replaces with zoom 15.1.
        moveCamera(CameraUpdateFactory.zoomTo(6.0f));
        aMapUiSettings.setZoomPosition(1);
        try {
            aMapUiSettings.setLogoPosition(2);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Registering this view makes the map call activate and deactivate to start and stop
        // location updates.
        aMap.setLocationSource(this);
        aMapUiSettings.setZoomControlsEnabled(false);
    }

    private final void setInfoWindowAdapters() {
        // Null until setAnnotationDisplay is first called; an empty list adds nothing.
        List<RCTMapAnnotations> list = this.mapAnnotationList;
        if (list == null) {
            return;
        }
        for (RCTMapAnnotations annotation : list) {
            setInfoWindowAdapter(annotation);
        }
    }

    /**
     * Each call stores the list and adds markers for it; if the map does not exist yet, the list
     * is only stored for init.
     */
    public final void setAnnotationDisplay(List<RCTMapAnnotations> mapAnnotationList) {
        this.mapAnnotationList = mapAnnotationList;
        setInfoWindowAdapters();
    }

    /**
     * Latitude and longitude arrive as strings. A null center or text that does not parse is
     * logged and ignored, so the previous center stays. For example, "31.2" and "121.4" move the
     * camera to that point at zoom 15.1.
     */
    public final void setMapCenter(RCTMapCenter center) {
        LatLng latLng;
        try {
            double latitude = Double.parseDouble(center.getLatitude());
            double longitude = Double.parseDouble(center.getLongitude());
            latLng = new LatLng(latitude, longitude);
        } catch (Exception exception) {
            LogUtil.error(exception.getMessage());
            latLng = null;
        }
        if (latLng != null) {
            // Stored even while the map is absent, so that init can apply it later.
            this.centerLatLngZoom = CameraUpdateFactory.newLatLngZoom(latLng, 15.1f);
            moveCamera(this.centerLatLngZoom);
        }
    }

    /**
     * Null updates and a missing map are no-ops; errors from the map are printed, not thrown.
     */
    private final void moveCamera(CameraUpdate cameraUpdate) {
        if (cameraUpdate != null) {
            AMap aMap = this.aMap;
            if (aMap != null) {
                try {
                    aMap.moveCamera(cameraUpdate);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * The client is created only when none exists, so repeated activate calls reuse a running one.
     * Once-location mode asks for a single fix.
     */
    private final void startLocation() {
        if (this.mLocationClient == null) {
            this.mLocationClient = new AMapLocationClient(this.context);
            this.mLocationOption = new AMapLocationClientOption();
            this.mLocationClient.setLocationListener(this);
            this.mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            this.mLocationOption.setOnceLocation(true);
            this.mLocationClient.setLocationOption(this.mLocationOption);
            this.mLocationClient.startLocation();
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        this.mListener = listener;
        startLocation();
    }

    @Override
    public void deactivate() {
        // Stopping and destroying the client, then nulling it, lets the next activate build a new
        // one.
        this.mListener = null;
        AMapLocationClient locationClient = this.mLocationClient;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        this.mLocationClient = null;
    }

    private final View getMarkerView(Marker marker, final RCTMapAnnotations annotation) {
        View parent = LayoutInflater.from(context).inflate(R.layout.view_marker_info_window, null);
        TextView tvTitle = (TextView) parent.findViewById(R.id.tvTitle);
        tvTitle.setText(annotation.getTitle());
        TextView tvSnippet = (TextView) parent.findViewById(R.id.tvSnippet);
        tvSnippet.setText(annotation.getDetail());
        ((TextView) parent.findViewById(R.id.tvGo)).setOnClickListener(new View.OnClickListener() {
            // Offers the map-app chooser only when AMap or Baidu Maps is installed.
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                Context context = RCTMAPView.this.context;
                boolean amapInstalled = false;
                if (!TextUtils.isEmpty("com.autonavi.minimap")) {
                    // Scans the installed packages for an exact package-name match; a null list
                    // counts as not installed.
                    List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
                    if (installedPackages != null) {
                        int size = installedPackages.size();
                        for (int i = 0; i < size; i++) {
                            if ("com.autonavi.minimap".equals(installedPackages.get(i).packageName)) {
                                amapInstalled = true;
                                break;
                            }
                        }
                    }
                }
                // The second app is checked only when the first is missing; finding either one
                // leads to the chooser dialog.
                if (!amapInstalled) {
                    boolean baiduInstalled = false;
                    if (!TextUtils.isEmpty("com.baidu.BaiduMap")) {
                        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
                        if (installedPackages != null) {
                            int size = installedPackages.size();
                            for (int i = 0; i < size; i++) {
                                if ("com.baidu.BaiduMap".equals(installedPackages.get(i).packageName)) {
                                    baiduInstalled = true;
                                    break;
                                }
                            }
                        }
                    }
                    // With neither app installed, a toast is shown and the click is still reported
                    // to analytics before returning.
                    if (!baiduInstalled) {
                        ToastHelper.INSTANCE.show(RCTMAPView.this.context.getString(R.string.no_map_app));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
                Activity currentActivity = RCTMAPView.this.context.getCurrentActivity();
                // The chooser needs a support fragment manager, so nothing opens when the current
                // activity is not an AppCompatActivity.
                if (currentActivity instanceof AppCompatActivity) {
                    ShowMapListDialog.Companion.newInstance(annotation)
                            .show(((AppCompatActivity) currentActivity).getSupportFragmentManager(),
                            "ShowMapListDialog");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return parent;
    }

    @Override
    public void onAttachedToWindow() {
        // The map must exist before the superclass attach runs, so init is called first.
        init();
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing and destroying the MapView here pairs with init creating a new one on the next
        // attach.
        removeView(mapView);
        mapView.onDestroy();
        super.onDetachedFromWindow();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are handled only while a listener is active. Code 0 is treated as success and
        // forwarded; any other code is logged as "code: info" and dropped.
        if (this.mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                this.mListener.onLocationChanged(aMapLocation);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(aMapLocation.getErrorCode());
                sb.append(": ");
                sb.append(aMapLocation.getErrorInfo());
                LogUtil.error("aMapError", sb.toString());
            }
        }
    }

    /**
     * Writes the MapView state into the current activity's intent extras, which init later reads
     * back as the onCreate bundle.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Activity currentActivity = context.getCurrentActivity();
        if (currentActivity != null) {
            Intent intent = currentActivity.getIntent();
            if (intent != null) {
                intent.getExtras();
            }
        }
        MapView mapView = this.mapView;
        Intent intent = context.getCurrentActivity().getIntent();
        Bundle state = new Bundle();
        mapView.onSaveInstanceState(state);
        intent.putExtras(state);
        return super.onSaveInstanceState();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Rendering follows window focus: the map resumes when focused and pauses otherwise.
        if (hasWindowFocus) {
            mapView.onResume();
        } else {
            mapView.onPause();
        }
    }

    /**
     * Unavailable annotations are skipped, and nothing happens while the map is absent. The
     * adapter is set on the whole map, so each call replaces the previous one. Because both
     * callbacks read the annotation back from marker.getObject, one adapter serves every marker.
     */
    private final void setInfoWindowAdapter(final RCTMapAnnotations annotation) {
        if (!annotation.isAvailable()) {
            return;
        }
        AMap aMap = this.aMap;
        if (aMap != null) {
            AMap.InfoWindowAdapter adapterInfo = new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoContents(Marker marker) {
                    return RCTMAPView.this.getMarkerView(marker, (RCTMapAnnotations) marker.getObject());
                }

                @Override
                public View getInfoWindow(Marker marker) {
                    return RCTMAPView.this.getMarkerView(marker, (RCTMapAnnotations) marker.getObject());
                }
            };
            try {
                aMap.setInfoWindowAdapter(adapterInfo);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            BitmapDescriptor fromResource = BitmapDescriptorFactory.fromResource(R.drawable.location_map);
            // Unlike setMapCenter, a parse failure here is not caught and propagates to the
            // caller.
            double latitude = Double.parseDouble(annotation.getLatitude());
            double longitude = Double.parseDouble(annotation.getLongitude());
            LatLng latLng = new LatLng(latitude, longitude);
            // An anchor of 0.5, 0.5 centers the icon on the point; dragging is disabled.
            MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).icon(fromResource).position(latLng).title(annotation.getTitle()).snippet(annotation.getDetail()).draggable(false);
            Marker marker = null;
            try {
                marker = aMap.addMarker(options);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // The annotation attached here is what the info-window adapter reads back to build the
            // view.
            marker.setObject(annotation);
            marker.showInfoWindow();
            // The camera jumps to each marker in turn, so with several annotations the last one
            // ends in view unless init then applies a stored center.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.1f);
            try {
                aMap.moveCamera(cameraUpdate);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}

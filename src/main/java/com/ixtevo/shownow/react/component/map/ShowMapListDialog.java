/*
 * Shows a dialog pinned to the bottom of the screen that lets the user open a place in one of the
 * checked map apps that is installed. A caller builds it through Companion.newInstance, which
 * stores an RCTMapAnnotations in the arguments Bundle. onViewCreated reads the marker back and
 * runs one check per map app. Each check shows its row only when that package is installed, and
 * gives the row a click handler that builds a URI with the matching get...Pilot method, starts it
 * and dismisses the dialog. onActivityCreated then sizes and places the window.
 */
package com.ixtevo.shownow.react.component.map;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.weltavan.moretickets.core.widgets.dialog.BaseDialogFragment;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.react.component.map.model.RCTMapAnnotations;

import app.util.LogUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Objects;

/**
 * 展示地图列表
 */
public final class ShowMapListDialog extends BaseDialogFragment {
    public static final String TAG = "ShowMapListDialog";
    /**
     * Argument key that newInstance writes and onViewCreated reads, so both must use this same
     * constant.
     */
    public static final String MAP_MARKER = "MapMarker";

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * 拼接参数
         */
        @NotNull
        public final ShowMapListDialog newInstance(@Nullable RCTMapAnnotations marker) {
            // A null marker still gets an empty Bundle, so getArguments is non-null later, but no
            // map row is revealed.
            ShowMapListDialog dialog = new ShowMapListDialog();
            Bundle bundle = new Bundle();
            if (marker != null) {
                bundle.putSerializable(MAP_MARKER, marker);
            }
            dialog.setArguments(bundle);
            return dialog;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.na_dialog_show_map, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull holds for dialogs made by newInstance, which always sets arguments. The
        // instanceof test also covers a missing marker, because getSerializable then returns null.
        Object data = Objects.requireNonNull(this.getArguments()).getSerializable(MAP_MARKER);
        if (data instanceof RCTMapAnnotations) {
            final RCTMapAnnotations annotations = (RCTMapAnnotations) data;

            // The three checks are independent: each reveals only its own row, and rows for
            // packages that are not installed keep the visibility the layout gives them.
            checkGaoDeMap(view, annotations);

            checkBaiduMap(view, annotations);

            checkGoogleMap(view, annotations);

        }
        // Cancel is wired in every case, including when no marker was passed.
        View tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * 检测google地图是否存在
     */
    private boolean checkGoogleMap(View view, final RCTMapAnnotations marker) {
        // Unlike the other two rows, this one pins the intent to the package with setPackage, so
        // the geo: URI opens in that app only and not in any other geo handler.
        if (isPackageExist(Objects.requireNonNull(getMContext()), "com.google.android.apps.maps")) {
            View tvGoogleMap = view.findViewById(R.id.llGoogleMap);
            tvGoogleMap.setVisibility(View.VISIBLE);
            tvGoogleMap.setOnClickListener(v -> {
                try {
                    String googlePilot = marker.getGooglePilot();
                    // With flags 0, parseUri treats a plain URI such as "geo:31.2,121.5" as an
                    // ACTION_VIEW intent on that data.
                    Intent intent = Intent.parseUri(googlePilot, 0);
                    intent.setPackage("com.google.android.apps.maps");
                    startActivity(intent);
                    dismiss();
                } catch (URISyntaxException e) {
                    throw new RuntimeException(e);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 检测高德地图是否存在
     */
    private boolean checkGaoDeMap(View view, final RCTMapAnnotations marker) {
        //检测高德地图是否存在
        if (isPackageExist(Objects.requireNonNull(getMContext()), "com.autonavi.minimap")) {
            View llGaodeMap = view.findViewById(R.id.llGaodeMap);
            llGaodeMap.setVisibility(View.VISIBLE);
            // The click reads the marker captured from onViewCreated, so the URI reflects the
            // marker's fields at click time.
            llGaodeMap.setOnClickListener(v -> {
                Context context = getMContext();
                String uri = marker.getGaodePilot();
                try {
                    // Every exception, whether from parsing or from starting the activity, is only
                    // logged, and the dismiss below runs either way.
                    context.startActivity(Intent.parseUri(uri, 0));
                } catch (Exception e) {
                    LogUtil.logErrorWithTag("Exception", e.getMessage());
                }
                dismiss();
            });
            return true;
        }
        return false;
    }

    /**
     * 检测百度地图软件是否存在
     */
    private boolean checkBaiduMap(View view, final RCTMapAnnotations annotations) {
        //检测百度地图软件是否存在
        if (isPackageExist(Objects.requireNonNull(getMContext()), "com.baidu.BaiduMap")) {
            View tvBaiduMap = view.findViewById(R.id.tvBaiduMap);
            tvBaiduMap.setVisibility(View.VISIBLE);
            // Same flow as the row above, but with this row's view id and the URI from
            // getBaiduPilot.
            tvBaiduMap.setOnClickListener(v -> {
                Context context = getMContext();
                String uri = annotations.getBaiduPilot();
                try {
                    context.startActivity(Intent.parseUri(uri, 0));
                } catch (Exception e) {
                    LogUtil.logErrorWithTag("Exception", e.getMessage());
                }
                dismiss();
            });
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        // Back and touches outside the window both dismiss the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = Objects.requireNonNull(dialog.getWindow());
        // The dialog exists by this point, so its window can be set to full width with the height
        // following the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * 检测应用是否已安装
     */
    private static boolean isPackageExist(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            // Walks the full installed-package list linearly. An empty name or a null list gives
            // false.
            List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
            if (installedPackages != null) {
                int size = installedPackages.size();
                for (int i = 0; i < size; i++) {
                    if (packageName.equals(installedPackages.get(i).packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

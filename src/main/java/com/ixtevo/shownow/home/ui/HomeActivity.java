/*
 * Hosts the home fragment and asks for location permission. Whatever the result, it then checks
 * for an app update and follows any deep link on the current intent. The permission result drives
 * both steps, so they run on creation and again on each new intent.
 */
package com.ixtevo.shownow.home.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import app.client.main.home.task.CheckUpdateIdleHandler;
import app.router.intercept.RouteDispatcher;
import com.weltavan.framework.base.BaseActivity;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.vupdate.UpdateHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

public final class HomeActivity extends BaseActivity {

    public HomeFragment homeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Registers a handler that the main looper runs when its message queue goes idle.
        Looper.myQueue().addIdleHandler(new CheckUpdateIdleHandler(this));
        homeFragment = HomeFragment.Companion.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, homeFragment)
                .commit();
        requestLocationPermission();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that routeFromIntent reads the new data URI rather than
        // the first launch's.
        this.setIntent(intent);
        this.requestLocationPermission();
    }

    public final void checkForUpdate() {
        UpdateHelper updateHelper = new UpdateHelper();
        // Each call creates a new helper and registers it with this activity's lifecycle before
        // the check starts.
        getLifecycle().addObserver(updateHelper);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        updateHelper.checkForUpdate(supportFragmentManager);
    }

    public final void requestLocationPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        Disposable disposable = rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            // Runs whether or not the permission was granted
            checkForUpdate();
            routeFromIntent();
        });
        // Ties the permission subscription to the activity's composite disposable.
        DisposableKt.addTo(disposable, getMCompositeDisposable());
    }

    @Override
    public boolean isFitsSystemWindows() {
        return false;
    }

    public final void routeFromIntent() {
        Intent intent = this.getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            // With no data URI, nothing is dispatched and the home fragment stays as it is.
            RouteDispatcher.instance.dispatch(this, uri);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

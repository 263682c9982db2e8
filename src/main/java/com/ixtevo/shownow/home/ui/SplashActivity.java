/*
 * Decides the first screen at launch. A first run gets the guide pages plus a language options
 * request, a signed-out user gets the login page, and anyone else gets a splash video that then
 * hands off to the home route. Fragments report back through the implemented listener interfaces.
 * The guide and video callbacks navigate onward and finish this activity. The sp_guide and
 * sp_language_setting preference flags carry first-run state between launches.
 */
package com.ixtevo.shownow.home.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.language.ui.LanguageOptionsObserver;
import app.router.intercept.RouteDispatcher;
import app.kit.base.util.PreferenceUtil;
import app.kit.common.core.page.listener.callback.OnUriListener;
import app.location.cell.CellFormatter;
import com.weltavan.framework.base.BaseMvvmActivity;
import com.weltavan.framework.constant.PageComponentEnum;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.base.App;
import com.ixtevo.shownow.guide.GuideFragment;
import com.ixtevo.shownow.guide.GuidesFragment;
import com.ixtevo.shownow.home.vm.SplashViewModel;
import com.ixtevo.shownow.react.ReactRouter;
import com.ixtevo.shownow.user.User;

import com.chenenyu.router.AbsRouter;
import com.chenenyu.router.IRouter;
import com.chenenyu.router.Router;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseMvvmActivity<SplashViewModel>
        implements OnUriListener, GuideFragment.OnGuideListener, SplashVideoFragment.OnSplashVideoListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher start on top of an existing task only brings that task back
        boolean shouldStart;
        if (!this.isTaskRoot() && this.getIntent().hasCategory("android.intent.category.LAUNCHER")) {
            Intent intent = this.getIntent();
            // Applies only to a launcher start when this activity is not the task root. With the
            // MAIN action, shouldStart is false and the activity just finishes. Any other action
            // still starts normally.
            shouldStart = Intrinsics.areEqual(intent.getAction(), "android.intent.action.MAIN") ? false : true;
        } else {
            shouldStart = true;
        }

        if (shouldStart) {
            this.setContentView(R.layout.activity_splash);
            // The guide flag defaults to true, so with no stored value the guide pages show.
            if (PreferenceUtil.getPreferences(App.Companion.getInstance()).getBoolean("sp_guide", true)) {
                SplashViewModel viewModel = this.getViewModel();
                if (viewModel != null) {
                    // The observer is attached before loading, so a published result reaches the
                    // language options observer. A result is only published when both language and
                    // currency lists are non-empty.
                    viewModel.languageLiveData.observe(this, new LanguageOptionsObserver(this));
                    viewModel.loadLanguage();
                }

                GuidesFragment guidesFragment = GuidesFragment.companion.newInstance();
                this.getSupportFragmentManager().beginTransaction().replace(R.id.container, guidesFragment).commit();
            } else if (!User.Companion.getCurrentUser().isLogin()) {
                //请用户先登录
                IRouter request = ReactRouter.INSTANCE.routerToRN(PageComponentEnum.USER_LOGIN);
                // The extras pass the home route name, hide language settings and request a
                // loading indicator. This activity is not finished on this path.
                request.with("router_url", "home");
                request.with("showLanguageSetting", Boolean.valueOf(false));
                request.with("isShowLoading", Boolean.valueOf(true));
                request.go(this);
            } else {
                // A signed-in user who is past the guide goes straight to the splash video.
                this.showSplashVideo();
            }

        } else {

            this.finish();
        }
    }

    public final void showSplashVideo() {
        SplashVideoFragment splashVideoFragment = SplashVideoFragment.Companion.newInstance();
        FragmentManager fm = this.getSupportFragmentManager();
        Fragment fragment = (Fragment) splashVideoFragment;
        // Replacing, rather than adding, leaves one fragment in the container, so the video takes
        // the place of the guide pages.
        fm.beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onGuideFinished(int position) {
        User.Companion.getCurrentUser().isLogin();
        IRouter request = Router.build("home");
        // Navigates to the home route. Finishing afterwards takes the splash out of the back
        // stack.
        CellFormatter.navigate(request, this);

        this.finish();
    }

    @Override
    public void onVideoFinished() {
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Object appAliveValue = extras.get("appAlive");
            if (appAliveValue != null) {
                // The cast expects the appAlive extra to be a Boolean; any other type throws a
                // ClassCastException.
                Boolean appAlive = (Boolean) appAliveValue;
                // When the app is already alive, the data URI, if any, is dispatched directly and
                // no home route is built.
                if (appAlive) {
                    Intent currentIntent = this.getIntent();
                    Uri data = currentIntent.getData();
                    if (data != null) {
                        RouteDispatcher.instance.dispatch(this, data);
                    }
                    this.finish();
                    return;
                }
            }
        }

        IRouter router = Router.build("home");
        Intent currentIntent = this.getIntent();
        Uri data = currentIntent.getData();
        AbsRouter request = (AbsRouter) router;
        // The launch intent's data URI, which may be null, is carried on the home route request.
        request.mRouteRequest.setData(data);
        CellFormatter.navigate(request, this);
        this.finish();
    }

    @Override
    public SplashViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        return (SplashViewModel) viewModel;
    }

    @Override
    public void onUriReceived(Uri uri) {
        Context context = App.Companion.getInstance();
        Context applicationContext = context.getApplicationContext();
        SharedPreferences preferences = PreferenceUtil.getPreferences(applicationContext);
        boolean firstLoadApp = false;
        // The flag is written at once, so the language and currency page shows only on the first
        // URI callback after install. Later callbacks go to the splash video.
        if (!preferences.getBoolean("sp_language_setting", false)) {
            preferences.edit().putBoolean("sp_language_setting", true).apply();
            firstLoadApp = true;
        }

        if (firstLoadApp) {
            //请进行语言和货币设置
            IRouter request = ReactRouter.INSTANCE.routerToRN(PageComponentEnum.USER_LOGIN);
            request.with("router_url", "home");
            request.with("showLanguageSetting", Boolean.valueOf(true));
            request.with("isShowLoading", Boolean.valueOf(true));
            request.go(this);
        } else {
            this.showSplashVideo();
        }
    }
}

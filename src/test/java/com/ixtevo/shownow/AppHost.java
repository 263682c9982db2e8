package com.ixtevo.shownow;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.chenenyu.router.Router;
import com.ixtevo.shownow.home.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;

import apistub.ApiServer;
import app.kit.base.util.PreferenceUtil;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host: runs the app under Robolectric as a device would, with the API stand-in
 * (apistub.ApiServer) as its server. The manifest's Application is created, then the launcher intent (or -Dstart.link=URI, or -Dstart.route=NAME) starts the app;
 * every activity the app starts is followed and each screen is printed. -Dstart.actions takes a
 * comma list of page:ID (next pager page), tap:ID (click) and wait:MS; -Dstart.guideSeen=true and
 * -Dstart.login=CELLPHONE:PASSWORD (a user of the stand-in) begin past the guide and logged in. Run by the README's start command, not by
 * the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private Activity current;
    private int logged;

    @Test
    public void start() throws IOException {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The user allows what the app asks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        if (Boolean.getBoolean("start.guideSeen")) {
            PreferenceUtil.getPreferences(app).edit().putBoolean("sp_guide", false).apply();
        }
        String[] login = System.getProperty("start.login", "").split(":");
        if (login.length == 2) {
            LogIn.as(login[0], login[1], "host-device");
        }
        String route = System.getProperty("start.route", "");
        String link = System.getProperty("start.link", "");
        if (!route.isEmpty()) {
            Router.build(route).go(app);
        } else {
            Intent intent = link.isEmpty()
                    ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            launch(intent.setClass(app, SplashActivity.class));
        }
        follow(app);
        for (String action : System.getProperty("start.actions", "").split(",")) {
            if (!action.isEmpty()) {
                act(action.trim());
                follow(app);
            }
        }
    }

    private void launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            current = controller.get();
        } catch (ClassNotFoundException e) {
            System.out.println("== cannot start " + intent.getComponent().getClassName());
        }
    }

    /** Lets the main thread run, then moves on to each activity that was started, printing every screen. */
    private void follow(Application app) {
        for (int step = 0; step < 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && current != null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            print();
            System.out.println("-> starts " + next.getComponent().getShortClassName()
                    + (next.getData() == null ? "" : " data=" + next.getData())
                    + (next.getExtras() == null ? "" : " extras=" + next.getExtras()));
            launch(next);
        }
        print();
    }

    private void act(String action) {
        String[] parts = action.split(":", 2);
        System.out.println("== " + action);
        View view = find(current.getWindow().getDecorView(), parts.length > 1 ? parts[1] : "");
        if (parts[0].equals("wait")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(parts[1])));
        } else if (view == null) {
            System.out.println("   no visible view " + parts[1]);
        } else if (parts[0].equals("page")) {
            ViewPager pager = (ViewPager) view;
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else {
            view.performClick();
        }
    }

    private View find(View view, String idName) {
        if (!onScreen(view)) {
            return null;
        }
        if (idName.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print() {
        for (; logged < ShadowLog.getLogs().size(); logged++) {
            ShadowLog.LogItem item = ShadowLog.getLogs().get(logged);
            if (!item.tag.equals("LifecycleMonitor")) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        if (current == null) {
            return;
        }
        System.out.println("== screen " + current.getClass().getSimpleName() + (current.isFinishing() ? " (finished)" : ""));
        if (current instanceof FragmentActivity) {
            printFragments(((FragmentActivity) current).getSupportFragmentManager(), "   ");
        }
        printViews(current.getWindow().getDecorView(), "   ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && !(dialog.getOwnerActivity() != null && dialog.getOwnerActivity() != current)) {
            System.out.println("   dialog " + dialog.getClass().getSimpleName());
            printViews(dialog.getWindow().getDecorView(), "     ");
        }
    }

    private void printFragments(FragmentManager manager, String indent) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                System.out.println(indent + "dialog " + fragment.getClass().getSimpleName());
                printViews(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), indent + "  ");
            } else if (fragment.isAdded() && (fragment.getView() == null || onScreen(fragment.getView()))) {
                System.out.println(indent + "fragment " + fragment.getClass().getSimpleName());
                printFragments(fragment.getChildFragmentManager(), indent + "  ");
            }
        }
    }

    private void printViews(View view, String indent) {
        if (!onScreen(view)) {
            return;
        }
        String id = idName(view);
        if (id != null || view instanceof TextView) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + (id == null ? "" : id + " ") + view.getClass().getSimpleName() + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent);
            }
        }
    }

    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        return view.getResources().getResourceEntryName(view.getId());
    }
}

package com.ixtevo.shownow;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.chenenyu.router.Router;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.igexin.sdk.PushManager;
import com.ixtevo.shownow.react.ReactCacheManager;
import com.ixtevo.shownow.react.ReactUtils;
import com.ixtevo.shownow.home.ui.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import apistub.ApiServer;
import app.kit.base.util.PreferenceUtil;
import app.network.ApiClient;
import app.toast.message.ToastHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host: runs the app under Robolectric as a device would, with the API stand-in
 * (apistub.ApiServer) as its server. The manifest's Application is created, then the launcher intent (or -Dstart.link=URI, or -Dstart.route=NAME) starts the app;
 * every activity the app starts is followed (a finished one hands its result back to the one
 * below it; a link that an activity of the app takes starts it; a permission request is granted;
 * an intent for another app is printed) and each screen is printed once the main thread is idle
 * and no HTTP call of the app is under way; toasts and notifications are printed as they show.
 * -Dstart.actions takes a comma list of page:ID (next pager page), tap:ID or tap:TEXT (a click on
 * the nearest clickable view holding that view, in the showing dialog or the activity),
 * type:ID:TEXT (typed key by key), enter:ID (the field's editor action, as its keyboard key),
 * notification:TEXT (a tap on the posted notification whose title begins with TEXT) and wait:MS;
 * -Dstart.guideSeen=true and -Dstart.login=CELLPHONE:PASSWORD (a user of the stand-in) begin past
 * the guide and logged in; -Dstart.fix=LAT,LNG is the device's last known location and
 * -Dstart.place=CITY the city its geocoder places a fix in;
 * -Dstart.push=JSON is a transmission the push server sends once the app is up;
 * call:MODULE.METHOD:JSON plays the React Native script, calling a module's method (or its
 * getConstants, as the bridge reads them) and printing what it returns. Run by the README's start
 * command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlaceGeocoder.class)
public class AppHost {
    /**
     * The activity on top. below holds the ones under it: pushed when another starts over them,
     * popped when the top one finishes.
     */
    private Activity current;
    private final Deque<Activity> below = new ArrayDeque<>();
    /**
     * How many log entries are printed already, so each one is printed once.
     */
    private int logged;
    /**
     * The toast text showing at the last look, so a toast is printed once however long it stays.
     */
    private CharSequence toast;
    private String answer = "null";
    /**
     * Dialogs already printed through their fragment on this screen, so print does not show them
     * twice.
     */
    private final Set<Dialog> printed = new HashSet<>();
    private final Set<Notification> notified = new HashSet<>();

    @Test
    public void start() throws Exception {
        // Started before the app is sent anywhere, so its first requests have a server.
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The user allows what the app asks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        if (Boolean.getBoolean("start.guideSeen")) {
            // A seen guide is stored as sp_guide false.
            PreferenceUtil.getPreferences(app).edit().putBoolean("sp_guide", false).apply();
        }
        // An empty property splits to one part, so a fix is set only for exactly two parts.
        String[] fix = System.getProperty("start.fix", "").split(",");
        if (fix.length == 2) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(fix[0]));
            location.setLongitude(Double.parseDouble(fix[1]));
            location.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
        // A password holding a colon gives more than two parts, and then no login is made.
        String[] login = System.getProperty("start.login", "").split(":");
        if (login.length == 2) {
            LogIn.as(login[0], login[1], "host-device");
        }
        String route = System.getProperty("start.route", "");
        String link = System.getProperty("start.link", "");
        // A route wins over a link.
        if (!route.isEmpty()) {
            Router.build(route).go(app);
        } else {
            Intent intent = link.isEmpty()
                    ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // The launcher and link intents both name SplashActivity, so launch can read the class
            // from the component.
            launch(intent.setClass(app, SplashActivity.class));
        }
        follow(app);
        String push = System.getProperty("start.push", "");
        if (!push.isEmpty()) {
            System.out.println("== push " + push);
            PushManager.getInstance().transmit(push);
            follow(app);
        }
        // Commas inside JSON do not split an action. Blank actions are skipped, and spaces after a
        // comma are dropped.
        for (String action : split(System.getProperty("start.actions", ""))) {
            if (!action.isBlank()) {
                act(action.stripLeading());
                follow(app);
            }
        }
    }

    /** The device's geocoder: it places every fix in the city -Dstart.place names, and knows no place without it. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Coordinates and maxResults are ignored; the result is at most the one address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            String place = System.getProperty("start.place", "");
            if (place.isEmpty()) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.getDefault());
            address.setLocality(place);
            return Collections.singletonList(address);
        }
    }

    private void launch(Intent intent) {
        try {
            // Only a missing class is caught; the intent must already name a component.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity through create, start and resume, and makes it visible,
            // before it becomes current.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (current != null) {
                below.push(current);
            }
            current = controller.get();
        } catch (ClassNotFoundException e) {
            System.out.println("== cannot start " + intent.getComponent().getClassName());
        }
    }

    /**
     * Lets the main thread run, then moves on to each activity that was started, or back from one
     * that finished, printing every screen.
     */
    private void follow(Application app) {
        // At most 10 hops per call, so activities that keep starting one another cannot hold the
        // host forever.
        for (int step = 0; step < 10; step++) {
            settle(3000);
            // Starts from the application are taken before those of the current activity.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && current != null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            // Going back happens only when nothing new was started.
            if (next == null && current != null && current.isFinishing() && !below.isEmpty()) {
                print();
                Activity finished = current;
                current = below.pop();
                System.out.println("<- back to " + current.getClass().getSimpleName());
                try {
                    // The finished activity's own intent stands for the request that started it.
                    shadowOf(current).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                } catch (NullPointerException notStartedForResult) {
                    // Robolectric knows no request code for it: there is no result to hand back.
                }
                continue;
            }
            if (next == null) {
                break;
            }
            // true means the intent now names an activity of this app and is launched below;
            // otherwise it was answered or printed.
            if (next.getComponent() == null && !answerOutside(app, next)) {
                continue;
            }
            print();
            System.out.println("-> starts " + next.getComponent().getShortClassName()
                    + (next.getData() == null ? "" : " data=" + next.getData())
                    + (next.getExtras() == null ? "" : " extras=" + next.getExtras()));
            launch(next);
        }
        // Printed after the loop as well, so the last screen is shown however the loop ended.
        print();
    }

    /**
     * An intent that names no activity: a permission request is granted and its result goes back
     * to the asking activity; one that an activity of this app takes is pointed at it (true);
     * any other is for another app, printed and not followed.
     */
    private boolean answerOutside(Application app, Intent next) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            System.out.println("   allowed " + Arrays.toString(names));
            // Granted before the result is delivered, so a check in the result callback finds them
            // allowed.
            shadowOf(app).grantPermissions(names);
            // The results array is all zeros, which is PackageManager.PERMISSION_GRANTED for every
            // name.
            shadowOf(current).receiveResult(next, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
            return false;
        }
        // MATCH_DEFAULT_ONLY matches as startActivity would: only activities that take the default
        // category.
        ResolveInfo taker = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        if (taker != null && app.getPackageName().equals(taker.activityInfo.packageName)) {
            next.setClassName(app, taker.activityInfo.name);
            return true;
        }
        System.out.println("-> another app: " + next.getAction() + (next.getData() == null ? "" : " " + next.getData()));
        return false;
    }

    /**
     * Runs the main thread for at least ms of the device's time, and on while an HTTP call of the
     * app is under way or its answer may still be coming to the main thread.
     */
    private void settle(long ms) {
        int quiet = 0;
        // Runs at least ms, then on until 5 rounds in a row are quiet (500 ms of device time),
        // never past 60000 ms. With no traffic, settle(3000) runs 3000 ms.
        for (long ran = 0; (ran < ms || quiet < 5) && ran < 60000; ran += 100) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // A phone's dialog theme keeps a floating window at least 95% as wide as a portrait
                // screen (windowMinWidthMinor); the host's theme lacks it.
                int least = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.95);
                // Only wrap-content dialogs narrower than that are widened; on a 480-pixel screen
                // the least width is 456.
                if (dialog.isShowing() && dialog.getWindow().getAttributes().width == ViewGroup.LayoutParams.WRAP_CONTENT
                        && dialog.getWindow().getDecorView().getWidth() < least) {
                    dialog.getWindow().setLayout(least, dialog.getWindow().getAttributes().height);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            printToast();
            printNotifications();
            // Busy while OkHttp has a call running or the main looper still has work due.
            boolean busy = ApiClient.getInstance().httpClient().dispatcher().runningCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                // Real sleep, shorter when quiet, gives the HTTP threads time between rounds of
                // device time.
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void printToast() {
        TextView view = ToastHelper.handler == null ? null : (TextView) ToastHelper.handler.toast.getView();
        // Set to null once the toast is gone, so the same text shown again is printed again.
        CharSequence shown = view != null && view.isAttachedToWindow() ? view.getText().toString() : null;
        if (shown != null && !shown.equals(toast)) {
            System.out.println("   toast \"" + shown + "\"");
        }
        toast = shown;
    }

    /** Each notification as it is posted: its title and text. */
    private void printNotifications() {
        for (Notification notification : notifications()) {
            // add is false for a notification already printed.
            if (notified.add(notification)) {
                System.out.println("   notification \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + "\" \"" + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
            }
        }
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The actions: split at the commas that stand outside JSON's braces, brackets and strings. */
    private static List<String> split(String actions) {
        List<String> list = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        StringBuilder action = new StringBuilder();
        for (char c : actions.toCharArray()) {
            // Toggles at each double quote, and depth counts only outside strings. For example,
            // call:M.f:{"a":1,"b":2},tap:ok gives two actions.
            quoted ^= c == '"';
            depth += quoted ? 0 : c == '{' || c == '[' ? 1 : c == '}' || c == ']' ? -1 : 0;
            if (c == ',' && depth == 0 && !quoted) {
                list.add(action.toString());
                action.setLength(0);
            } else {
                action.append(c);
            }
        }
        // The last piece is always added: an empty list of actions gives one empty action, which
        // start skips.
        list.add(action.toString());
        return list;
    }

    /**
     * Plays the script of the React Native screen: calls the module's method with the JSON
     * arguments (an array for several; @answer is what the last callback was given), a callback
     * standing in each Callback parameter. getConstants, which the bridge reads at start, is called
     * too; what a method returns is printed.
     */
    private void call(String target, String json) throws Exception {
        String[] name = target.split("\\.");
        // Wrapping in brackets turns one value, several, or none into an array; "" gives an empty
        // one. @answer is replaced as text before parsing.
        JSONArray wrapped = new JSONArray("[" + json.replace("@answer", answer) + "]");
        // A leading bracket means the JSON was itself the argument list.
        JSONArray values = json.trim().startsWith("[") ? wrapped.getJSONArray(0) : wrapped;
        for (NativeModule module : ReactCacheManager.INSTANCE.getReactInstanceManager().getNativeModules()) {
            for (Method method : module.getClass().getMethods()) {
                // The first method matching module and name is called, whatever its overloads;
                // getConstants needs no @ReactMethod.
                if (module.getName().equals(name[0]) && method.getName().equals(name[1])
                        && (method.isAnnotationPresent(ReactMethod.class) || name[1].equals("getConstants"))) {
                    Object[] args = new Object[method.getParameterCount()];
                    int next = 0;
                    for (int i = 0; i < args.length; i++) {
                        Class<?> type = method.getParameterTypes()[i];
                        String callback = name[0] + "." + name[1] + " callback " + i;
                        // A Callback takes no JSON value, and missing values become null. Objects
                        // and arrays become React maps and arrays; numbers become int or double as
                        // the parameter asks.
                        Object value = type == Callback.class ? null : values.opt(next++);
                        args[i] = type == Callback.class ? (Callback) given -> answered(callback, given)
                                : value == null || value == JSONObject.NULL ? null
                                : value instanceof JSONObject ? ReactUtils.INSTANCE.jsonToReact((JSONObject) value)
                                : value instanceof JSONArray ? ReactUtils.INSTANCE.jsonToReact((JSONArray) value)
                                : type == int.class ? ((Number) value).intValue() : type == double.class ? ((Number) value).doubleValue() : value;
                    }
                    Object returned = method.invoke(module, args);
                    if (method.getReturnType() != void.class) {
                        System.out.println("   " + target + " returned " + returned);
                    }
                    return;
                }
            }
        }
        System.out.println("   no method " + target);
    }

    private void answered(String callback, Object[] given) {
        System.out.println("   " + callback + ": " + Arrays.toString(given));
        try {
            // Keeps the first argument as JSON for the next @answer; a callback with no argument
            // gives "null".
            answer = given.length == 0 ? "null" : given[0] instanceof ReadableMap ? ReactUtils.INSTANCE.reactToJSON((ReadableMap) given[0]).toString()
                    : JSONObject.wrap(given[0]).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void act(String action) throws Exception {
        // At most 3 parts, so the TEXT of type and the JSON of call may hold colons.
        String[] parts = action.split(":", 3);
        System.out.println("== " + action);
        if (parts[0].equals("call")) {
            call(parts[1], parts.length > 2 ? parts[2] : "");
            return;
        }
        if (parts[0].equals("notification")) {
            for (Notification notification : notifications()) {
                CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
                // The first notification whose title begins with the text is tapped.
                if (title != null && title.toString().startsWith(parts[1])) {
                    notification.contentIntent.send();
                    return;
                }
            }
            System.out.println("   no notification " + parts[1]);
            return;
        }
        View view = null;
        // The first match wins, searching dialogs newest first, then the activity.
        for (View root : roots()) {
            if (view == null) {
                view = find(root, parts.length > 1 ? parts[1] : "");
            }
        }
        // For wait, the view search finds nothing of use and its result is ignored.
        if (parts[0].equals("wait")) {
            settle(Long.parseLong(parts[1]));
        } else if (view == null) {
            System.out.println("   no visible view " + parts[1]);
        } else if (parts[0].equals("page")) {
            ViewPager pager = (ViewPager) view;
            // Without smooth scroll, so the page changes at once.
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else if (parts[0].equals("type")) {
            view.requestFocus();
            // One key at a time, so text watchers see each step.
            for (char key : parts[2].toCharArray()) {
                ((EditText) view).getText().append(key);
            }
        } else if (parts[0].equals("enter")) {
            TextView field = (TextView) view;
            // IME_MASK_ACTION takes the action id out of imeOptions, the one the field's keyboard
            // key sends.
            field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        } else {
            // Climbs to the nearest clickable ancestor; if there is none, the topmost view is
            // clicked.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
    }

    /** The windows a finger can reach: the showing dialogs, newest first, then the activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Only dialogs of the current activity count; those of activities below are out of
            // reach.
            if (dialogs.get(i).isShowing() && activityOf(dialogs.get(i)) == current) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        roots.add(current.getWindow().getDecorView());
        return roots;
    }

    private static Context activityOf(Dialog dialog) {
        Context context = dialog.getContext();
        // A dialog may wrap its activity in further contexts; the chain is unwrapped down to the
        // activity, or to the first context that is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** The view with that id name, or a text view whose text begins with that. */
    private View find(View view, String name) {
        // A hidden or off-screen view is skipped along with everything it holds.
        if (!onScreen(view)) {
            return null;
        }
        // An id name must match whole; text matches by prefix, and never for an empty name.
        if (name.equals(idName(view)) || view instanceof TextView && !name.isEmpty() && ((TextView) view).getText().toString().startsWith(name)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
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
            // LifecycleMonitor entries are left out.
            if (!item.tag.equals("LifecycleMonitor")) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        if (current == null) {
            return;
        }
        System.out.println("== screen " + current.getClass().getSimpleName() + (current.isFinishing() ? " (finished)" : ""));
        // Refilled by printFragments below, for this screen only.
        printed.clear();
        if (current instanceof FragmentActivity) {
            printFragments(((FragmentActivity) current).getSupportFragmentManager(), "   ");
        }
        printViews(current.getWindow().getDecorView(), "   ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is printed unless its fragment already printed it, and only if it
        // belongs to this activity.
        if (dialog != null && dialog.isShowing() && !printed.contains(dialog) && activityOf(dialog) == current) {
            System.out.println("   dialog " + dialog.getClass().getSimpleName());
            printViews(dialog.getWindow().getDecorView(), "     ");
        }
    }

    private void printFragments(FragmentManager manager, String indent) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                printed.add(((DialogFragment) fragment).getDialog());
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
        // Only views with an app id, or text views, are printed; children print at the same
        // indent, so the list is flat.
        if (id != null || view instanceof TextView) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + (id == null ? "" : id + " ") + view.getClass().getSimpleName() + text + (view.isSelected() ? " (selected)" : ""));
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
        // App resources carry package 0x7f in the top byte. Other ids, generated ones included,
        // have no name here and are skipped before getResourceEntryName.
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        return view.getResources().getResourceEntryName(view.getId());
    }
}


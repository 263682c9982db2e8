/*
 * Robolectric tests for OpenApi's share-to-QQ path and its instance creation. Each test starts
 * from a resumed Activity and an instance made with app id 1101. A test may register a fake QQ
 * package of a given version, build a share Bundle and call shareToQQ. It then checks what
 * followed: the intent that was started, a shown dialog, or the error codes gathered by the shared
 * listener, in order.
 */
package app.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.sdk.api.OpenApi;
import app.sdk.api.UiError;
import app.sdk.api.UiListener;
import app.sdk.common.DownloadDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenApiTest {
    /**
     * Holds each onError code in the order the calls raised them, so a test can compare the whole
     * sequence with List.of.
     */
    private final List<Integer> errors = new ArrayList<>();
    private final UiListener listener = new UiListener() {
        public void onError(UiError e) {
            errors.add(e.code);
        }

        public void onComplete(Object response) {
        }

        public void onCancel() {
        }
    };
    private Activity activity;
    private OpenApi api;

    @Before
    public void setUp() {
        // setup() takes the Activity through create, start and resume, so it can start activities
        // and show dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        api = OpenApi.createInstance("1101", activity);
    }

    private void installQQ(String version) {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.versionName = version;
        // The shadow PackageManager now reports this package as installed; installing again, as at
        // 101, replaces the version seen by later calls.
        shadowOf(activity.getPackageManager()).installPackage(qq);
    }

    /**
     * Builds share parameters from the share type and title, with one fixed target link; a null
     * title is stored as given.
     */
    private Bundle share(int type, String title) {
        Bundle params = new Bundle();
        params.putInt("req_type", type);
        params.putString("title", title);
        params.putString("targetUrl", "https://mainsite.example/shows/s1");
        return params;
    }

    @Test
    public void sharesThroughQQWithTheTitleCut() {
        installQQ("8.2.0");
        // The title is 4 × 15 = 60 characters, and the expected one at 82 is its first 45, three
        // repeats.
        api.shareToQQ(activity, share(1, "Harbour Lights ".repeat(4)), listener);
        // The share is seen only as the intent it started; its data URI carries the app id and the
        // cut title as query parameters.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        Uri link = sent.getData();
        assertEquals("mqqapi", link.getScheme());
        assertEquals("1101", link.getQueryParameter("share_id"));
        assertEquals("Harbour Lights ".repeat(3), link.getQueryParameter("title"));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void withoutQQOffersTheDownloadIfThereIsStorage() {
        api.shareToQQ(activity, share(1, "Harbour Lights"), listener);
        // With no QQ package and external storage not yet mounted, the call gives code -6.
        assertEquals(List.of(-6), errors);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        api.shareToQQ(activity, share(1, "Harbour Lights"), listener);
        // Once storage is mounted, a DownloadDialog is shown and no activity is started.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rejectsSharesTheInstalledQQCannotTake() {
        installQQ("4.2");
        // With version 4.2, type 6 gives -15 and type 5 gives -6, the first two codes expected at
        // 106.
        api.shareToQQ(activity, share(6, "Harbour Lights"), listener);
        api.shareToQQ(activity, share(5, "Harbour Lights"), listener);
        installQQ("8.2.0");
        // Even on version 8.2.0, an empty title and then a missing image file each add a further
        // -6.
        api.shareToQQ(activity, share(1, ""), listener);
        Bundle image = share(5, null);
        image.putString("imageLocalUrl", "/no/such.png");
        api.shareToQQ(activity, image, listener);
        assertEquals(List.of(-15, -6, -6, -6), errors);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anotherAppIdOrAFailedManifestCheckMakesTheInstanceAgain() throws Exception {
        // The token is set on the first instance so the test can see it cleared once an instance
        // with another app id is made.
        api.auth.token.accessToken = "qq-token";
        OpenApi other = OpenApi.createInstance("2202", activity);
        assertNotNull(other);
        assertNull(api.auth.token.accessToken);
        assertEquals("2202", other.auth.token.appId);

        // Made while the app's QQ screens could not be found, an instance is made again later.
        PackageManager packages = activity.getPackageManager();
        ComponentName authScreen = new ComponentName(activity, "com.tencent.tauth.AuthActivity");
        // The screen's info is read before removal so it can be registered again at 125.
        ActivityInfo authInfo = packages.getActivityInfo(authScreen, 0);
        // The static instance is cleared so the next call starts without the one made in setUp.
        OpenApi.instance = null;
        shadowOf(packages).removeActivity(authScreen);
        // With the auth screen gone from the package manager, createInstance gives null.
        assertNull(OpenApi.createInstance("1101", activity));
        shadowOf(packages).addOrUpdateActivity(authInfo);
        assertEquals("1101", OpenApi.createInstance("1101", activity).auth.token.appId);
    }
}

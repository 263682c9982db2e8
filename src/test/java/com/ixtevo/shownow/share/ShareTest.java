/*
 * Drives CommonShareActivity and the classes it hands off to. The tests check which channels are
 * offered and what a tap does when the target app is missing or installed. They also check how a
 * response activity reports a cancelled share and what text reaches the system share sheet. tap()
 * clicks a channel by position and waits until the screen is finishing.
 */
package com.ixtevo.shownow.share;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.AppState;
import com.ixtevo.shownow.Await;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.share.common.CommonShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.kit.share.sdk.channel.model.ShareData;
import app.share.ShareConfigInitializer;
import app.share.sina.BaseSinaResponseActivity;
import com.weltavan.android.libthree.share.ShareEnum;
import app.toast.message.ToastHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private CommonShareActivity share;
    private RecyclerView channels;

    @Before
    public void setUp() {
        AppState.reset();
        // Four channels are passed, SAVE_LOCALLY among them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonShareActivity.class)
                .putExtra("title", "Harbour Lights").putExtra("content", "On sale now")
                .putExtra("url", "https://mainsite.example/shows/s1")
                .putStringArrayListExtra("shareChannels", new ArrayList<>(Arrays.asList("WEXIN_BUDDY", "WEIXIN_FRIENDS", "WEIBO", "SAVE_LOCALLY")));
        share = Robolectric.buildActivity(CommonShareActivity.class, intent).setup().get();
        channels = share.findViewById(R.id.rvChannels);
        // Idling lets the channel list lay out its children, which tap() and the label check click
        // and read by position.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int position) throws InterruptedException {
        channels.getChildAt(position).performClick();
        // Waiting for isFinishing() ties each tap to the screen closing, so the tests can then
        // read what it started.
        Await.until(share::isFinishing);
    }

    @Test
    public void offersTheChannelsGivenButSaving() {
        // Of the four channels given, SAVE_LOCALLY is left out, leaving three; the third label
        // belongs to WEIBO.
        assertEquals(3, channels.getAdapter().getItemCount());
        assertEquals("微博", ((TextView) channels.getChildAt(2).findViewById(R.id.tv_share_channel)).getText().toString());
    }

    @Test
    public void weChatShareWithoutWeChatSaysSo() throws InterruptedException {
        // Nothing has installed WeChat in Robolectric's package manager, so the tap ends on the
        // not-installed toast.
        tap(0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("WeChat is not installed", ((TextView) ToastHelper.handler.toast.getView()).getText().toString());
        assertTrue(share.isFinishing());
    }

    @Test
    public void weiboShareHandsTheLinkToTheWeiboApp() throws InterruptedException {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Registering the package with the shadow package manager makes the app appear installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);

        tap(2);

        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals("com.sina.weibo", sent.getPackage());
        // The started intent is aimed at that package and carries the show's link in its text.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://mainsite.example/shows/s1"));
    }

    @Test
    public void weiboAnswerIsToastedAndTheScreenCloses() {
        // A response code of 1 is reported as a cancelled share, and the response screen closes
        // itself.
        SinaResponseActivity answer = Robolectric.buildActivity(SinaResponseActivity.class,
                new Intent().putExtra(BaseSinaResponseActivity.RESPONSE_CODE, 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals("Sharing cancelled", ((TextView) ToastHelper.handler.toast.getView()).getText().toString());
        assertTrue(answer.isFinishing());
    }

    @Test
    public void otherChannelsGoToTheSystemShareSheetWithoutTheTrackingParameter() {
        ShareData data = new ShareData();
        data.title = "Harbour Lights. ";
        data.description = "On sale now ";
        data.url = "https://mainsite.example/shows/s1?x=1&nmwOID=7";
        // MORE is the channel that goes to the system chooser.
        new ShareConfigInitializer(share).share(ShareEnum.MORE, data);

        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Title, description and link are joined as given, and the nmwOID=7 pair is cut from the
        // query, leaving "?x=1&" at its end.
        assertEquals("Harbour Lights. On sale now https://mainsite.example/shows/s1?x=1&", text.getStringExtra(Intent.EXTRA_TEXT));
    }
}

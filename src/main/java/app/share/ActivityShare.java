/*
 * Shares a ShareData's title, description and URL as plain text through the system chooser,
 * started from a softly held activity.
 */
package app.share;

import android.app.Activity;

import androidx.core.app.ShareCompat;

import app.kit.share.sdk.channel.ShareChannel;
import app.kit.share.sdk.channel.model.ShareData;
import app.kit.share.sdk.channel.model.ShareRequest;
import app.location.cell.CellFormatter;

import java.lang.ref.SoftReference;

public class ActivityShare implements ShareChannel {

    /**
     * Soft reference lets the activity be reclaimed; share then does nothing, as it also does
     * while the activity is finishing.
     */
    public SoftReference<Activity> activityRef;

    public ActivityShare(Activity activity) {
        this.activityRef = new SoftReference<>(activity);
    }

    @Override
    public void share(ShareRequest request, boolean share2Moments) {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            final ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder
                    .from(activity).setType("text/plain");
            // The request must be a ShareData, otherwise this cast throws ClassCastException.
            final ShareData data = (ShareData) request;
            CellFormatter.recycleBitmap(data.thumb);
            // Strips each nmwOID=… parameter up to the next '&', keeping the '&', and writes the
            // result back into the request.
            data.url = data.url.replaceAll("(nmwOID=[^&]*)", "");
            // The three parts are joined with no separator between them.
            builder.setText(data.title + data.description + data.url).startChooser();
        }
    }
}

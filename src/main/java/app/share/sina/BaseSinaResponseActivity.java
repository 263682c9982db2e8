package app.share.sina;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtevo.shownow.R;

/**
 * Where the Weibo app answers a share: its answer code (0 shared, 1 cancelled, anything else
 * failed) becomes a message for the subclass, then the screen closes.
 */
public abstract class BaseSinaResponseActivity extends AppCompatActivity {
    /** The extra the Weibo app puts its answer code in. */
    public static final String RESPONSE_CODE = "_weibo_resp_errcode";

    /**
     * Appended to "Weibo" to form the log tag.
     */
    public abstract String getResponseTag();

    public abstract void onResponseMessage(String message);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both a fresh start and a new intent on a reused instance go through answer, so every
        // answer is reported.
        answer(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        answer(intent);
    }

    private void answer(Intent intent) {
        // A missing extra reads as -1, which falls through to the failure message.
        int code = intent.getIntExtra(RESPONSE_CODE, -1);
        Log.i("Weibo" + getResponseTag(), "share answered " + code);
        onResponseMessage(getString(code == 0 ? R.string.share_success : code == 1 ? R.string.share_cancelled : R.string.share_failed));
        // The screen closes after every answer, whatever the code.
        finish();
    }
}

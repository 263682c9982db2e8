package app.location.cell;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the location SDK's repeating timer (an SDK internal): runs its callback every interval on the looper. */
public class RepeatTimer {
    private Handler handler;
    private Runnable callback;

    public void init(Context context, Runnable callback, Looper looper) {
        this.callback = callback;
        this.handler = new Handler(looper);
    }

    public void schedule(long interval) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.run();
                handler.postDelayed(this, interval);
            }
        }, interval);
    }
}

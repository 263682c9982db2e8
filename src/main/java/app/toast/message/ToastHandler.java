/*
 * Shows queued texts one at a time through a single Toast on the main thread, driven by message
 * codes: 1 shows the queue head, 2 drops it after its display time and continues or stops, 3
 * clears everything and cancels the toast. showing is volatile because callers on other threads
 * set it to start the cycle.
 */
package app.toast.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import kotlin.jvm.internal.DefaultConstructorMarker;
import i.j.b.p;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public final class ToastHandler extends Handler {
    public static final Companion Companion = new Companion(null);
    public volatile boolean showing;
    public final Toast toast;
    public final Queue<CharSequence> queue;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final int getDelay(CharSequence charSequence) {
            return charSequence.length() > 20 ? getLongDelay() : getShortDelay();
        }

        public final int getLongDelay() {
            return 3500;
        }

        public final int getShortDelay() {
            return 2000;
        }
    }

    public ToastHandler(Toast toast) {
        super(Looper.getMainLooper());
        if (toast != null) {
            this.toast = toast;
            // Holds at most three pending texts; ToastHelper drops the oldest when a fourth
            // arrives.
            this.queue = new ArrayBlockingQueue<>(3);
            return;
        }
        p.a("mToast");
        throw null;
    }

    @Override
    public void handleMessage(Message message) {
        if (message != null) {
            int what = message.what;
            if (what != 1) {
                if (what == 2) {
                    this.queue.poll();
                    // Another waiting text restarts the cycle at code 1; an empty queue falls
                    // through to clearing showing.
                    if (!this.queue.isEmpty()) {
                        sendEmptyMessage(1);
                        return;
                    }
                } else if (what != 3) {
                    return;
                } else {
                    this.showing = false;
                    this.queue.clear();
                    this.toast.cancel();
                    return;
                }
                this.showing = false;
                return;
            }
            // peek keeps the shown text in the queue until code 2 removes it, so it still counts
            // as queued while visible.
            CharSequence peek = this.queue.peek();
            if (peek != null) {
                this.toast.setText(peek);
                this.toast.show();
                // Display time plus 300 ms: a 25-character text waits 3800 ms, a 10-character one
                // 2300 ms, before code 2.
                sendEmptyMessageDelayed(2, (long) (Companion.getDelay(peek) + 300));
                return;
            }
            this.showing = false;
        } else {
            p.a("msg");
            throw null;
        }
    }

    public static final int getLongDelay() {
        return 3500;
    }

    public static final int getShortDelay() {
        return 2000;
    }
}

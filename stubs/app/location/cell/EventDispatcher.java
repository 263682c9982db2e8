package app.location.cell;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the location SDK's event dispatcher (an SDK internal): delivers each posted event to its callback on the looper. */
public class EventDispatcher<T> {
    private Callback<T> callback;
    private Handler handler;

    public interface Callback<T> {
        void onEvent(T event);
    }

    public void init(Callback<T> callback, Looper looper) {
        this.callback = callback;
        this.handler = new Handler(looper);
    }

    public void post(T event) {
        handler.post(() -> callback.onEvent(event));
    }
}

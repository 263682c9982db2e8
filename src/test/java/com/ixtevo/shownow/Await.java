package com.ixtevo.shownow;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import static org.robolectric.Shadows.shadowOf;

/** Runs an app stream that works off the main thread and delivers on it, and waits for its end. */
public final class Await {
    public final List<Object> values = new ArrayList<>();
    public Throwable error;
    private boolean done;

    private Await() {
    }

    public static Await of(Observable<?> stream) {
        Await await = new Await();
        // An error also ends the wait; it is kept in error rather than thrown.
        stream.subscribe(await.values::add, e -> {
            await.error = e;
            await.done = true;
        }, () -> await.done = true);
        until(() -> await.done);
        return await;
    }

    /** Runs the main looper until done holds, giving up after about ten seconds. */
    public static void until(BooleanSupplier done) {
        // 2000 tries with 5 ms sleeps plus idle time is about ten seconds. A timeout returns
        // quietly, so callers must check their own result.
        for (int tries = 0; !done.getAsBoolean() && tries < 2000; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

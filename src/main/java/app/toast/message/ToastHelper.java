/*
 * Process-wide helper that funnels texts into one ToastHandler and builds a styled TextView for
 * toasts. init must run before show, which otherwise throws IllegalStateException; show drops null
 * texts, queues new ones and starts the handler's display cycle when it is idle. createView needs
 * style to be set to a DefaultMetrics; the sizes and colours it applies are literals in the
 * method.
 */
package app.toast.message;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.metrics.DefaultMetrics;
import app.ui.metrics.Metrics;
import i.j.b.p;

public final class ToastHelper {

    /**
     * Static, so every call shares one handler and one queue.
     */
    public static ToastHandler handler;

    public static Metrics style;

    public static final ToastHelper INSTANCE = new ToastHelper();

    public final void checkInitialized() {
        if ((handler == null ? null : handler.toast) == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
    }

    public final void init(Toast toast) {
        if (toast == null) {
            p.a("mToast");
            throw null;
        }
        // Replaces any earlier handler; texts queued in it are not moved over.
        handler = new ToastHandler(toast);
    }

    /**
     * Synchronized on the helper object, so concurrent calls enqueue one at a time.
     */
    public final synchronized void show(CharSequence sequence) {
        checkInitialized();
        if (sequence == null) {
            return;
        }
        if (p.a((Object) "", (Object) sequence.toString())) {
            return;
        }
        ToastHandler toastHandler = handler;
        if (toastHandler != null) {
            // Skips a text already queued, including the one on screen, as contains compares with
            // equals.
            if (toastHandler.queue.isEmpty() || !toastHandler.queue.contains(sequence)) {
                if (!toastHandler.queue.offer(sequence)) {
                    // With three entries the offer fails, so the oldest, possibly the one on
                    // screen, is dropped: queue A,B,C plus D gives B,C,D.
                    toastHandler.queue.poll();
                    toastHandler.queue.offer(sequence);
                }
            }
        }
        toastHandler = handler;
        if (toastHandler != null && toastHandler.showing == Boolean.FALSE) {
            // Set before posting so further calls within the 300 ms wait don't post a second start
            // message.
            toastHandler.showing = Boolean.TRUE;
            toastHandler.sendEmptyMessageDelayed(1, 300);
        }
    }

    public final TextView createView(Context context) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (style == null) {
            p.b();
            throw null;
        }
        // ARGB colour: a partly transparent black background.
        gradientDrawable.setColor(0x88000000);
        if (style == null) {
            p.b();
            throw null;
        }
        // Corner radius and the later sizes are converted from the given numbers to pixels using
        // the display metrics.
        gradientDrawable.setCornerRadius(TypedValue.applyDimension(1, 6f, context.getResources().getDisplayMetrics()));
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        if (style == null) {
            p.b();
            throw null;
        }
        textView.setTextColor(0xEEFFFFFF);
        if (style == null) {
            p.b();
            throw null;
        }
        textView.setTextSize(0, TypedValue.applyDimension(2, 14f, context.getResources().getDisplayMetrics()));
        if (style == null) {
            p.b();
            throw null;
        }
        int paddingLeft = (int) TypedValue.applyDimension(1, 24f, context.getResources().getDisplayMetrics());
        if (style == null) {
            p.b();
            throw null;
        }
        int paddingTop = (int) TypedValue.applyDimension(1, 16f, context.getResources().getDisplayMetrics());
        if (style == null) {
            p.b();
            throw null;
        }
        ((DefaultMetrics) style).getPaddingRight();
        int paddingRight = (int) TypedValue.applyDimension(1, 24f, context.getResources().getDisplayMetrics());
        if (style == null) {
            p.b();
            throw null;
        }
        ((DefaultMetrics) style).getPaddingBottom();
        textView.setPadding(paddingLeft, paddingTop, paddingRight, (int) TypedValue.applyDimension(1, 16f, context.getResources().getDisplayMetrics()));
        textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        int sdkInt = Build.VERSION.SDK_INT;
        textView.setBackground(gradientDrawable);
        // setZ only exists from API level 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            if (style == null) {
                p.b();
                throw null;
            }
            textView.setZ(30f);
        }
        if (style == null) {
            p.b();
            throw null;
        }
        if (style != null) {
            // Long texts wrap to at most three lines.
            textView.setMaxLines(3);
            return textView;
        }
        p.b();
        throw null;
    }
}

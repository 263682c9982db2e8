/*
 * Main-thread handler that owns a toast view's attachment state and removes the view from the
 * window when it receives any message or when dismiss is called directly.
 */
package app.toast.message;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import i.j.b.p;

public final class ToastDismisser extends Handler {
    public final String packageName;
    public boolean showing;
    public final Toast toast;
    /**
     * Supplies, through getWindowManager, the window manager the view is added to and removed
     * from.
     */
    public final ToastActivityTracker windowManager;

    public ToastDismisser(Toast toast, Application application) {
        super(Looper.getMainLooper());
        if (toast == null) {
            p.a("mToast");
            throw null;
        }
        if (application != null) {
            this.toast = toast;
            String packageName = application.getPackageName();
            p.a(packageName, "application.packageName");
            this.packageName = packageName;
            this.windowManager = ToastActivityTracker.Companion.attach(this, application);
            return;
        }
        p.a("application");
        throw null;
    }

    @Override
    public void handleMessage(Message message) {
        if (message != null) {
            dismiss();
        } else {
            p.a("msg");
            throw null;
        }
    }

    public final void dismiss() {
        // Cancels a pending delayed dismissal, so a manual dismiss doesn't leave one to fire
        // later.
        removeMessages(0);
        if (this.showing) {
            try {
                this.windowManager.getWindowManager().removeView(this.toast.getView());
            } catch (NullPointerException e) {
            } catch (IllegalArgumentException e) {
            }
            // Cleared even if removeView threw, so the next show adds the view again.
            this.showing = false;
        }
    }
}

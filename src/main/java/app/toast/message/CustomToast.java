/*
 * Shows a toast by adding its view straight to a window manager instead of using the platform
 * toast display, then lets a ToastDismisser remove it after a delay. The dismisser holds the
 * showing flag and the timer that show and cancel share.
 */
package app.toast.message;

import android.app.Application;
import android.view.WindowManager;

import i.j.b.p;

public final class CustomToast extends MessageToast {
    public final ToastDismisser handler;

    public CustomToast(Application application) {
        super(application);
        if (application != null) {
            // Passes this toast itself, so the dismisser reads its view, gravity, offsets and
            // duration.
            this.handler = new ToastDismisser(this, application);
        } else {
            p.a("application");
            throw null;
        }
    }

    @Override
    public void show() {
        ToastDismisser toastDismisser = this.handler;
        // A second show while the view is attached does nothing rather than adding it twice.
        if (!toastDismisser.showing) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.height = -2;
            layoutParams.width = -2;
            layoutParams.format = -3;
            layoutParams.windowAnimations = android.R.style.Animation_Toast;
            layoutParams.setTitle("Toast");
            layoutParams.flags = 152;
            layoutParams.packageName = toastDismisser.packageName;
            layoutParams.gravity = toastDismisser.toast.getGravity();
            layoutParams.x = toastDismisser.toast.getXOffset();
            layoutParams.y = toastDismisser.toast.getYOffset();
            try {
                toastDismisser.windowManager.getWindowManager().addView(toastDismisser.toast.getView(), layoutParams);
                // showing becomes true only after addView succeeds; if addView throws, the
                // exception is swallowed and the flag stays false, so a later show tries again.
                toastDismisser.showing = true;
                // Duration 1 schedules dismissal after 3500 ms, any other duration after 2000 ms.
                toastDismisser.sendEmptyMessageDelayed(0, (long) (toastDismisser.toast.getDuration() == 1 ? ToastHandler.Companion.getLongDelay() : ToastHandler.Companion.getShortDelay()));
            } catch (NullPointerException e) {
            } catch (IllegalStateException e) {
            } catch (WindowManager.BadTokenException e) {
            }
        }
    }

    @Override
    public void cancel() {
        this.handler.dismiss();
    }
}

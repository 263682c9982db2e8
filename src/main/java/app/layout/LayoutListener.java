/*
 * Forwards each global layout pass to AndroidBug5497Workaround.resize for the workaround instance
 * given at construction.
 */
package app.layout;

import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final AndroidBug5497Workaround target;

  @Override
  public final void onGlobalLayout() {
    AndroidBug5497Workaround.resize(this.target);
  }

  public LayoutListener(AndroidBug5497Workaround target) {
    this.target = target;
  }
}

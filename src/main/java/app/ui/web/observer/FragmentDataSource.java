package app.ui.web.observer;

import android.view.KeyEvent;

/**
 * A fragment that gets the host activity's key events first.
 */
public interface FragmentDataSource {
    Boolean handleKeyEvent(int keyCode, KeyEvent event);
}

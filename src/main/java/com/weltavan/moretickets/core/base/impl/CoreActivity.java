package com.weltavan.moretickets.core.base.impl;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every screen: an AppCompatActivity whose subscriptions end with it, and whose content
 * fits the system windows unless the screen says otherwise.
 */
public class CoreActivity extends AppCompatActivity {
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public CompositeDisposable getMCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * Return false in a screen that draws under the system bars.
     */
    public boolean isFitsSystemWindows() {
        return true;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after every setContentView, and only the root of the new layout gets the flag.
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(isFitsSystemWindows());
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions end before the activity tears down, so none reaches its views after
        // destroy.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}

package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Stand-in for ChipsLayoutManager (not served): chips laid out in rows that wrap, handing on to
 * Flexbox's layout manager, which does that work.
 */
public class ChipsLayoutManager extends FlexboxLayoutManager {
    private ChipsLayoutManager(Context context) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(context);
        }
    }
}

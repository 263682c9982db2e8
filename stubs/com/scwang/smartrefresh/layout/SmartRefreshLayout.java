package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in pull-to-refresh layout (SmartRefreshLayout is not served). It holds a header and a
 * list: pulling the list down from its top past the header's height refreshes it, and scrolling
 * it to its end loads more. The short member names are the ones the app calls: a(listener),
 * c(enable load more), d(load more on reaching the end), e(over-scroll), c(), b() and a(delay) to
 * end a refresh or a load.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private ClassicsHeader header;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private boolean enableLoadMore;
    private boolean autoLoadMore;
    private boolean overScroll = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (ClassicsHeader) child;
            } else {
                content = child;
            }
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableLoadMore && autoLoadMore && !loading && !recyclerView.canScrollVertically(1)
                            && loadMoreListener != null) {
                        loading = true;
                        loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                    }
                }
            });
        }
        moveTo(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Setting a load-more listener enables loading more, until setEnableLoadMore(false) turns it off. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = true;
    }

    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setEnableAutoLoadMore(boolean enable) {
        autoLoadMore = enable;
    }

    /** Whether the list may be pulled further down than the header's height. */
    public void setEnableOverScrollDrag(boolean enable) {
        overScroll = enable;
    }

    /** Ends a refresh: the header closes. */
    public void finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.onStateChanged(false);
        }
        moveTo(0);
    }

    /** Ends a load of more items. */
    public void finishLoadMore() {
        finishLoadMore(0);
    }

    /** Ends a load of more items after delay milliseconds. */
    public void finishLoadMore(int delay) {
        postDelayed(() -> loading = false, delay);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && refreshListener != null
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) Math.max(0, (event.getY() - downY) / 2);
                moveTo(overScroll || header == null ? pulled : Math.min(pulled, header.getMinimumHeight()));
                return true;
            case MotionEvent.ACTION_UP:
                if (header != null && offset >= header.getMinimumHeight() && refreshListener != null) {
                    refreshing = true;
                    header.onStateChanged(true);
                    moveTo(header.getMinimumHeight());
                    refreshListener.onRefresh(this);
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        if (header != null) {
            header.setTranslationY(offset - header.getMinimumHeight());
        }
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderMoving(offset);
        }
    }
}

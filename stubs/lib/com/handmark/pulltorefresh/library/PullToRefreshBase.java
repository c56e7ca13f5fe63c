// Stand-in for Android-PullToRefresh's PullToRefreshBase: wraps a scrollable view; a drag down
// that starts with the view at its top, or (Mode.BOTH) up at its bottom, calls the listener once
// until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Unlike the library, which animates a loading header or footer and refreshes on release only past
 * that layout's size, this stub draws nothing and fires on release past the touch slop.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode { PULL_FROM_START, BOTH }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T refreshableView;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing, atStart, atEnd;
    private float downY;

    protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        this.refreshableView = refreshableView;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atStart = !refreshableView.canScrollVertically(-1);
            atEnd = !refreshableView.canScrollVertically(1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null && !refreshing) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && atStart) {
                refreshing = true;
                listener.onPullDownToRefresh(this);
            } else if (dy < -touchSlop && atEnd && mode == Mode.BOTH) {
                refreshing = true;
                listener.onPullUpToRefresh(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}

// Stand-in for com.yalantis:phoenix's PullToRefreshView (the library is not served): a container
// whose content, pulled down from its top past a threshold, shows a progress indicator and calls
// the refresh listener until setRefreshing(false). Only the members the app calls.
package com.yalantis.phoenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PullToRefreshView extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar indicator;
    private final float threshold;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float startY = -1;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 64 * getResources().getDisplayMetrics().density;
        indicator = new ProgressBar(context);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        indicator.setVisibility(refreshing ? VISIBLE : GONE);
        indicator.bringToFront();
    }

    /** True when the content can still scroll up, so a downward drag belongs to it. */
    private boolean contentScrolls() {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child != indicator && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
            return false;
        }
        return !refreshing && startY >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - startY > 0 && !contentScrolls();
    }

    /**
     * The pull only records startY and is measured on release, so the content never follows the
     * finger. Phoenix instead slides its content down while dragging and animates its own sunrise
     * drawable rather than a ProgressBar.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            startY = event.getY();
            return true;
        case MotionEvent.ACTION_UP:
            if (!refreshing && startY >= 0 && event.getY() - startY > threshold) {
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh();
                }
            }
            startY = -1;
            return true;
        case MotionEvent.ACTION_CANCEL:
            startY = -1;
            return true;
        default:
            return true;
        }
    }
}

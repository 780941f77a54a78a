/*
 * Each scroll rebuilds the floating header from the adapter for the top visible child. On every
 * layout and draw pass, HeaderDecoration creates, binds and measures a fresh header view for each
 * group start, reserving that header's height above the item and drawing it there.
 */
package com.darkjaguar.dj_decor.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.darkjaguar.dj_decor.header.interfaces.DJHeaderDecorAdapter;

/**
 * Stand-in for dj-decor's sticky-header list (the library is not served): a RecyclerView that
 * draws its DJHeaderDecorAdapter's header above the first item of each header id, and a floating
 * copy of the top item's header pinned over the list unless hidden.
 */
public class DJDecorRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final FrameLayout floatingView;
    private boolean hideFloatingView = true;

    public DJDecorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        floatingView = new FrameLayout(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(floatingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        floatingView.setVisibility(GONE);
        recyclerView.addItemDecoration(new HeaderDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                updateFloatingView();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setHideFloatingView(boolean hide) {
        hideFloatingView = hide;
        updateFloatingView();
    }

    @SuppressWarnings("unchecked")
    private DJHeaderDecorAdapter<RecyclerView.ViewHolder> headerAdapter() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        return adapter instanceof DJHeaderDecorAdapter ? (DJHeaderDecorAdapter<RecyclerView.ViewHolder>) adapter : null;
    }

    private View header(ViewGroup parent, int position) {
        DJHeaderDecorAdapter<RecyclerView.ViewHolder> adapter = headerAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
        adapter.onBindHeaderViewHolder(holder, position);
        return holder.itemView;
    }

    private void updateFloatingView() {
        floatingView.removeAllViews();
        View top = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
        int position = top == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(top);
        boolean show = !hideFloatingView && headerAdapter() != null && position != RecyclerView.NO_POSITION;
        if (show) {
            floatingView.addView(header(floatingView, position));
        }
        floatingView.setVisibility(show ? VISIBLE : GONE);
    }

    private boolean startsGroup(DJHeaderDecorAdapter<RecyclerView.ViewHolder> adapter, int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private View measuredHeader(RecyclerView parent, int position) {
        View header = header(parent, position);
        header.measure(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    /** Leaves room above each group's first item and draws the group's header there. */
    private class HeaderDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            DJHeaderDecorAdapter<RecyclerView.ViewHolder> adapter = headerAdapter();
            int position = parent.getChildAdapterPosition(view);
            if (adapter != null && position != RecyclerView.NO_POSITION && startsGroup(adapter, position)) {
                outRect.top = measuredHeader(parent, position).getMeasuredHeight();
            }
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            DJHeaderDecorAdapter<RecyclerView.ViewHolder> adapter = headerAdapter();
            for (int i = 0; adapter != null && i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && startsGroup(adapter, position)) {
                    View header = measuredHeader(parent, position);
                    canvas.save();
                    canvas.translate(0, child.getTop() - header.getMeasuredHeight());
                    header.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }
}

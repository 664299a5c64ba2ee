// Stand-in for the JitPack-only PagerGridLayoutManager: pages of rows x columns cells, scrolled horizontally a page at a time.
package com.shencoder.pagergridlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    /** Told of the page count and of the page that comes into view. */
    public interface PagerChangedListener {
        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }

    /** Keeps the parent from taking over a horizontal drag. */
    private boolean handlingSlidingConflicts;
    /** Duration in ms of a page-to-page scroll. */
    private int maxScrollOnFlingDuration = 200;
    private PagerChangedListener pagerChangedListener;
    private final int rows;
    private final int columns;
    private int offset;
    private int pageCount;
    private int selected = -1;
    private int pending = -1;
    private RecyclerView recyclerView;

    public PagerGridLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public void setHandlingSlidingConflictsEnabled(boolean enabled) {
        handlingSlidingConflicts = enabled;
    }

    public void setMaxScrollOnFlingDuration(int duration) {
        maxScrollOnFlingDuration = Math.max(1, duration);
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        pagerChangedListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Only horizontal paging is laid out here, where the library's PagerGridLayoutManager can also
     * be set to vertical orientation.
     */
    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        recyclerView = view;
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int width = pageWidth();
                if (width <= 0) {
                    return false;
                }
                smoothScrollToPagerIndex(velocityX > 0 ? offset / width + 1 : (offset + width - 1) / width - 1);
                return true;
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.setOnFlingListener(null);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = (state.getItemCount() + rows * columns - 1) / (rows * columns);
        if (count != pageCount) {
            pageCount = count;
            selected = count == 0 ? -1 : selected;
            if (pagerChangedListener != null) {
                pagerChangedListener.onPagerCountChanged(count);
            }
        }
        if (pending >= 0) {
            offset = pending * pageWidth();
            pending = -1;
        }
        offset = Math.max(0, Math.min(offset, (pageCount - 1) * pageWidth()));
        fill(recycler, state);
        if (pageCount > 0 && pageWidth() > 0 && offset % pageWidth() == 0) {
            select(offset / pageWidth());
        }
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = pageWidth();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width > 0 && height > 0) {
            int cellWidth = width / columns;
            int cellHeight = height / rows;
            int last = Math.min(state.getItemCount(), ((offset + width - 1) / width + 1) * rows * columns);
            for (int i = offset / width * rows * columns; i < last; i++) {
                int page = i / (rows * columns);
                int cell = i % (rows * columns);
                int left = getPaddingLeft() + page * width - offset + cell % columns * cellWidth;
                int top = getPaddingTop() + cell / columns * cellHeight;
                View view = recycler.getViewForPosition(i);
                addView(view);
                view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
                layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offset + dx, (pageCount - 1) * pageWidth()));
        int scrolled = target - offset;
        offset = target;
        fill(recycler, state);
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        int width = pageWidth();
        if (state == RecyclerView.SCROLL_STATE_DRAGGING && handlingSlidingConflicts && recyclerView != null && recyclerView.getParent() != null) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (state == RecyclerView.SCROLL_STATE_IDLE && width > 0) {
            if (offset % width != 0) {
                smoothScrollToPagerIndex((offset + width / 2) / width);
            } else {
                select(offset / width);
            }
        }
    }

    private void select(int page) {
        if (page != selected) {
            int previous = selected;
            selected = page;
            if (pagerChangedListener != null) {
                pagerChangedListener.onPagerIndexSelected(previous, page);
            }
        }
    }

    public void scrollToPagerIndex(int page) {
        pending = Math.max(0, page);
        requestLayout();
    }

    public void smoothScrollToPagerIndex(int page) {
        int target = Math.max(0, Math.min(page, pageCount - 1));
        if (recyclerView == null || pageWidth() <= 0) {
            scrollToPagerIndex(target);
        } else if (target * pageWidth() != offset) {
            recyclerView.smoothScrollBy(target * pageWidth() - offset, 0, null, maxScrollOnFlingDuration);
        } else {
            select(target);
        }
    }
}

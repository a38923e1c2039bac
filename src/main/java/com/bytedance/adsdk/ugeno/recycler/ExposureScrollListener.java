/*
 * Reports item exposure for a list that uses a LinearLayoutManager. When scrolling stops (state
 * 0), or on a scroll callback with dy 0, it calls onItemVisible for each position in a computed
 * range. The last visible item counts only if at least 50% of its height shows. lastPosition
 * carries the end of the previous pass, so items passed over while scrolling are reported too. It
 * records the scroll direction to detect reaching the end, forwards idle and scroll events to the
 * ScrollTracker, and leaves reactions to subclasses through four abstract hooks.
 */
package com.bytedance.adsdk.ugeno.recycler;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.common.decrypt_string;

public abstract class ExposureScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Receives onScrollIdle on each stop and onScroll on every onScrolled callback.
     */
    private ScrollTracker listener;

    /**
     * Position reached by the previous exposure pass; the idle pass starts from the smaller of
     * this and the current last item.
     */
    private int lastPosition;
    /**
     * True when the most recent onScrolled had positive dy; a scroll with dy of 0 or less clears
     * it.
     */
    private boolean scrolledDown = false;

    public ExposureScrollListener(ScrollTracker listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // 打印滑动状态变化日志
        String logMessage = decrypt_string.decrypt(new int[]{9248, 79, 78, 115, 67, 82, 79, 76, 76, 115, 84, 65, 84, 69, 99, 72, 65, 78, 71, 69, 68, 26, 0, 78, 69, 87, 115, 84, 65, 84, 69, 0, 29, 0}) + newState;
        String tg = decrypt_string.decrypt(new int[]{11587, 12, 45, 16, 32, 49, 44, 47, 47, 15, 42, 48, 55, 38, 45, 38, 49});
        Log.d(tg, logMessage);

        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        com.bytedance.sdk.component.widget.recycler.LinearLayoutManager layoutManager = (com.bytedance.sdk.component.widget.recycler.LinearLayoutManager) recyclerView.getLayoutManager();

        // idle state
        if (newState == 0) {
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();

            Log.d(tg,
                    decrypt_string.decrypt(new int[]{63880, 238, 225, 250, 251, 252, 193, 252, 237, 229, 216, 231, 251, 225, 252, 225, 231, 230, 168, 181, 168}) +
                            lastPosition +
                            decrypt_string.decrypt(new int[]{1361, 106, 113, 61, 48, 34, 37, 24, 37, 52, 60, 1, 62, 34, 56, 37, 56, 62, 63, 113, 108, 113}) +
                            lastItemPosition
            );

            // Example: lastPosition 3 and last visible item 7, at least half shown, report 3
            // through 7 and store 7. If 7 is under half shown it becomes 6, so 3 through 6 are
            // reported. Scrolling back with lastPosition 7 and last item 4 reports 4 through 7 and
            // stores 4.
            int firstItemPosition = Math.min(lastPosition, lastItemPosition);
            lastItemPosition = isViewVisible(layoutManager.findViewByPosition(lastItemPosition), 50) ? lastItemPosition : lastItemPosition - 1;

            // Clamped at 0 so the end of the range is never negative.
            int maxPosition = Math.max(0, Math.max(lastItemPosition, lastPosition));
            while (firstItemPosition <= maxPosition) {
                onItemVisible(firstItemPosition, (layoutManager.findViewByPosition(firstItemPosition)));
                Log.d(tg,
                        decrypt_string.decrypt(new int[]{23064, 119, 118, 75, 123, 106, 119, 116, 116, 75, 108, 121, 108, 125, 91, 112, 121, 118, 127, 125, 124, 34, 56, 107, 112, 119, 111, 56, 104, 119, 107, 56, 37, 56}) +
                                firstItemPosition
                );
                firstItemPosition++;
            }

            lastPosition = lastItemPosition;

            int sc = layoutManager.getItemCount();
            listener.onScrollIdle(recyclerView);
            // End is reported when the last item at least half shown is the final item and the
            // last scroll moved down, or whenever the list holds exactly one item.
            if ((lastItemPosition == sc - 1 && scrolledDown) || sc == 1) {
                onReachEnd();
            }
        }
        // Forwarded for every state, after any idle handling.
        onStateChanged(recyclerView, newState);
    }

    /**
     * Returns the shown share of the view's height as a truncated percentage, for example 59 of
     * 120 px gives 49. Returns -1 when no part shows or the measured height is 0.
     */
    private int visiblePercent(View aView) {
        Rect rect = new Rect();
        boolean visible = aView.getLocalVisibleRect(rect);
        return visible && aView.getMeasuredHeight() > 0 ? rect.height() * 100 / aView.getMeasuredHeight() : -1;
    }

    /**
     * Passes only for a non-null, VISIBLE view whose shown height reaches visibleRatio percent, so
     * 49 fails a ratio of 50.
     */
    private boolean isViewVisible(View v, int visibleRatio) {
        if (v == null)
            return false;
        Rect rect = new Rect();
        boolean localVisible = v.getLocalVisibleRect(rect);
        if (localVisible && v.getVisibility() == View.VISIBLE) {
            int viewVisibleRatio = visiblePercent(v);
            return viewVisibleRatio >= visibleRatio;
        }
        return false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // A callback with no vertical movement runs a pass over the current window, starting from
        // the first visible item, and resets lastPosition to that item.
        if (dy == 0) {
            com.bytedance.sdk.component.widget.recycler.LinearLayoutManager layoutManager = (com.bytedance.sdk.component.widget.recycler.LinearLayoutManager) recyclerView.getLayoutManager();
            int firstItemPosition = lastPosition = layoutManager.findFirstVisibleItemPosition();
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();

            lastItemPosition = isViewVisible(layoutManager.findViewByPosition(lastItemPosition), 50) ? lastItemPosition : lastItemPosition - 1;

            // Uses the same 50% rule and the same clamp at 0 as the idle pass.
            lastItemPosition = Math.max(0, Math.max(lastItemPosition, lastPosition));
            while (firstItemPosition <= lastItemPosition) {
                Log.d(decrypt_string.decrypt(new int[]{9757, 82, 115, 78, 126, 111, 114, 113, 113, 81, 116, 110, 105, 120, 115, 120, 111}),
                        decrypt_string.decrypt(new int[]{40005, 42, 43, 22, 38, 55, 42, 41, 41, 32, 33, 127, 101, 54, 45, 42, 50, 101, 53, 42, 54, 101, 120, 101}) +
                                firstItemPosition
                );
                onItemVisible(firstItemPosition, (layoutManager.findViewByPosition(firstItemPosition)));
                firstItemPosition++;
            }
        }
        scrolledDown = dy > 0;
        listener.onScroll();
        onRangeChanged(dx, dy);
    }

    public abstract void onStateChanged(RecyclerView recyclerView, int newState);

    /**
     * 用户滚动到了最底部
     */
    public abstract void onReachEnd();

    /**
     * 列表发生了滑动
     */
    public abstract void onRangeChanged(int dx, int dy);

    /**
     * 曝光某个item 当item>50%时
     */
    public abstract void onItemVisible(int firstItemPosition, View view);
}

// Stand-in for the GDT SDK's view tree helper.
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

public class ViewUtil {

    /**
     * The top-most view above the given one, climbing at most maxDepth parents.
     */
    public static View findRootView(Context context, View view, int maxDepth) {
        View root = view;
        for (int i = 0; root != null && i < maxDepth; i++) {
            ViewParent parent = root.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            root = (View) parent;
        }
        return root;
    }

    /**
     * The share of the view's area that is visible on screen, from 0 to 1.
     */
    public static float getVisibleRatio(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return 0f;
        }
        android.graphics.Rect visible = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return 0f;
        }
        return (float) (visible.width() * visible.height()) / (view.getWidth() * view.getHeight());
    }

    public static float getAlpha(View view) {
        return view == null ? 0f : view.getAlpha();
    }

    public static boolean isViewShown(View view) {
        return view != null && view.isShown();
    }

    /**
     * Whether the view is shown and at least minPercent of its area is on screen.
     */
    public static boolean isVisible(Context context, View view, int minPercent, boolean checkWindow) {
        if (view == null || !view.isShown() || (checkWindow && view.getWindowToken() == null)) {
            return false;
        }
        return getVisibleRatio(view) * 100 >= minPercent;
    }

    /**
     * First: whether less than percent of the view is on screen; second: the visible percent.
     */
    public static android.util.Pair<Boolean, Integer> checkVisiblePercent(View view, int percent) {
        int visible = (int) (getVisibleRatio(view) * 100);
        return new android.util.Pair<>(visible < percent, visible);
    }

    /**
     * First: whether the visible percent reaches percent; second: the visible percent.
     */
    public static android.util.Pair<Boolean, Integer> getExposurePercent(View view, int percent, int mode) {
        int visible = (int) (getVisibleRatio(view) * 100);
        return new android.util.Pair<>(visible >= percent, visible);
    }

    public static android.util.Pair<Boolean, Integer> checkExposure(View view, int percent, int mode) {
        return getExposurePercent(view, percent, mode);
    }
}

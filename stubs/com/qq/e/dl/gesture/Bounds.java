// Stand-in for the GDT dynamic-layout slide bounds: translation limits [minX, minY, maxX, maxY], by default the parent's edges.
package com.qq.e.dl.gesture;

import android.view.View;

import org.json.JSONArray;

public class Bounds {

    private final JSONArray limits;
    private final boolean inner;
    private float minX;
    private float minY;
    private float maxX;
    private float maxY;

    /** inner bounds keep the whole view inside the parent; outer bounds let it leave the parent fully. */
    public Bounds(JSONArray limits, boolean inner) {
        this.limits = limits;
        this.inner = inner;
    }

    public void measure(View v) {
        View parent = (View) v.getParent();
        int parentWidth = parent == null ? 0 : parent.getWidth();
        int parentHeight = parent == null ? 0 : parent.getHeight();
        if (inner) {
            minX = -v.getLeft();
            minY = -v.getTop();
            maxX = parentWidth - v.getRight();
            maxY = parentHeight - v.getBottom();
        } else {
            minX = -v.getRight();
            minY = -v.getBottom();
            maxX = parentWidth - v.getLeft();
            maxY = parentHeight - v.getTop();
        }
        if (limits != null && limits.length() >= 4) {
            minX = (float) limits.optDouble(0, minX);
            minY = (float) limits.optDouble(1, minY);
            maxX = (float) limits.optDouble(2, maxX);
            maxY = (float) limits.optDouble(3, maxY);
        }
    }

    public float getMinX() {
        return minX;
    }

    public float getMinY() {
        return minY;
    }

    public float getMaxX() {
        return maxX;
    }

    public float getMaxY() {
        return maxY;
    }
}

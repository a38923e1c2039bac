/*
 * Fires TouchCallback.onTap on ACTION_UP for gestures that start inside a target view group's
 * on-screen bounds. ACTION_DOWN records the target's screen rectangle, the raw pointer position
 * and the time. ACTION_UP rejects gestures that began outside that rectangle, then uses slop,
 * tapSlop and longPressTimeout to decide whether to fire. The target is reached through a soft
 * reference that is filled only when a runnable posted by the constructor runs.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.interact.TouchCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.lang.ref.SoftReference;

public class TapTouchListener implements View.OnTouchListener {

    /**
     * Milliseconds; a press shorter than this counts as a tap even when one axis moved by up to
     * slop.
     */
    private final int longPressTimeout = 200;
    /**
     * Raw-pixel movement below which, on both axes, a press counts as a tap however long it
     * lasted.
     */
    private final int tapSlop = 3;

    private static int defaultSlop = 10;
    private TouchCallback listener;
    private int slop = defaultSlop;
    private float downRawY;
    private float downRawX;
    private long downTime;

    private SoftReference<ViewGroup> targetView = new SoftReference<>(null);
    private RectF targetBounds = new RectF();;


    public TapTouchListener(TouchCallback listener, int slop, final ViewGroup targetView) {
        downTime = 0;
        this.listener = listener;
        // Zero or negative values keep defaultSlop of 10.
        if (slop > 0) {
            this.slop = slop;
        }


        if (targetView != null) {

            // Until this runnable runs on the view's queue, targetView holds null, so
            // getViewBounds yields an empty rectangle.
            targetView.post(new Runnable() {
                @Override
                public void run() {
                    TapTouchListener.this.targetView = new SoftReference<>(targetView);
                }
            });
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Bounds are re-read on every down, so a moved or resized target is picked up;
                // screen coordinates match getRawX and getRawY.
                targetBounds = getViewBounds(targetView.get());
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // Returning false leaves the up event unconsumed; the test uses the down point,
                // not the up point.
                if (targetBounds != null && !targetBounds.contains(downRawX, downRawY)) {
                    return false;
                }
                final float upRawX = event.getRawX();
                final float upRawY = event.getRawY();
                final float deltaX = Math.abs(upRawX - downRawX);
                final float deltaY = Math.abs(upRawY - downRawY);
                // At least one axis moved less than slop. Example: deltaX 2 and deltaY 40 after
                // 500 ms fail both inner tests, so no tap; the same move within 150 ms fires.
                if (deltaX < slop || deltaY < slop) {
                    long clickTime = System.currentTimeMillis() - downTime;
                    String message = new StringBuilder()
                            .append(decrypt_string.decrypt(new int[]{45929, 13, 83}))
                            .append(clickTime)
                            .append(decrypt_string.decrypt(new int[]{37470, 126, 63, 100}))
                            .append(deltaX)
                            .append(decrypt_string.decrypt(new int[]{37123, 35, 97, 57}))
                            .append(deltaY)
                            .toString();LogUtils.i(decrypt_string.decrypt(new int[]{31014, 74, 79, 75, 79, 82, 82, 73, 83, 69, 78}), message);

                    if (clickTime < longPressTimeout || (deltaX < tapSlop && deltaY < tapSlop)) {
                        if (listener != null) {
                            listener.onTap();
                        }
                    }
                } else {
                    // Both axes moved slop or more, which fires onTap with no time check.
                    if (listener != null) {
                        listener.onTap();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * An empty RectF contains no point, so a null target makes every up event return false.
     */
    private RectF getViewBounds(View v) {
        if (v == null) {
            return new RectF();
        }
        int[] locations = new int[2];
        v.getLocationOnScreen(locations);
        return new RectF(locations[0], locations[1], locations[0] + v.getWidth(), locations[1] + v.getHeight());
    }
}

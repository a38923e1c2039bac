/*
 * Turns touches on an ad view into clicks according to a mode read from the ad's flags. Mode 2
 * needs a swipe whose direction falls in one of the configured angle ranges, while the other modes
 * click on any release. onTouch records the down point, asks the parent not to intercept while a
 * gesture mode is active, and checks direction with isInAngleRange on move and on release. After a
 * one-time gesture, resetState drops the mode to 0.
 */
package com.qq.e.comm.plugin.nativeadunified;

import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.dl.j.ScreenUtil;
import com.qq.e.dl.gesture.TouchDispatcher;

import org.json.JSONArray;

public class AngleTouchListener implements View.OnTouchListener {
    private static final int ANGLE_RANGE_DEF_MIN = 0;
    private static final int ANGLE_RANGE_DEF_MAX = 360;
    private final AdInfo3 ad;
    private final int threshold;
    private final NativeAdHost host;
    /**
     * Gesture mode taken from the ad's flags: 2 needs an in-range swipe, 1 clicks and then resets,
     * and any positive value stops parent interception on touch down.
     */
    private int touchState;
    private int angleRanges[];
    /**
     * Number of angle ranges; range i is [angleRanges[i * 2], angleRanges[i * 2 + 1]]
     */
    private int rangeCount;
    private float downX, downY;
    private boolean moved;
    private boolean disabled;

    public AngleTouchListener(AdInfo3 ad, int touchRadius, NativeAdHost host) {
        this.angleRanges = new int[0];
        this.ad = ad;
        this.threshold = ScreenUtil.dp2px(touchRadius);
        this.host = host;
        this.touchState = ad.getFlags();
        AdExtras adSpec = ad.getExtras();
        if (adSpec != null) {
            JSONArray arr = adSpec.getExtras();
            // Entries are read as from/to pairs, rounding up, so [30, 150, 300] gives ranges 30 to
            // 150 and 300 to 360. Missing or non-integer entries fall back to 0 and 360.
            rangeCount = arr == null ? 0 : (arr.length() + 1) / 2;
            if (rangeCount > 0) {
                angleRanges = new int[rangeCount * 2];
                for (int i = 0; i < rangeCount; i++) {
                    angleRanges[i * 2] = rangeCount > 0 ? arr.optInt(i * 2, ANGLE_RANGE_DEF_MIN) : ANGLE_RANGE_DEF_MIN;
                    angleRanges[i * 2 + 1] = rangeCount > 0 ? arr.optInt(i * 2 + 1, ANGLE_RANGE_DEF_MAX) : ANGLE_RANGE_DEF_MAX;
                }
            }
        }
    }

    private void resetState() {
        // Acts only for one-time gestures: the mode drops to 0 so later taps click directly, and
        // the host's gesture callback, if set, is told.
        if (ad.isGestureOnce()) {
            touchState = 0;
            com.qq.e.comm.plugin.nativeadunified.listener.Callback2 listener = host.gestureCallback;
            if (listener != null) {
                listener.onGestureClicked();
            }
        }
    }

    private boolean isInAngleRange(float x, float y) {
        double v = Double.NaN;
        float deltaX = x - downX, deltaY = y - downY;
        // With no movement the angle stays NaN, which counts as inside whenever at least one range
        // exists; with no ranges the result is false for any point.
        if (deltaX != 0 || deltaY != 0) {
            // Degrees from atan2 in view coordinates, where y grows downward, shifted into 0 to
            // 360: a move of (0, 10) gives 90, straight down, and (10, -10) gives -45, which
            // becomes 315.
            v = Math.atan2(deltaY, deltaX) / Math.PI * 180;
            v = v >= 0 ? v : v + ANGLE_RANGE_DEF_MAX;
        }
        for (int i = 0; i < rangeCount; i++) {
            if (Double.isNaN(v)) {
                return true; // pretend inside
            }
            int from = angleRanges[i * 2], to = angleRanges[i * 2 + 1];
            // A range with from below to is a closed interval; otherwise it wraps past 360, so 300
            // to 60 accepts 350 and 20 but not 180.
            if (from < to && (v >= from && v <= to) || from >= to && (v >= from || v <= to)) {
                return true;
            }
        }
        return false;
    }

    public void disable() {
        disabled = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (disabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = event.getX();
                downY = event.getY();
                if (ad.isGestureDisabled()) {
                    touchState = 0;
                }
                if (touchState > 0) {
                    TouchDispatcher.requestDisallowIntercept(v, true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Checked once per gesture: after the finger first travels beyond threshold
                // pixels, moved blocks further checks until the next down.
                if (touchState == 2 && !moved) {
                    float deltaY = event.getY() - downY, deltaX = event.getX() - downX;
                    double distance = Math.hypot(deltaY, deltaX);
                    Logger2.logf(decrypt_string.decrypt(new int[]{28308, 249, 251, 226, 253, 250, 243, 180, 228, 230, 251, 247, 241, 231, 231, 180, 240, 241, 224, 241, 247, 224, 180, 240, 241, 248, 224, 245, 180, 236, 180, 169, 180, 177, 186, 166, 242, 184, 180, 240, 241, 248, 224, 245, 180, 237, 180, 169, 180, 177, 186, 166, 242, 184, 180, 252, 237, 228, 251, 224, 180, 169, 180, 177, 186, 166, 242, 184, 180, 231, 248, 251, 228, 180, 169, 180, 177, 240}), deltaX, deltaY, distance, threshold);
                    if (distance > threshold) {
                        // A swipe heading outside every range lets the parent intercept the rest
                        // of the gesture again.
                        if (!isInAngleRange(event.getX(), event.getY())) {
                            TouchDispatcher.requestDisallowIntercept(v, false);
                        }
                        moved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // In swipe mode the click depends only on the direction from the down point to the
                // release point, not on the path in between.
                if (touchState == 2) {
                    if (isInAngleRange(event.getX(), event.getY())) {
                        v.performClick();
                        resetState();
                    }
                } else {
                    v.performClick();
                    if (touchState == 1) {
                        resetState();
                    }
                }
                // Only ACTION_UP is consumed; other actions return false, so the view's own touch
                // handling still sees them.
                return true;
        }
        return false;
    }
}

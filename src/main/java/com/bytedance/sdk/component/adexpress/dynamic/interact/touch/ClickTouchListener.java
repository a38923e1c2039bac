/*
 * Turns a touch gesture on a view into a TouchCallback.onTap call, and decides only on ACTION_UP.
 * ACTION_DOWN stores the start point in fields that last until the matching up. ACTION_UP then
 * either fires at once, or fires only when the travel from that point, converted with
 * DisplayUtils.pxToDp, exceeds a fixed slop of 10. Each step is logged through LogUtils.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContextHolder;
import com.bytedance.sdk.component.adexpress.dynamic.interact.TouchCallback;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

public class ClickTouchListener implements View.OnTouchListener {
    private final TouchCallback listener;
    /**
     * When false, every ACTION_UP fires onTap whatever the movement; when true, onTap fires only
     * when the finger travelled more than slop between down and up.
     */
    private final boolean dismissOnTap;
    private float upY;
    private float upX;
    /**
     * Down coordinates are kept across events so that ACTION_UP can measure the travel; up
     * coordinates are read only within the same call.
     */
    private float downY;
    private float downX;
    /**
     * Compared against the distance after DisplayUtils.pxToDp, not against raw pixels.
     */
    private final int slop = 10;

    public ClickTouchListener(TouchCallback listener, boolean dismissOnTap) {
        this.listener = listener;
        this.dismissOnTap = dismissOnTap;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        String TAG = decrypt_string.decrypt(new int[]{20421, 147, 164, 169, 172, 161, 164, 177, 160, 150, 169, 172, 161, 160, 144, 181, 145, 170, 176, 166, 173});
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                LogUtils.d(TAG, decrypt_string.decrypt(new int[]{65001, 132, 186, 157, 136, 155, 157, 177, 211, 201}), +downX, decrypt_string.decrypt(new int[]{12549, 41, 37, 104, 86, 113, 100, 119, 113, 92, 63, 37}) + downY);
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                LogUtils.d(TAG, decrypt_string.decrypt(new int[]{32850, 63, 23, 60, 54, 10, 104, 114}), +upX, decrypt_string.decrypt(new int[]{47755, 167, 171, 230, 206, 229, 239, 210, 177, 171}) + upY);
                if (!dismissOnTap && listener != null) {
                    listener.onTap();
                    LogUtils.i(TAG, decrypt_string.decrypt(new int[]{57179, 54, 18, 53, 47, 62, 41, 58, 56, 47, 13, 58, 55, 50, 63, 58, 47, 62, 123, 50, 40, 123, 61, 58, 55, 40, 62, 119, 123, 47, 41, 50, 60, 60, 62, 41, 123, 54, 18, 53, 47, 62, 41, 58, 56, 47, 23, 50, 40, 47, 62, 53, 62, 41, 117, 52, 53, 18, 53, 47, 62, 41, 58, 56, 47, 15, 52, 46, 56, 51, 115, 114}));
                    // Returning here skips the distance check, so movement is ignored in this
                    // mode.
                    return true;
                }

                float dx = upX - downX;
                float dy = upY - downY;
                // Straight-line travel in pixels, e.g. dx 30 and dy 40 give 50.
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                LogUtils.d(TAG, decrypt_string.decrypt(new int[]{46280, 187, 164, 161, 172, 173, 140, 161, 187, 188, 169, 166, 171, 173, 152, 176, 242, 232}), +distance);
                float xDpi = DisplayUtils.pxToDp(AdContextHolder.getContext(), Math.abs(distance));
                LogUtils.d(TAG, decrypt_string.decrypt(new int[]{9058, 17, 14, 11, 6, 7, 38, 11, 17, 22, 3, 12, 1, 7, 38, 18, 88}), +xDpi, decrypt_string.decrypt(new int[]{47477, 85, 20, 27, 17, 85}), decrypt_string.decrypt(new int[]{35812, 137, 183, 136, 141, 128, 129, 176, 140, 150, 129, 151, 140, 139, 136, 128, 222}), slop);

                // Strictly greater: a converted distance of exactly 10 fires nothing, and neither
                // does anything below it.
                if (xDpi > slop) {
                    if (listener != null) {
                        listener.onTap();
                        LogUtils.i(TAG, decrypt_string.decrypt(new int[]{11035, 111, 105, 114, 124, 124, 126, 105, 59, 118, 82, 117, 111, 126, 105, 122, 120, 111, 87, 114, 104, 111, 126, 117, 126, 105, 53, 116, 117, 82, 117, 111, 126, 105, 122, 120, 111, 79, 116, 110, 120, 115, 51, 50}));
                    }
                }
                break;
        }
        // Every event, including unhandled moves and cancels, is consumed, so this listener
        // receives the whole gesture.
        return true;

    }
}

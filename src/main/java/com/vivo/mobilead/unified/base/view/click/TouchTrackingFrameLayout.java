/*
 * FrameLayout that records touch gestures reaching its own onTouchEvent into one TouchInfo and
 * answers the ClickStatusCallback queries from it. A DOWN event stores the start point. An UP
 * event stores the end point and marks a touch with the current time. A CANCEL event marks a touch
 * with no end point. The query methods only read what these events stored.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TouchTrackingFrameLayout extends FrameLayout implements S8View, ClickStatusCallback {

    private String decryptedFirst = decrypt_string.decrypt(new int[]{6866, 227});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{710, 245});
    private String decryptedThird = decrypt_string.decrypt(new int[]{35273, 252});

    /**
     * One TouchInfo per view. Each new gesture overwrites it, so only the latest gesture is kept.
     */
    private final TouchInfo touchInfo = new TouchInfo();

    /**
     * Chains with null attributes and default style 0.
     */
    public TouchTrackingFrameLayout(@NonNull Context context) {
        this(context,null);
    }

    public TouchTrackingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchTrackingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only events not consumed by a child reach this method. Coordinates are relative to this
     * view, not the screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so multi-touch pointer actions match no case and are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still counts as touched and is time-stamped, but its end
                // point is not updated.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }
        // The event is always passed to the superclass, so tracking never changes whether the
        // event is consumed.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }

    /**
     * The answer comes from TouchInfo, which holds the start and end points stored above.
     */
    @Override
    public boolean isClicked() {
        return touchInfo.isClick();
    }

    /**
     * The time comes from TouchInfo, which is given System.currentTimeMillis() at UP or CANCEL.
     */
    @Override
    public long getTouchTime() {
        return touchInfo.getTouchTime();
    }
}

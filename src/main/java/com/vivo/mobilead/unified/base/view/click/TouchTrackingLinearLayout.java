/*
 * LinearLayout tagged S3View that records touch gestures into one TouchInfo and answers the
 * ClickStatusCallback queries from it. DOWN stores the start point, UP stores the end point and a
 * time-stamped touch, and CANCEL stores only the time-stamped touch.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.common.decrypt_string;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S3View;

public class TouchTrackingLinearLayout extends LinearLayout implements S3View, ClickStatusCallback {

    private String decryptedFirst = decrypt_string.decrypt(new int[]{64558, 29});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{8485, 17});
    private String decryptedThird = decrypt_string.decrypt(new int[]{59609, 236});

    /**
     * Shared by onTouchEvent and the three query methods, and overwritten by each gesture.
     */
    private final TouchInfo touchInfo = new TouchInfo();

    /**
     * Only a Context constructor exists, so this view cannot be inflated from XML with attributes.
     */
    public TouchTrackingLinearLayout(Context context) {
        super(context);
    }

    /**
     * Coordinates are view-relative, and only events not consumed by a child arrive here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is not masked, so secondary-pointer actions fall through untracked.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel marks the touch and its time, but leaves the end point unchanged.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }
        // Returning the superclass result keeps tracking out of event consumption.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }

    @Override
    public boolean isClicked() {
        return touchInfo.isClick();
    }

    /**
     * This is the value TouchInfo was given from System.currentTimeMillis() at UP or CANCEL.
     */
    @Override
    public long getTouchTime() {
        return touchInfo.getTouchTime();
    }

}

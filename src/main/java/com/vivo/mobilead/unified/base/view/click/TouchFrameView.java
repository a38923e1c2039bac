/*
 * A FrameLayout that records touch history so ClickStatusCallback queries can be answered.
 * onTouchEvent stores the start point on down, and on up stores the end point plus a wall-clock
 * time. A cancel stores only the time. The getters read the same TouchInfo, so they reflect the
 * latest gesture. It has no click handling of its own.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import androidx.annotation.NonNull;

public class TouchFrameView extends FrameLayout implements S9View, ClickStatusCallback {
    private String primaryTag;
    private String secondaryTag;
    private String extraTag;

    /**
     * Assigned in the constructor and shared by onTouchEvent and all three getters.
     */
    private final TouchInfo touchInfo;

    @Override
    public long getTouchTime() {
        return this.touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        return this.touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return this.touchInfo.isTouch();
    }

    /**
     * A cancel marks the view touched without an end coordinate.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The raw action value is compared, so moves and secondary-pointer actions fall through
        // without changing touchInfo.
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.touchInfo.setStartCoordinate(motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_UP:
                this.touchInfo.setEndCoordinate(motionEvent.getX(), motionEvent.getY());
                // Epoch milliseconds at the moment of the lift.
                this.touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                this.touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }
        // The base result decides whether later events of the gesture arrive here.
        return super.onTouchEvent(motionEvent);
    }

    public TouchFrameView(@NonNull Context context) {
        super(context);
        this.primaryTag = decrypt_string.decrypt(new int[]{31319, 101});
        this.secondaryTag = decrypt_string.decrypt(new int[]{32485, 209});
        this.extraTag = decrypt_string.decrypt(new int[]{12548, 49});
        this.touchInfo = new TouchInfo();
    }
}

/*
 * A LinearLayout that tracks touch history for ClickStatusCallback queries. On down it stores the
 * start point. On up it stores the end point and the current wall-clock time, and a cancel stores
 * only the time. The getters report back from that one TouchInfo. It adds no click handling. All
 * three constructors chain to the three-argument form.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.common.decrypt_string;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import androidx.annotation.Nullable;

public class TouchLinearView extends LinearLayout implements S1View, ClickStatusCallback {
    /**
     * Field initializers run after the LinearLayout constructor, and every constructor path
     * reaches them.
     */
    private String primaryTag = decrypt_string.decrypt(new int[]{40137, 248});
    private String secondaryTag = decrypt_string.decrypt(new int[]{17598, 140});
    private String extraTag = decrypt_string.decrypt(new int[]{49478, 114});

    /**
     * Initialized inline, so it exists before any touch event can arrive.
     */
    private final TouchInfo touchInfo = new TouchInfo();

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
        // Only exact down, up and cancel values change touchInfo. Moves and secondary-pointer
        // actions leave it as it was.
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.touchInfo.setStartCoordinate(motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_UP:
                this.touchInfo.setEndCoordinate(motionEvent.getX(), motionEvent.getY());
                // The time is epoch milliseconds taken when the finger lifts.
                this.touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                this.touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Both shorter constructors chain down, ending with null attributes and a default style
     * attribute of 0.
     */
    public TouchLinearView(Context context) {
        this(context, null);
    }

    public TouchLinearView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TouchLinearView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

}

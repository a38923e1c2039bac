/*
 * A clickable ad view that also records touch history for ClickStatusCallback queries.
 * onTouchEvent writes the start point on down and the end point plus a wall-clock time on up. A
 * cancel only sets the time. The three getters read these back from the same TouchInfo. A tap with
 * a listener set builds a CLICK record bound to the view, reports it, and passes it on.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.view.ClickBaseView;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S6View;
import com.vivo.mobilead.util.ClickReporter;

public class TouchAdView extends ClickBaseView implements S6View, ClickStatusCallback {

    private String primaryTag;
    private String secondaryTag;
    private String extraTag;

    /**
     * Created in the constructor and never replaced, so the getters and onTouchEvent always share
     * one instance.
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

    @Override
    public void onClick(View view) {
        // Without a listener the tap is neither reported nor forwarded.
        if (clickListener != null) {
            AdConvertInfo adConvertInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, true,
                    ClickMode.Type.CLICK)
                    .bindView(view);
            ClickReporter.report(view, adConvertInfo);
            clickListener.onWidgetClick(view, adConvertInfo);
        }
    }

    /**
     * A cancel marks the view touched without an end coordinate.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The whole action value is compared, so only single-pointer down, up and cancel match.
        // Moves and secondary-pointer events leave touchInfo unchanged.
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.touchInfo.setStartCoordinate(motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_UP:
                this.touchInfo.setEndCoordinate(motionEvent.getX(), motionEvent.getY());
                // The time is System.currentTimeMillis, epoch milliseconds, taken at the lift.
                this.touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                this.touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }
        // Delegating keeps the base press and click handling, which is what leads to onClick.
        return super.onTouchEvent(motionEvent);
    }

    public TouchAdView(Context context) {
        super(context);
        this.primaryTag = decrypt_string.decrypt(new int[]{15906, 19});
        this.secondaryTag = decrypt_string.decrypt(new int[]{7052, 184});
        this.extraTag = decrypt_string.decrypt(new int[]{10229, 192});
        this.touchInfo = new TouchInfo();
    }
}

/*
 * A rounded layout that records where a finger last lifted and turns the following click into a
 * reported CLICK record. onTouchEvent stores the view and screen coordinates on ACTION_UP before
 * the base class handles the event. The base handling then fires onClick, which reads the stored
 * values, because the constructor registers this view as its own click listener. The widget
 * listener is kept here, set through setOnADWidgetClickListener, and is called after the report.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.interstitial.rounded.RoundedClickLayout;
import com.vivo.mobilead.util.ClickReporter;

public class CoordinateClickView extends RoundedClickLayout implements View.OnClickListener, S1View {
    private String primaryTag;
    private String secondaryTag;
    private String extraTag;

    /**
     * View-local coordinates of the last finger lift, truncated to int, for example 12.7 becomes
     * 12. They stay 0 until the first ACTION_UP.
     */
    private int touchX = 0;
    private int touchY = 0;

    /**
     * The same lift point in screen coordinates, taken from getRawX and getRawY.
     */
    private int rawTouchX = 0;
    private int rawTouchY = 0;

    /**
     * Held here rather than in a base class, so onClick uses only this field.
     */
    private DownloadListener2 widgetClickListener;

    @Override
    public void onClick(View view) {
        AdConvertInfo convertInfo = new AdConvertInfo();
        try {
            // The fifth argument is false here, unlike the button views that pass true.
            convertInfo = AdConvertInfo.create(rawTouchX, rawTouchY, touchX, touchY, false,
                    ClickMode.Type.CLICK)
                    .setArea(NativeManager.getInstance().getArea(view))
                    .setHandlerJump(NativeManager.getInstance().handlerJump(view));
            ClickReporter.report(view, convertInfo);
        } catch (Exception e) {
            // ignored
        }
        if (widgetClickListener != null) {
            widgetClickListener.onWidgetClick(view, convertInfo);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are stored before super runs, because the base handling of ACTION_UP is what
        // triggers onClick.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            rawTouchX = (int) event.getRawX();
            rawTouchY = (int) event.getRawY();
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }

        // Returning the base result keeps normal press and click behavior. Skipping it would stop
        // onClick from firing.
        return super.onTouchEvent(event);
    }

    public CoordinateClickView(Context context) {
        super(context);
        this.primaryTag = decrypt_string.decrypt(new int[]{18028, 93});
        this.secondaryTag = decrypt_string.decrypt(new int[]{46363, 41});
        this.extraTag = decrypt_string.decrypt(new int[]{15682, 118});
        // Self-registration is what routes taps to this class's onClick.
        setOnClickListener(this);
    }

    @Override
    public void setOnADWidgetClickListener(DownloadListener2 listener) {
        widgetClickListener = listener;
    }
}

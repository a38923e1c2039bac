/*
 * A rounded ad layout that records where a tap was released and, on click, builds click info from
 * those points, reports it and passes it to a widget listener. The touch override stores the
 * points before the superclass handles the release, and that handling is what triggers onClick.
 * Before the first release, all points are zero.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.interstitial.rounded.RoundedClickLayout;
import com.vivo.mobilead.util.ClickReporter;

/**
 * 插屏样式，带跳转逻辑和坐标上报
 */
public class CoordinateClickAdView extends RoundedClickLayout implements View.OnClickListener, S8View {

    /**
     * Tap position relative to this view; rawX and rawY hold the same point in screen coordinates.
     */
    private int touchX = 0;
    private int touchY = 0;
    private int rawX = 0;
    private int rawY = 0;
    private DownloadListener2 widgetClickListener;

    private String decryptedFirst = decrypt_string.decrypt(new int[]{28250, 107});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{46681, 106});
    private String decryptedThird = decrypt_string.decrypt(new int[]{63796, 1});

    public CoordinateClickAdView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // If any later step throws, the listener still gets the last info assigned. At worst this
        // is the empty default.
        AdConvertInfo adClickInfo = new AdConvertInfo();
        try {
            adClickInfo = AdConvertInfo.create(rawX, rawY, touchX, touchY, false, ClickMode.Type.CLICK);
            adClickInfo = adClickInfo.setArea(NativeManager.getInstance().getArea(v)).setHandlerJump(NativeManager.getInstance().handlerJump(v));
            ClickReporter.report(v,adClickInfo);
        } catch (Exception ignore) {
        }
        if(widgetClickListener !=null){
            widgetClickListener.onClick(v,adClickInfo);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // These are stored before calling super, because super's handling of the release
            // triggers onClick, which reads them.
            rawX = (int) event.getRawX();
            rawY = (int) event.getRawY();
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnADWidgetClickListener(DownloadListener2 clickListener) {
        // Replaces any earlier listener; null stops forwarding.
        this.widgetClickListener = clickListener;
    }

}

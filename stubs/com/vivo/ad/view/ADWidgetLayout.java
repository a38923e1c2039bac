// Stand-in for the vivo ad SDK's clickable ad widget layout (vertical, keeps the last touch point).
package com.vivo.ad.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

public class ADWidgetLayout extends LinearLayout implements View.OnClickListener, ADWidgetClickable {
    protected DownloadListener2 downloadListener;
    protected int rawX;
    protected int rawY;
    protected int touchX;
    protected int touchY;

    public ADWidgetLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            rawX = (int) event.getRawX();
            rawY = (int) event.getRawY();
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnADWidgetClickListener(DownloadListener2 clickListener) {
        this.downloadListener = clickListener;
        setOnClickListener(clickListener == null ? null : this);
    }

    @Override
    public void onClick(View v) {
    }
}

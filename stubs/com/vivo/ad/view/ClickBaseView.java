// Stand-in for the vivo ad SDK's clickable ad text button.
package com.vivo.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

public class ClickBaseView extends android.widget.TextView implements View.OnClickListener, ADWidgetClickable {
    public DownloadListener2 clickListener;
    public int clickRawX;
    public int clickRawY;
    public int clickX;
    public int clickY;

    public ClickBaseView(Context context) {
        super(context);
    }

    protected ClickBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clickRawX = (int) event.getRawX();
            clickRawY = (int) event.getRawY();
            clickX = (int) event.getX();
            clickY = (int) event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnADWidgetClickListener(DownloadListener2 clickListener) {
        this.clickListener = clickListener;
        setOnClickListener(clickListener == null ? null : this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onAdClick(v, com.vivo.mobilead.model.AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, false, 0).bindView(v));
        }
    }
}

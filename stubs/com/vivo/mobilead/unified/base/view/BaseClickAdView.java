// Stand-in for the vivo ad SDK's clickable ad button base (the install or button text it shows, its click).
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

public class BaseClickAdView extends TextView implements View.OnClickListener, ADWidgetClickable {
    public DownloadListener2 clickListener;
    public int clickRawX;
    public int clickRawY;
    public int clickX;
    public int clickY;
    protected boolean scrollClickEnable = true;

    public BaseClickAdView(Context context) {
        this(context, null);
    }

    public BaseClickAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseClickAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInstallText(String text) {
        setText(text);
    }

    /** Shows the ad's button text. */
    public void setText(com.vivo.ad.model.AdModel adModel) {
        setText(com.vivo.mobilead.util.AdInfoUtils.getButtonText(getContext(), adModel));
    }

    public void useLandscapeStyle() {
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 14);
    }

    public void usePortraitStyle() {
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    /** Whether a scroll over the button also counts as a click. */
    public void setScrollClcikEnable(boolean enable) {
        this.scrollClickEnable = enable;
    }

    /** Clears the pressed state left by the click being handled. */
    protected void handleClick(View v) {
        v.setPressed(false);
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
            clickListener.onAdClick(v, AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, false, 0).bindView(v));
        }
    }

    public void setOnAWClickListener(DownloadListener2 clickListener) {
        setOnADWidgetClickListener(clickListener);
    }
}

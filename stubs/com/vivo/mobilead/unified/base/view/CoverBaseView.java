// Stand-in for the vivo ad SDK's ad download/cover button.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

public class CoverBaseView extends android.widget.TextView implements View.OnClickListener, ADWidgetClickable {
    public DownloadListener2 clickListener;
    public int clickRawX;
    public int clickRawY;
    public int clickX;
    public int clickY;

    public int clickState;

    public CoverBaseView(Context context) {
        super(context);
    }

    /** Shows the ad's button text. */
    public void setText(com.vivo.ad.model.AdModel adModel) {
        setText(com.vivo.mobilead.util.AdInfoUtils.getButtonText(getContext(), adModel));
    }

    /** Centred single-line white label. */
    public void applyStyle() {
        setGravity(android.view.Gravity.CENTER);
        setSingleLine(true);
        setTextColor(android.graphics.Color.WHITE);
    }

    /** Records the button's click state. */
    public void updateClickState(int clickState) {
        this.clickState = clickState;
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

    /** Back to the initial state: not clicked, no text. */
    public void reset() {
        clickState = 0;
        setText("");
    }

    /** Applies the style again. */
    public void refresh() {
        applyStyle();
    }

    public void bindAd(com.vivo.ad.model.AdModel adModel, int sourceType) {
        setText(adModel);
    }

    public void applyDefaultStyle() {
        applyStyle();
    }

    public void init() {
        applyStyle();
    }

    public void setOnAWClickListener(DownloadListener2 clickListener) {
        setOnADWidgetClickListener(clickListener);
    }
}

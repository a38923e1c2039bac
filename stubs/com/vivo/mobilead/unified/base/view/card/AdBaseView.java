// Stand-in for the vivo ad SDK's base of the ad card views (touch points, click callback, bound ad, card size).
package com.vivo.mobilead.unified.base.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.util.AdInfoUtils;
import com.vivo.mobilead.util.ClickBinder;

public abstract class AdBaseView extends FrameLayout {
    /** Told of the card's clicks: on the ad, on its widget button, on its close button. */
    public interface ClickCallback {
        void onAdClick(View view, AdModel adModel, AdConvertInfo adConvertInfo);

        void onWidgetClick(View view, AdModel adModel, AdConvertInfo adConvertInfo);

        void onCloseClick();
    }

    public ClickCallback clickCallback;
    public ClickBinder.Binding clickBinding;
    public int sourceType;
    public Object cachedState;
    public int downX;
    public int downY;
    public int upX;
    public int upY;

    public AdBaseView(Context context) {
        this(context, null, 0);
    }

    public AdBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void bindAd(AdModel adModel, int introType);

    public abstract int getDefaultWidth();

    public abstract int getDefaultHeight();

    /** Keeps the last touch's down and up points (raw screen coordinates). */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getRawX();
            downY = (int) event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = (int) event.getRawX();
            upY = (int) event.getRawY();
        }
        return super.dispatchTouchEvent(event);
    }

    /** The card's description line: the ad's description. */
    public String getAdItem(AdModel adModel) {
        return AdInfoUtils.getDesc(adModel);
    }

    /** The card now shows this ad. */
    public void attachAd(View view, AdModel adModel) {
        cachedState = adModel;
        adModel.setRendered(true);
    }
}

// Stand-in for the vivo ad SDK's clickable ad button base (the install or button text it shows, its click).
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vivo.ad.view.ClickBaseView;

public class BaseClickAdView extends ClickBaseView {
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
}

// Stand-in for the vivo ad SDK's ad download/cover button.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;

import com.vivo.ad.view.ClickBaseView;

public class CoverBaseView extends ClickBaseView {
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
}

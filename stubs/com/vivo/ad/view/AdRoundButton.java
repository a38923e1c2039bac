// Stand-in for the vivo ad SDK's round action button of a retain layout.
package com.vivo.ad.view;

import android.content.Context;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;

public class AdRoundButton extends TextView {
    private AdModel adModel;
    private FeedbackDialog.DialogStateListener dialogListener;

    public AdRoundButton(Context context) {
        super(context);
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    public void bind(AdModel adModel, String text) {
        this.adModel = adModel;
        setText(text);
    }

    public void setDialogListener(FeedbackDialog.DialogStateListener listener) {
        this.dialogListener = listener;
    }

    public void setTextStyle(int color, int sizeDp) {
        setTextColor(color);
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    /** Shows the ad's button text for the given source. */
    public void bindAd(AdModel adModel, int sourceType) {
        this.adModel = adModel;
        setText(com.vivo.mobilead.util.AdInfoUtils.getButtonText(getContext(), adModel));
    }
}

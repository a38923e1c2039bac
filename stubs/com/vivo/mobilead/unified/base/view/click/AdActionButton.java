// Stand-in for the vivo ad SDK's action button of an ad card.
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;

import com.vivo.mobilead.unified.base.view.BaseClickAdView;

public class AdActionButton extends BaseClickAdView {

    public AdActionButton(Context context) {
        super(context);
    }

    public void refreshDisplay() {
        invalidate();
    }
}

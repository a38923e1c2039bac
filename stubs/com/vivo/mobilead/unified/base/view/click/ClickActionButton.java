// Stand-in for the vivo ad SDK's full-width action button of an ad dialog.
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.Gravity;

import com.vivo.mobilead.unified.base.view.BaseClickAdView;

public class ClickActionButton extends BaseClickAdView {

    public ClickActionButton(Context context) {
        super(context);
    }

    /** Centred single-line label. */
    public void initView() {
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }
}

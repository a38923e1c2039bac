// Stand-in for the vivo ad SDK's info row under an end-card style ad dialog.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;

public class EndCardInfoView extends LinearLayout {

    private final TextView infoText;

    public EndCardInfoView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        infoText = new TextView(context);
        addView(infoText);
    }

    /** Shows the app's name and version when the ad has app info. */
    public void bind(AdModel adModel, boolean show, String positionId) {
        AdAppInfo appInfo = adModel != null ? adModel.getAppInfo() : null;
        infoText.setText(appInfo != null ? appInfo.getAppTitle() + " " + appInfo.getVersionName() : null);
        setVisibility(show ? VISIBLE : GONE);
    }
}

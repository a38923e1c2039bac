// Stand-in for the vivo ad SDK's app info row of an ad card (developer and version).
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.FeedbackDialog;

public class AppInfoView extends LinearLayout {
    private final TextView infoText;
    private FeedbackDialog.DialogStateListener permissionDialogListener;

    public AppInfoView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        infoText = new TextView(context);
        addView(infoText);
    }

    /** Shows the app's name and version; portrait stacks the row vertically. */
    public void bindData(AdModel adModel, boolean portrait, String separator) {
        setOrientation(portrait ? VERTICAL : HORIZONTAL);
        AdAppInfo appInfo = adModel != null ? adModel.getAppInfo() : null;
        infoText.setText(appInfo != null ? appInfo.getAppTitle() + separator + appInfo.getVersionName() : null);
    }

    public void setPermissionDialogListener(FeedbackDialog.DialogStateListener listener) {
        this.permissionDialogListener = listener;
    }
}

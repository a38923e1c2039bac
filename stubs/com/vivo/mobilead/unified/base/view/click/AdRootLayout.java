// Stand-in for the vivo ad SDK's clickable ad root layout (hands clicks to the widget click listener).
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

public class AdRootLayout extends RelativeLayout implements ADWidgetClickable {

    public AdRootLayout(Context context) {
        super(context);
    }

    @Override
    public void setOnADWidgetClickListener(DownloadListener2 clickListener) {
        ADWidgetClickable.bindClick(this, clickListener);
    }
}

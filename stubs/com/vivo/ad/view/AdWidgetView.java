// Stand-in for the vivo ad SDK's clickable ad image view (hands clicks to the widget click listener).
package com.vivo.ad.view;

import android.content.Context;
import android.widget.ImageView;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

public class AdWidgetView extends ImageView implements ADWidgetClickable {

    public AdWidgetView(Context context) {
        super(context);
    }

    @Override
    public void setOnADWidgetClickListener(DownloadListener2 clickListener) {
        ADWidgetClickable.bindClick(this, clickListener);
    }
}

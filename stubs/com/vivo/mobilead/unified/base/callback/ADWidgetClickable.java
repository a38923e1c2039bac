// Stand-in for the vivo ad SDK's clickable ad widget (takes the click listener).
package com.vivo.mobilead.unified.base.callback;

import android.view.View;

import com.vivo.mobilead.model.AdConvertInfo;

public interface ADWidgetClickable {
    void setOnADWidgetClickListener(DownloadListener2 clickListener);

    default void setOnAWClickListener(DownloadListener2 clickListener) {
        setOnADWidgetClickListener(clickListener);
    }

    /** Hands the view's clicks to the listener; without one the view takes no clicks. */
    static void bindClick(View view, DownloadListener2 clickListener) {
        if (clickListener == null) {
            view.setOnClickListener(null);
            view.setClickable(false);
        } else {
            view.setOnClickListener(v -> clickListener.onAdClick(v, new AdConvertInfo().bindView(v)));
        }
    }
}

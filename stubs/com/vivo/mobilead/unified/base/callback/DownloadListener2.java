// Stand-in for the vivo ad SDK's ad widget click listener.
package com.vivo.mobilead.unified.base.callback;

import android.view.View;

import com.vivo.mobilead.model.AdConvertInfo;

public interface DownloadListener2 {
    void onAdClick(View view, AdConvertInfo adConvertInfo);

    default void onClick(View view, AdConvertInfo adConvertInfo) {
        onAdClick(view, adConvertInfo);
    }

    default void onWidgetClick(View view, AdConvertInfo adConvertInfo) {
        onAdClick(view, adConvertInfo);
    }
}

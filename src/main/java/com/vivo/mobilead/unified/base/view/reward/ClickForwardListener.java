/*
 * Forwards an ad click from a content task to the click listener held by that task's owner, and
 * drops the click when the owner has no listener set.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.view.View;

import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

public class ClickForwardListener implements DownloadListener2 {

    public final RewardBannerView.ShowTask.ContentTask parent;

    public ClickForwardListener(RewardBannerView.ShowTask.ContentTask parent) {
        this.parent = parent;
    }

    @Override
    public void onAdClick(View v, AdConvertInfo adConvertInfo) {
        DownloadListener2 listener = this.parent.owner.clickListener;
        if (listener != null) {
            listener.onClick(v, adConvertInfo);
        }
    }
}

/*
 * Callbacks for a banner's lifecycle, from load, ready or failure through click, expand, collapse
 * and leaving the app, each naming the BannerInstance concerned.
 */
package com.valnezo;

import android.view.View;
import android.widget.FrameLayout;

import com.valnezo.mediationsdk.BannerInstance;
import com.valnezo.mediationsdk.logger.IronSourceError;

public interface BannerListener3 {
    void onBannerAdLoadFailed(IronSourceError ironSourceError, BannerInstance banner, boolean flag);

    void onBannerAdClicked(BannerInstance banner);

    /**
     * Also hands over the ad view and its layout params.
     */
    void onBannerAdReady(BannerInstance banner, View view, FrameLayout.LayoutParams layoutParams);

    void onBannerAdCollapsed(BannerInstance banner);

    void onBannerAdExpanded(BannerInstance banner);

    void onBannerAdLeftApplication(BannerInstance banner);

    void onBannerAdLoaded(BannerInstance banner);
}

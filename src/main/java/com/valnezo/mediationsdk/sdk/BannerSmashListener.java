package com.valnezo.mediationsdk.sdk;

import android.view.View;
import android.widget.FrameLayout;

import com.valnezo.mediationsdk.logger.IronSourceError;

/**
 * Callbacks a banner adapter reports back with. A load failure arrives through
 * onBannerAdLoadFailed, not through a loaded call with a null view, so implementations should
 * handle both paths.
 */
public interface BannerSmashListener {

    /**
     * this method will be called after the init
     */
    void onBannerInitSuccess();

    /**
     * this method will be called if the init failed
     */
    void onBannerInitFailed(IronSourceError error);

    /**
     * this method will be called after the loadBanner function.
     *
     * @param layoutParams - rules how to show the banner
     */
    void onBannerAdLoaded(View view, FrameLayout.LayoutParams layoutParams);

    /**
     * this method will be called if the loading failed
     */
    void onBannerAdLoadFailed(IronSourceError error);

    /**
     * this method will be called when banner ad is clicked.
     */
    void onBannerAdClicked();

    /**
     * this method will be called when the banner ad screen is presented
     */
    void onBannerAdScreenPresented();

    /**
     * this method will be called when the banner ad screen is dismissed
     */
    void onBannerAdScreenDismissed();

    /**
     * this method will be called when the user left the application from the banner
     */
    void onBannerAdLeftApplication();

    /**
     * this method will be called when the banner is displayed in the screen
     */
    void onBannerAdShown();
}

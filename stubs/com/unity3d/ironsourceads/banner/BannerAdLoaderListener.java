// Stand-in for the mediation SDK's bidding API banner load listener.
package com.unity3d.ironsourceads.banner;

import com.valnezo.mediationsdk.logger.IronSourceError;

public interface BannerAdLoaderListener {
    void onBannerAdLoaded(BannerAdView bannerAdView);

    void onBannerAdLoadFailed(IronSourceError error);
}

// Stand-in for the Kuaishou ad SDK class KsLoadManager (members from its callers).
package com.kwad.sdk.api;

public interface KsLoadManager {
    default java.lang.String getBidRequestToken(com.kwad.sdk.api.KsScene p0) { return null; }
    default java.lang.String getBidRequestTokenV2(com.kwad.sdk.api.KsScene p0) { return null; }
    default void loadConfigFeedAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.FeedAdListener p1) {}
    default void loadDrawAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.DrawAdListener p1) {}
    default void loadFeedAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.FeedAdListener p1) {}
    default void loadFullScreenVideoAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.FullScreenVideoAdListener p1) {}
    default void loadInterstitialAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.InterstitialAdListener p1) {}
    default void loadNativeAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.NativeAdListener p1) {}
    default void loadNativeAd(java.lang.String p0, com.kwad.sdk.api.KsLoadManager.NativeAdListener p1) {}
    default void loadRewardVideoAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener p1) {}
    default void loadSplashScreenAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener p1) {}
    default boolean showInstallDialog(android.app.Activity p0, com.kwad.sdk.api.KsExitInstallListener p1) { return false; }
    public interface DrawAdListener {
    }
    public interface FeedAdListener {
        default void onError(int p0, java.lang.String p1) {}
        default void onFeedAdLoad(java.util.List<com.kwad.sdk.api.KsFeedAd> p0) {}
    }
    public interface FullScreenVideoAdListener {
    }
    public interface InterstitialAdListener {
        default void onError(int p0, java.lang.String p1) {}
        default void onInterstitialAdLoad(java.util.List p0) {}
        default void onRequestResult(int p0) {}
    }
    public interface NativeAdListener {
        default void onError(int p0, java.lang.String p1) {}
        default void onNativeAdLoad(java.util.List p0) {}
    }
    public interface RewardVideoAdListener {
        default void onError(int p0, java.lang.String p1) {}
        default void onRewardVideoAdLoad(java.util.List p0) {}
        default void onRewardVideoResult(java.util.ArrayList p0) {}
    }
    public interface SplashScreenAdListener {
    }
}

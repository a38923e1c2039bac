// Stand-in for the Kuaishou ad SDK class KsLoadManager (members from its callers).
package com.kwad.sdk.api;

public interface KsLoadManager {
    default java.lang.String getBidRequestToken(com.kwad.sdk.api.KsScene scene) { return null; }
    default java.lang.String getBidRequestTokenV2(com.kwad.sdk.api.KsScene scene) { return null; }
    default void loadConfigFeedAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.FeedAdListener listener) {}
    default void loadDrawAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.DrawAdListener listener) {}
    default void loadFeedAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.FeedAdListener listener) {}
    default void loadFullScreenVideoAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.FullScreenVideoAdListener listener) {}
    default void loadInterstitialAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.InterstitialAdListener listener) {}
    default void loadNativeAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.NativeAdListener listener) {}
    default void loadNativeAd(java.lang.String adJson, com.kwad.sdk.api.KsLoadManager.NativeAdListener listener) {}
    default void loadRewardVideoAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener listener) {}
    default void loadSplashScreenAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener listener) {}
    default boolean showInstallDialog(android.app.Activity activity, com.kwad.sdk.api.KsExitInstallListener listener) { return false; }
    public interface DrawAdListener {
    }
    public interface FeedAdListener {
        default void onError(int code, java.lang.String msg) {}
        default void onFeedAdLoad(java.util.List<com.kwad.sdk.api.KsFeedAd> ads) {}
    }
    public interface FullScreenVideoAdListener {
    }
    public interface InterstitialAdListener {
        default void onError(int code, java.lang.String msg) {}
        default void onInterstitialAdLoad(java.util.List ads) {}
        default void onRequestResult(int count) {}
    }
    public interface NativeAdListener {
        default void onError(int code, java.lang.String msg) {}
        default void onNativeAdLoad(java.util.List ads) {}
    }
    public interface RewardVideoAdListener {
        default void onError(int code, java.lang.String msg) {}
        default void onRewardVideoAdLoad(java.util.List ads) {}
        default void onRewardVideoResult(java.util.ArrayList ads) {}
    }
    public interface SplashScreenAdListener {
    }
}

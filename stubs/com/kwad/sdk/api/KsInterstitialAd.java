// Stand-in for the Kuaishou ad SDK class KsInterstitialAd (members from its callers).
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    default int getECPM() { return 0; }
    default int getInteractionType() { return 0; }
    default int getMaterialType() { return 0; }
    default java.util.Map<java.lang.String, java.lang.Object> getMediaExtraInfo() { return null; }
    default boolean isVideo() { return false; }
    default void reportAdExposureFailed(int p0, com.kwad.sdk.api.model.AdExposureFailedReason p1) {}
    default void setAdInteractionListener(AdInteractionListener p0) {}
    default void setBidEcpm(int p0) {}
    default void setBidEcpm(long p0, long p1) {}
    default void showInterstitialAd(android.app.Activity p0, com.kwad.sdk.api.KsVideoPlayConfig p1) {}

    interface AdInteractionListener {
        default void onAdShow() {}
        default void onAdClosed() {}
    }
}

// Stand-in for the Kuaishou ad SDK class KsInterstitialAd (members from its callers).
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    default int getECPM() { return 0; }
    default int getInteractionType() { return 0; }
    default int getMaterialType() { return 0; }
    default java.util.Map<java.lang.String, java.lang.Object> getMediaExtraInfo() { return null; }
    default boolean isVideo() { return false; }
    default void reportAdExposureFailed(int p0, com.kwad.sdk.api.model.AdExposureFailedReason reason) {}
    default void setAdInteractionListener(AdInteractionListener listener) {}
    default void setBidEcpm(int ecpm) {}
    default void setBidEcpm(long price, long secondPrice) {}
    default void showInterstitialAd(android.app.Activity activity, com.kwad.sdk.api.KsVideoPlayConfig videoPlayConfig) {}

    interface AdInteractionListener {
        default void onAdShow() {}
        default void onAdClosed() {}
    }
}

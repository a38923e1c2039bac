/*
 * Adds onAdLoaded to the ten AdEventListener2 callbacks, so implementers must provide both it and
 * onNativeAdLoaded.
 */
package ads.listener;

public interface NativeAdListener extends AdEventListener2 {
    void onAdLoaded(NativeAd nativeAd);
}

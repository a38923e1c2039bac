package sdk.ads.listener;

import ads.listener.NativeAd;

/**
 * Stock behaviour of the optional AdListener callbacks, called by listeners that do not handle
 * them: an arrived reward is passed on to onReward, an error becomes onFailed, the rest do nothing.
 */
public final class AdListenerDefaults {

    private AdListenerDefaults() {
    }

    public static void onRewardArrived(AdListener listener, String rewardName, int amount) {
        listener.onReward(rewardName, amount);
    }

    public static void onReward(AdListener listener, String rewardName, int amount) {
    }

    public static void onNativeAdLoaded(AdListener listener, NativeAd nativeAd) {
    }

    public static void onAdError(AdListener listener, AdErrorInfo errorInfo) {
        listener.onFailed(errorInfo.getCode(), errorInfo.getMessage());
    }
}

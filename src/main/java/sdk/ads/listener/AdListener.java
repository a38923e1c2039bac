package sdk.ads.listener;

import ads.listener.NativeAd;

/**
 * Callbacks of one ad request made through AdController. The reward, native and error callbacks
 * have stock behaviour in AdListenerDefaults.
 */
public interface AdListener {
    void onLoaded();

    void onRewardArrived(String rewardName, int amount);

    void onReward(String rewardName, int amount);

    void onShow(AdInfo adInfo);

    void onClicked();

    void onSkip();

    void onClosed();

    void onFailed(int code, String message);

    void onNativeAdLoaded(NativeAd nativeAd);

    void onAdError(AdErrorInfo errorInfo);
}

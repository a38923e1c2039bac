/*
 * Declares the same ten callbacks as AdEventListener2 but does not extend it, so an AdListener
 * cannot be passed where an AdEventListener2 is expected.
 */
package ads.listener;

/**
 * 广告监听器接口
 */
public interface AdListener {
    //广告加载成功回调
    void onLoaded();
    //广告展示成功回调
    void onShow(AdResult adResult);
    void onClicked();
    void onClosed();
    void onSkip();
    void onFailed(int code, String message);
    void onNativeAdLoaded(NativeAd nativeAd);
    void onReward(String rewardType, int rewardNum);
    void onEvent(String eventType, int eventNum);
    void onResult(AdResult2 adResult2);
}

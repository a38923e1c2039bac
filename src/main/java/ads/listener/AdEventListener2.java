/*
 * Callback contract for the ad lifecycle covering load, show, click, close, skip, failure,
 * native-ad delivery, reward, generic event and result. Implementers must provide all ten methods.
 */
package ads.listener;

/**
 * 广告事件监听器
 */
public interface AdEventListener2 {
    void onLoaded();
    void onShow(AdResult info);
    void onClicked();
    void onClosed();
    void onSkip();
    void onFailed(int code, String msg);
    void onNativeAdLoaded(NativeAd nativeAd);
    void onReward(String type, int count);
    void onEvent(String type, int count);
    void onResult(AdResult2 adResult2);
}

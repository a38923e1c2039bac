/*
 * Implements NativeAdListener2 with empty bodies for native load, load, failure, show, click, skip
 * and close. Reward, event and result callbacks are handed to AdReporter along with this listener.
 */
package ads.listener;

/**
 * 广告监听器，将事件、结果和奖励回调转发给 AdReporter
 */
public class ForwardingAdListener implements NativeAdListener2 {

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {

    }

    @Override
    public void onShow(AdResult info) {

    }

    @Override
    public void onClicked() {

    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onReward(String rewardName, int rewardAmount) {
        // rewardName and rewardAmount fill reportReward's errorMsg and errorCode parameters, in
        // that order.
        AdReporter.reportReward(this, rewardName, rewardAmount);
    }

    @Override
    public void onEvent(String type, int count) {
        AdReporter.reportEvent(this, type, count);
    }

    @Override
    public void onResult(AdResult2 adResult2) {
        AdReporter.reportResult(this, adResult2);
    }
}

package ads.listener;

/**
 * 流量广告监听适配器
 * <p>
 * 本类为 {@link NativeAdEventListener} 接口的适配器实现，
 * 事件、结果和流量广告加载回调转交 {@link AdReporter} 处理，其余回调为空实现。
 */
public class NativeAdListenerAdapter implements NativeAdListener2 {

    /**
     * 广告事件上报处理方法，转发至 {@link AdReporter}。
     *
     * @param event   事件标识字符串
     * @param extras  事件附加参数
     */
    @Override
    public void onEvent(String event, int extras) {
        // Passes this adapter as the listener so the receiver can tell which listener the event
        // came from.
        AdReporter.reportEvent(this, event, extras);
    }

    /**
     * 广告结果回调，转发至 {@link AdReporter}。
     *
     * @param result 广告结果封装对象
     */
    @Override
    public void onResult(AdResult2 result) {
        // Results are forwarded the same way; the remaining callbacks do nothing unless
        // overridden.
        AdReporter.reportResult(this, result);
    }

    @Override
    public void onShow(AdResult result) {

    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onClicked() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {

    }

    @Override
    public void onReward(String rewardType, int rewardAmount) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Only native ad loading, events and results are forwarded; onLoaded does nothing.
        AdReporter.reportNativeAdLoaded(this,nativeAd);
    }
}

/*
 * Default AdEventListener2 whose lifecycle callbacks do nothing. Native-ad, reward, event and
 * result callbacks pass this adapter and their arguments to AdReporter, so a subclass can override
 * just the callbacks it needs.
 */
package ads.listener;

public class ListenerAdapter implements AdEventListener2 {
    @Override public void onLoaded() {}
    @Override public void onShow(AdResult info) {}
    @Override public void onClicked() {}
    @Override public void onClosed() {}
    @Override public void onSkip() {}
    @Override public void onFailed(int code, String msg) {}
    @Override public void onNativeAdLoaded(NativeAd nativeAd) { AdReporter.reportNativeAdLoaded(this, nativeAd); }
    @Override public void onReward(String type, int count) { AdReporter.reportReward(this, type, count); }
    @Override public void onEvent(String type, int count) { AdReporter.reportEvent(this, type, count); }
    @Override public void onResult(AdResult2 adResult2) { AdReporter.reportResult(this, adResult2); }
}

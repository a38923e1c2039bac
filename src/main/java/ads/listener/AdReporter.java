/*
 * Static entry points that take the listener the callback came from. Every body is empty, so calls
 * routed here from ListenerAdapter and ForwardingAdListener return without any effect.
 */
package ads.listener;

/**
 * 广告事件上报入口，各方法为空实现
 */
public final class AdReporter {

    public static void reportNativeAdLoaded(AdEventListener2 listener, NativeAd ad) {
    }

    public static void reportEvent(AdEventListener2 listener, String errorMsg, int errorCode) {
    }

    public static void reportResult(AdEventListener2 listener, AdResult2 adResult2) {
    }

    /**
     * Callers pass the reward type and amount into the parameters named errorMsg and errorCode, in
     * that order.
     */
    public static void reportReward(AdEventListener2 listener, String errorMsg, int errorCode) {
    }
}

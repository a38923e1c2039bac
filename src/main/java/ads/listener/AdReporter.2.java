package ads.listener;

/**
 * 广告事件转发类，当前各方法均不做任何处理
 */
public final class AdReporter {

    /**
     * All methods here are empty, so calling them has no effect and they may be called with any
     * arguments, including null.
     */
    public static void reportReward(SdkCallback2 listener, String type, int amount) {}

    public static void reportEvent(SdkCallback2 listener, String event, int code) {}

    public static void reportNativeAdLoaded(SdkCallback2 listener, NativeAd nativeAd) {}

    public static void reportResult(SdkCallback2 listener, AdResult2 result) {}
}

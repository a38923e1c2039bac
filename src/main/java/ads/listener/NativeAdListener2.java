package ads.listener;

/**
 * 流量广告监听接口
 */
public interface NativeAdListener2 extends AdEventListener2{
    /**
     * 流量广告加载成功时回调。
     *
     * @param nativeAd 原生广告数据对象
     */
    @Override
    void onNativeAdLoaded(NativeAd nativeAd);
}

// Stand-in for the GDT ad SDK class NativeExpressAD (members from its callers).
package com.qq.e.ads.nativ;

public class NativeExpressAD {
    public NativeExpressAD() {
    }
    public interface NativeExpressADListener {
        default void onADClicked(com.qq.e.ads.nativ.NativeExpressADView p0) {}
        default void onADClosed(com.qq.e.ads.nativ.NativeExpressADView p0) {}
        default void onADExposure(com.qq.e.ads.nativ.NativeExpressADView p0) {}
        default void onADLeftApplication(com.qq.e.ads.nativ.NativeExpressADView p0) {}
        default void onADLoaded(java.util.List<com.qq.e.ads.nativ.NativeExpressADView> p0) {}
        default void onNoAD(com.qq.e.comm.util.AdError p0) {}
        default void onRenderFail(com.qq.e.ads.nativ.NativeExpressADView p0) {}
        default void onRenderSuccess(com.qq.e.ads.nativ.NativeExpressADView p0) {}
        public static class S0 {
            public S0() {
            }
        }
    }
}

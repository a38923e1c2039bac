// Stand-in for the Pangle ad SDK class EcMallAdUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.mall;

public class EcMallAdUtils {
    public EcMallAdUtils() {
    }
    public static boolean isEcMallAd(Object adInfo) { return false; }
}

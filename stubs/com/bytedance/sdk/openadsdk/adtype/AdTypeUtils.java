// Stand-in for the Pangle ad SDK class AdTypeUtils (members from its callers).
package com.bytedance.sdk.openadsdk.adtype;

public class AdTypeUtils {
    public AdTypeUtils() {
    }
    public static boolean isNonVideoAd(Object adObj) { return false; }
}

// Stand-in for the Pangle ad SDK class SdkContext (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();
    public SdkContext() {
    }
    public static SdkContext getInstance() { return INSTANCE; }
    public static int getStatus() { return 0; }
    public thirdparty.ads.core.logging.alog.Logger2 getLogger() { return null; }
}

// Stand-in for the Pangle ad SDK class SdkGlobals (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class SdkGlobals {
    private static final SdkGlobals INSTANCE = new SdkGlobals();
    private String initScriptConfig;
    public SdkGlobals() {
    }
    public static SdkGlobals getInstance() { return INSTANCE; }
    /** Page init script template from the settings; null while none was delivered. */
    public String getInitScriptConfig() { return initScriptConfig; }
}

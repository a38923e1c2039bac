// Stand-in for the Pangle express SDK's context holder; the context is the global settings' one.
package com.bytedance.sdk.component.adexpress;

public class AdContextHolder {
    public AdContextHolder() {
    }
    public static android.content.Context getContext() { return com.bytedance.sdk.component.adexpress.settings.global.GlobalSettings.getInstance().getEnvironment().getContext(); }
    public static int getMode() { return 0; }
    public static boolean isDebug() { return false; }
    public static boolean isEnabled() { return false; }
    public static boolean isFeatureEnabled() { return false; }
    public static boolean useResourceDomain() { return false; }
}

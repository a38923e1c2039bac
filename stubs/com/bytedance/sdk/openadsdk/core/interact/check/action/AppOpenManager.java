// Stand-in for the Pangle ad SDK class AppOpenManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact.check.action;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();
    public AppOpenManager() {
    }
    public static AppOpenManager getInstance() { return INSTANCE; }
    public Object getFlag() { return null; }
    public boolean isVersionLow() { return false; }
    // Opens the app link the ad's link request returned and reports the outcome.
    public void launch(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String link, String extra,
                       OpenUrlHandler.ClickCallback callback, String tag, boolean dialogEnabled) {
        android.content.Context context = com.bytedance.sdk.openadsdk.core.AdSdkContext.getContext();
        android.content.Intent intent = com.bytedance.sdk.openadsdk.core.cache.AdIdUtils.resolveIntent(context, link);
        boolean opened = false;
        if (intent != null) {
            try {
                context.startActivity(intent);
                opened = true;
            } catch (Throwable ignored) {
            }
        }
        if (callback != null) {
            if (opened) callback.onSuccess(); else callback.onFailure();
        }
    }
}

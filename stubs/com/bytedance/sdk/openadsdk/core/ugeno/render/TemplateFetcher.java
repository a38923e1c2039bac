// Stand-in for the Pangle ad SDK class TemplateFetcher (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class TemplateFetcher {
    public TemplateFetcher() {
    }
    public static Object fetch(Object appDownloadUrl, String url, Object ctaText, Callback callback) { return null; }
    public static interface Callback<T0, T1> {
        default void onResult(org.json.JSONObject json) {}
    }
}

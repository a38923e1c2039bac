// Stand-in for the Pangle ad SDK class TemplateDataLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.remote;

public class TemplateDataLoader {
    public TemplateDataLoader() {
    }
    public static Object load(Object landingPageUrl, Callback callback) { return null; }
    public static interface Callback<T0, T1> {
        default void onFailure(int errCode, String message) {}
        default void onSuccess(org.json.JSONObject json) {}
    }
}

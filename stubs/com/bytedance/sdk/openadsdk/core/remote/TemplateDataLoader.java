// Stand-in for the Pangle ad SDK class TemplateDataLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.remote;

public class TemplateDataLoader {
    public TemplateDataLoader() {
    }
    public static Object load(Object p0, Callback p1) { return null; }
    public static interface Callback<T0, T1> {
        default void onFailure(int p0, String p1) {}
        default void onSuccess(org.json.JSONObject p0) {}
    }
}

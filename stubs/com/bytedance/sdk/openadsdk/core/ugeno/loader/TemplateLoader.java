// Stand-in for the Pangle ad SDK class TemplateLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public interface TemplateLoader {
    static Object load(com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo info, Callback callback) { return null; }
    static Object load(com.bytedance.sdk.openadsdk.core.adconfig.DynamicInfo info, Callback callback) { return null; }
    public static interface Callback<T0, T1> {
        default void onLoaded(org.json.JSONObject json) {}
    }
}

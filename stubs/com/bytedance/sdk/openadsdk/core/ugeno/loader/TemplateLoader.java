// Stand-in for the Pangle ad SDK class TemplateLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public interface TemplateLoader {
    static Object load(com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo p0, Callback p1) { return null; }
    static Object load(com.bytedance.sdk.openadsdk.core.adconfig.DynamicInfo p0, Callback p1) { return null; }
    public static interface Callback<T0, T1> {
        default void onLoaded(org.json.JSONObject p0) {}
    }
}

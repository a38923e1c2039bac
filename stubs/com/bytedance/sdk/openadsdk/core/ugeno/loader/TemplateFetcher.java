// Stand-in for the Pangle ad SDK class TemplateFetcher (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class TemplateFetcher {
    public TemplateFetcher() {
    }
    public static Object fetch(com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo p0, Callback p1) { p1.onTemplateLoaded(p0 == null ? null : p0.extraJson); return null; }
    public static interface Callback<T0, T1> {
        default void onTemplateLoaded(org.json.JSONObject p0) {}
    }
}

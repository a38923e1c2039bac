// Stand-in for the Pangle ad SDK class TemplateFetcher (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class TemplateFetcher {
    public TemplateFetcher() {
    }
    public static Object fetch(com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo templateConfig, Callback callback) { callback.onTemplateLoaded(templateConfig == null ? null : templateConfig.extraJson); return null; }
    public static interface Callback<T0, T1> {
        default void onTemplateLoaded(org.json.JSONObject template) {}
    }
}

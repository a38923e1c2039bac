// Stand-in for the Pangle ad SDK class TemplateLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.carousel;

public interface TemplateLoader {
    public static interface Callback<T0, T1> {
        default void onLoaded(org.json.JSONObject p0) {}
    }
}

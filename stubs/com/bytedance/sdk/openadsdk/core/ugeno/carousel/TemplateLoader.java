// Stand-in for the Pangle ad SDK class TemplateLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.carousel;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.loader.TemplateFetcher;

public interface TemplateLoader {
    public static interface Callback<T0, T1> {
        default void onLoaded(org.json.JSONObject jsonObject) {}
    }

    static void load(DynamicInfo config, Callback callback) {
        TemplateFetcher.fetch(config, new TemplateFetcher.Callback() {
            @Override
            public void onTemplateLoaded(org.json.JSONObject template) {
                callback.onLoaded(template);
            }
        });
    }
}

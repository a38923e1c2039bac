// Stand-in for the Pangle ad SDK class TemplateLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface TemplateLoader {
    default void onPreRender(com.bytedance.adsdk.ugeno.container.BaseWidget p0) {}
}

// Stand-in for the Pangle ad SDK class ClickHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public interface ClickHandler {
    void bindData(com.bytedance.adsdk.ugeno.container.BaseWidget widget);
}

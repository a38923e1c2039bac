// Stand-in for the Pangle ad SDK class ClickHandlerFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickHandlerFactory {
    public ClickHandlerFactory() {
    }
    public static com.bytedance.sdk.openadsdk.core.click.base.ClickHandler create(android.content.Context context, com.bytedance.sdk.openadsdk.core.ad.AdInfo adInfo, Object eventTag) { return null; }
}

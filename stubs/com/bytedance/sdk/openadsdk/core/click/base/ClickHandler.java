// Stand-in for the Pangle ad SDK class ClickHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.click.base;

public interface ClickHandler {
    default void handle(com.bytedance.sdk.openadsdk.core.ad.AdInfo adInfo, Object clickParams) {}
}

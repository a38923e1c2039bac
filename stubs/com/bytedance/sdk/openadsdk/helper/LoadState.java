// Stand-in for the Pangle ad SDK class LoadState (members from its callers).
package com.bytedance.sdk.openadsdk.helper;

public class LoadState {
    public LoadState() {
    }
    public static com.bytedance.sdk.openadsdk.helper.LoadState DEFAULT;
    public static com.bytedance.sdk.openadsdk.helper.LoadState HIGH;
    public static com.bytedance.sdk.openadsdk.helper.LoadState HIGHEST;
    public static com.bytedance.sdk.openadsdk.helper.LoadState LOW;
    public static com.bytedance.sdk.openadsdk.helper.LoadState MEDIUM;
    public static com.bytedance.sdk.openadsdk.helper.LoadState VERY_HIGH;
}

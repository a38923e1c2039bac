// Stand-in for the Pangle ad SDK class EnterFromMerge (members from its callers).
package com.bytedance.android.metrics;

public class EnterFromMerge {
    public EnterFromMerge() {
    }
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_DRAW;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_EXCITATION;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_FEED;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_INSERT;
    public static com.bytedance.android.metrics.EnterMethod NO_VALUE;
    public String lowerName() { return null; }
}

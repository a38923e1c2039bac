// Stand-in for the Pangle ad SDK class EnterMethod (members from its callers).
package com.bytedance.android.metrics;

public class EnterMethod {
    public EnterMethod() {
    }
    public static com.bytedance.android.metrics.EnterMethod LIVE_CARD;
    public static com.bytedance.android.metrics.EnterMethod LIVE_CELL;
    public static com.bytedance.android.metrics.EnterMethod NO_VALUE;
    public String lowerName() { return null; }
}

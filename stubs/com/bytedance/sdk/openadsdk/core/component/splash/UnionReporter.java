// Stand-in for the Pangle ad SDK class UnionReporter (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class UnionReporter {
    public UnionReporter() {
    }
    public static void report(com.bytedance.sdk.openadsdk.mediation.model.slot.SlotInfo adSlot, boolean hasAdnAd, long duration, long adnAdType) {}
}

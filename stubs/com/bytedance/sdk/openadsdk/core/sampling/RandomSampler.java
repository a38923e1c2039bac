// Stand-in for the Pangle ad SDK class RandomSampler (members from its callers).
package com.bytedance.sdk.openadsdk.core.sampling;

public class RandomSampler {
    public RandomSampler() {
    }
    public static boolean isHit(float p0, boolean p1) { return false; }
}

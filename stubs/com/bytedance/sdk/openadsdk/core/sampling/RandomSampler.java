// Stand-in for the Pangle ad SDK class RandomSampler (members from its callers).
package com.bytedance.sdk.openadsdk.core.sampling;

public class RandomSampler {
    public RandomSampler() {
    }
    public static boolean isHit(float sampleRate, boolean flag) { return false; }
}

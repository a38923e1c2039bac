// Stand-in for the Pangle ad SDK class Entry (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public class Entry<T0, T1> {
    public Entry() {
    }
}

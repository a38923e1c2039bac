// Stand-in for the Pangle ad SDK class SampleWhiteList (members from its callers).
package com.bytedance.sdk.openadsdk.core.event;

public class SampleWhiteList {
    public SampleWhiteList() {
    }
    public static final java.util.Set<String> events = new java.util.HashSet<>();
}

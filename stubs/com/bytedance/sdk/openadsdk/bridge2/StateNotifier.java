// Stand-in for the Pangle ad SDK class StateNotifier (members from its callers).
package com.bytedance.sdk.openadsdk.bridge2;

public class StateNotifier {
    public StateNotifier() {
    }
    public Object addCallback(com.bytedance.sdk.openadsdk.bridge2.Callback p0) { return null; }
    public static interface Callback<T0, T1> {
    }
}

// Stand-in for the Pangle ad SDK class MultiProcessData (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.f;

public interface MultiProcessData {
    Object enabled = null;
    Object offset = null;
    Object paused = null;
    Object sent = null;
    public static interface StateProvider {
    }
}

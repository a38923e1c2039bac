// Stand-in for the Pangle ad SDK class oe (members from its callers).
package com.bytedance.sdk.openadsdk.storage;

public interface oe {
    static boolean u(com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) { return false; }
}

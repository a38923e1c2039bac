// Stand-in for the Pangle ad SDK class PendingQueue (members from its callers).
package com.bytedance.sdk.openadsdk.core.upload;

public class PendingQueue {
    public PendingQueue() {
    }
    public static Object getInstance() { return null; }
}

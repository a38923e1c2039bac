// Stand-in for the Pangle ad SDK class PendingQueue (members from its callers).
package com.bytedance.sdk.openadsdk.core.upload;

public class PendingQueue {
    private static final PendingQueue INSTANCE = new PendingQueue();
    public PendingQueue() {
    }
    public static PendingQueue getInstance() { return INSTANCE; }
    public void flush() {}
}

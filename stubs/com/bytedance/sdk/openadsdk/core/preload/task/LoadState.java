// Stand-in for the Pangle ad SDK class LoadState (members from its callers): the shared flags of the ad load gate.
package com.bytedance.sdk.openadsdk.core.preload.task;

public class LoadState {
    public LoadState() {
    }
    public static volatile boolean confirmed;
    public static volatile boolean prepared;
    public static volatile boolean active;
}

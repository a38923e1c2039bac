// Stand-in for the Pangle ad SDK class ImmediateDownloadStrategy (members from its callers).
package com.bytedance.sdk.openadsdk.core.preload.task;

public class ImmediateDownloadStrategy extends com.bytedance.sdk.openadsdk.core.preload.task.AdLoadGate {
    public ImmediateDownloadStrategy() {
    }
    @Override
    public boolean prepareTask() { return true; }
}

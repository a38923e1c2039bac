// Stand-in for the Pangle ad SDK class DeferredDownloadStrategy (members from its callers).
package com.bytedance.sdk.openadsdk.core.preload.task;

public class DeferredDownloadStrategy extends com.bytedance.sdk.openadsdk.core.preload.task.AdLoadGate {
    public DeferredDownloadStrategy() {
    }
    @Override
    public boolean prepareTask() { return true; }
}

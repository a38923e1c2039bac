// Stand-in for the Pangle ad SDK class DefaultDownloadStrategy (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control.strategy;

public class DefaultDownloadStrategy extends com.bytedance.sdk.openadsdk.core.preload.task.AdLoadGate {
    public DefaultDownloadStrategy() {
    }
    @Override
    public boolean prepareTask() { return true; }
}

// Stand-in for the Pangle ad SDK class ImmediateDownloadStrategy (members from its callers).
package com.bytedance.sdk.openadsdk.core.preload.task;

public class ImmediateDownloadStrategy {
    public ImmediateDownloadStrategy() {
    }
}

// Stand-in for the Pangle ad SDK class DefaultDownloadStrategy (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control.strategy;

public class DefaultDownloadStrategy {
    public DefaultDownloadStrategy() {
    }
}

// Stand-in for the Pangle ad SDK class DefaultDownloadHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.impl;

public class DefaultDownloadHandler {
    public DefaultDownloadHandler() {
    }
}

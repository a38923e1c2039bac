// Stand-in for the Pangle ad SDK class DownloadController (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public interface DownloadController {
}

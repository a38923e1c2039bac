// Stand-in for the Pangle ad SDK class RendererListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.renderer;

public class RendererListener {
    public RendererListener() {
    }
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {}
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {}
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {}
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {}
    public void onIdle() {}
    public void onInstalled(String fileName, String appName) {}
}

// Stand-in for the Pangle ad SDK class AdRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public class AdRenderer {
    public AdRenderer() {
    }
    public static class DownloadEventListener {
        public DownloadEventListener() {
        }
        public static int FACTORY;
        public void onComplete(long totalBytes, long currentBytes, String fileName, String appName) {}
        public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {}
        public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {}
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {}
        public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {}
        public void onEvent() {}
        public void onEvent(String fileName, String appName) {}
        public void onEvent(long totalBytes, String fileName, String appName) {}
        public void onEvent(long totalBytes, long currentBytes, String fileName, String appName) {}
        public void onFinish(long totalBytes, String fileName, String appName) {}
        public void onIdle() {}
        public void onInstall(String fileName, String appName) {}
        public void onInstalled(String fileName, String appName) {}
        public void onPause(long totalBytes, long currentBytes, String fileName, String appName) {}
        public void onProgress(long totalBytes, long currentBytes, String fileName, String appName) {}
        public void onResume(long totalBytes, long currentBytes, String fileName, String appName) {}
        public void onStart() {}
        public void onStart(long totalBytes, long currentBytes, String fileName, String appName) {}
    }
}

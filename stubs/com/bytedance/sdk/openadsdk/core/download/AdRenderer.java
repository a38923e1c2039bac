// Stand-in for the Pangle ad SDK class AdRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public class AdRenderer {
    public AdRenderer() {
    }
    public static class DownloadEventListener {
        public DownloadEventListener() {
        }
        public static int FACTORY;
        public void onComplete(long p0, long p1, String p2, String p3) {}
        public void onDownloadActive(long p0, long p1, String p2, String p3) {}
        public void onDownloadFailed(long p0, long p1, String p2, String p3) {}
        public void onDownloadFinished(long p0, String p1, String p2) {}
        public void onDownloadPaused(long p0, long p1, String p2, String p3) {}
        public void onEvent() {}
        public void onEvent(String p0, String p1) {}
        public void onEvent(long p0, String p1, String p2) {}
        public void onEvent(long p0, long p1, String p2, String p3) {}
        public void onFinish(long p0, String p1, String p2) {}
        public void onIdle() {}
        public void onInstall(String p0, String p1) {}
        public void onInstalled(String p0, String p1) {}
        public void onPause(long p0, long p1, String p2, String p3) {}
        public void onProgress(long p0, long p1, String p2, String p3) {}
        public void onResume(long p0, long p1, String p2, String p3) {}
        public void onStart() {}
        public void onStart(long p0, long p1, String p2, String p3) {}
    }
}

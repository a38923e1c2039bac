// Stand-in for the Pangle ad SDK class ITTDownloadAdapter (members from its callers).
package com.bytedance.sdk.openadsdk.downloadnew.core;

public class ITTDownloadAdapter {
    public ITTDownloadAdapter() {
    }
    public static class OnEventLogHandler {
        public OnEventLogHandler() {
        }
        public boolean onEventLog(int processName, String adType, String tag, String label, Object object) { return false; }
    }
}

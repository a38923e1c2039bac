// Stand-in for the Pangle ad SDK class ITTDownloadAdapter (members from its callers).
package com.bytedance.sdk.openadsdk.downloadnew.core;

public class ITTDownloadAdapter {
    public ITTDownloadAdapter() {
    }
    public static class OnEventLogHandler {
        public OnEventLogHandler() {
        }
        public boolean onEventLog(int p0, String p1, String p2, String p3, Object p4) { return false; }
    }
}

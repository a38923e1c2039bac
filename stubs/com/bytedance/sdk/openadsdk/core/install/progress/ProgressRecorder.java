// Stand-in for the Pangle ad SDK class ProgressRecorder (members from its callers).
package com.bytedance.sdk.openadsdk.core.install.progress;

public class ProgressRecorder {
    public ProgressRecorder() {
    }
    public static void record(String downloadId, int status, int percent) {}
}

// Stand-in for the Pangle ad SDK class ResumeTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ResumeTracker {
    public ResumeTracker() {
    }
    public static void onResumed() {}
}

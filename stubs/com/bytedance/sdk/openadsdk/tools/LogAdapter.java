// Stand-in for the Pangle ad SDK class LogAdapter (members from its callers).
package com.bytedance.sdk.openadsdk.tools;

public class LogAdapter {
    public LogAdapter() {
    }
    public static com.bytedance.sdk.component.LogWriter writer;
}

// Stand-in for the Pangle ad SDK class Logger2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class Logger2 {
    public Logger2() {
    }
    public static com.bytedance.sdk.openadsdk.core.Logger2 create(String context) { return null; }
    public void log(String message) {}
    public void logValue(String key, long value) {}
}

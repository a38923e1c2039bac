// Stand-in for the Pangle ad SDK class LogForwarder (members from its callers).
package com.bytedance.sdk.openadsdk.core.log;

public class LogForwarder {
    public LogForwarder() {
    }
}

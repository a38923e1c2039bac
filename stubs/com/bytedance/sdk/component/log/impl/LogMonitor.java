// Stand-in for the Pangle ad SDK class LogMonitor (members from its callers).
package com.bytedance.sdk.component.log.impl;

public class LogMonitor {
    public LogMonitor() {
    }
}

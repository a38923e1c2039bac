// Stand-in for the Pangle ad SDK class OnEventLogHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class OnEventLogHandler {
    public OnEventLogHandler() {
    }
}

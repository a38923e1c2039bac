// Stand-in for the Pangle ad SDK class ReportSwitch (members from its callers).
package com.bytedance.sdk.openadsdk.core.service;

public class ReportSwitch {
    public ReportSwitch() {
    }
    public void onEvent(String eventType, com.bytedance.sdk.component.log.impl.model.event.EventRecord eventRecord) {}
}

// Stand-in for the Pangle SDK's EventRecord.
package com.bytedance.sdk.component.report.impl.model.parse;

public class EventRecord {
    public static com.bytedance.sdk.component.eventlog.api.CacheEntry parse(com.bytedance.sdk.component.eventlog.api.CacheEntry a0) {
        return null;
    }
}

// Stand-in for the Pangle SDK's log record type: an event log record.
package com.bytedance.sdk.component.log.api;

public interface CacheEntry extends com.bytedance.sdk.component.eventlog.api.CacheEntry {
}

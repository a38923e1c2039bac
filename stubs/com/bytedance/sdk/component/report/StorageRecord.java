// Stand-in for the Pangle SDK's StorageRecord.
package com.bytedance.sdk.component.report;

public class StorageRecord {
    private boolean enabled;

    private String value;

    private Integer priority;

    private String key;

    public StorageRecord(String key, String value, boolean enabled, int priority) {
    }

    public StorageRecord() {
    }

    public String getKey() {
        return key;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

// Stand-in for the Pangle SDK's StorageRecord.
package com.bytedance.sdk.component.report;

public class StorageRecord {
    private boolean enabled;

    private String value;

    private Integer priority;

    private String key;

    public StorageRecord(String a0, String a1, boolean a2, int a3) {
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

// Stand-in for the Pangle event log's table settings: the names of the event tables.
package com.bytedance.sdk.component.eventlog.api;

public interface ConfigInfo {
    default String getEventTableName() {
        return null;
    }

    default String getAdEventTableName() {
        return null;
    }

    default String getTableName() {
        return null;
    }

    default String getName() {
        return null;
    }
}

// Stand-in for the Pangle SDK's ConfigInfo.
package com.bytedance.sdk.component.eventlog.api;

public interface ConfigInfo {
    default String getEventTableName() {
        return null;
    }

    default Object getTableName() {
        return null;
    }
}

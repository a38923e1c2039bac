// Stand-in for the Pangle ad SDK class ConfigInfo (members from its callers).
package com.bytedance.sdk.component.log.api;

public interface ConfigInfo {
    default android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context context) { return null; }
    default String getEventTable() { return null; }
    default String getMonitorTable() { return null; }
    default String getOtherTable() { return null; }
    default String getRetryTable() { return null; }
    default String getStatsTable() { return null; }
    default String getTrackTable() { return null; }
}

// Stand-in for the Pangle ad SDK class DatabaseHelperFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class DatabaseHelperFactory {
    public DatabaseHelperFactory() {
    }
    public static class Helper {
        public Helper() {
        }
        public void ensureOpen() {}
        public android.database.sqlite.SQLiteDatabase getDatabase() { return null; }
    }
}

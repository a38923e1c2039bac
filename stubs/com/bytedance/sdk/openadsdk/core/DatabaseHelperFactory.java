// Stand-in for the Pangle ad SDK class DatabaseHelperFactory (members from its callers): opens the SDK's local SQLite database.
package com.bytedance.sdk.openadsdk.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelperFactory {
    public DatabaseHelperFactory() {
    }
    public static class Helper {
        private final SQLiteOpenHelper openHelper;
        private volatile SQLiteDatabase database;

        public Helper() {
            this.openHelper = null;
        }
        public Helper(SQLiteOpenHelper openHelper) {
            this.openHelper = openHelper;
        }
        public synchronized void ensureOpen() {
            if ((database == null || !database.isOpen()) && openHelper != null) {
                database = openHelper.getWritableDatabase();
            }
        }
        public SQLiteDatabase getDatabase() { return database; }
    }
}

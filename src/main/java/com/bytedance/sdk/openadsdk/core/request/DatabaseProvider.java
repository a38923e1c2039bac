/*
 * Tells the log component where to keep queued data: a lazily opened SQLite database and the names
 * of its event, stats, tracking and retry tables. One shared INSTANCE is passed to the registry
 * both at init and on flush. The monitor and other tables have no name and return null.
 */
package com.bytedance.sdk.openadsdk.core.request;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.log.api.ConfigInfo;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.DatabaseHelperFactory;
import com.bytedance.sdk.openadsdk.core.DatabaseHelperLocator;
import com.common.decrypt_string;

public class DatabaseProvider implements ConfigInfo {

    public static final DatabaseProvider INSTANCE = new DatabaseProvider();
    /**
     * Volatile so a database set inside the lock is seen by threads that read it outside the lock.
     */
    private volatile SQLiteDatabase database;

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        if (this.database == null) {
            synchronized (DatabaseProvider.class) {
                if (this.database == null) {
                    DatabaseHelperFactory.Helper helper = DatabaseHelperLocator.getInstance(AdSdkContext.getContext()).getHelper();
                    helper.ensureOpen();
                    this.database = helper.getDatabase();
                }
            }
        }
        return this.database;
    }

    @Override
    public String getEventTable() {
        return decrypt_string.decrypt(new int[]{17818, 246, 245, 253, 242, 243, 253, 242, 234, 232, 243, 245, 232, 243, 238, 227});
    }

    @Override
    public String getStatsTable() {
        return decrypt_string.decrypt(new int[]{55130, 54, 53, 61, 41, 46, 59, 46, 41});
    }

    @Override
    public String getTrackTable() {
        return decrypt_string.decrypt(new int[]{13651, 63, 60, 52, 32, 39, 50, 39, 32, 49, 50, 39, 48, 59});
    }

    @Override
    public String getRetryTable() {
        return decrypt_string.decrypt(new int[]{55195, 250, 255, 254, 237, 254, 245, 239});
    }

    @Override
    public String getMonitorTable() {
        return null;
    }

    @Override
    public String getOtherTable() {
        return null;
    }
}

// Stand-in for the Pangle event log's database source.
package com.bytedance.sdk.component.eventlog.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
    SQLiteDatabase getDatabase(Context context);
}

/*
 * Stores download tasks in a single SQLite table and rebuilds them, through one shared instance of
 * the helper class. The write path turns each task's getters and extras into column values;
 * insertTask and saveTask write those values. The read path goes through queryTask,
 * queryTaskByColumn or queryTasks, and readTask builds each row back into a task. All reads and
 * writes share one database handle through the overridden getReadableDatabase and
 * getWritableDatabase, which count open holders. Every operation must end in releaseResources,
 * which closes the handle when the count returns to zero. The value set with setState serves as
 * each row's key: it is set from the insert row id and used by saveTask and deleteTask.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.cache.DatabaseDirContext;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lazily created singleton helper whose public methods each open the shared handle, run one
 * statement, and release the handle before returning.
 */
public class ApkTaskDatabase extends SQLiteOpenHelper {
    /**
     * Volatile so that double-checked locking in getInstance never hands another thread a partly
     * constructed helper.
     */
    private static volatile ApkTaskDatabase instance = null;
    // Number of callers currently holding the shared database handle
    private AtomicInteger openCount = new AtomicInteger();
    /**
     * Static but filled only by the first opener in each open/close cycle; every later caller
     * reuses it until openCount drops back to zero.
     */
    private static SQLiteDatabase sharedDatabase;

    /**
     * The outer null check avoids locking once the helper exists, and the inner check stops two
     * threads that both passed the first check from each building one. The context passed by later
     * callers is ignored.
     */
    public static ApkTaskDatabase getInstance(Context context) {
        if(instance == null) {
            synchronized(ApkTaskDatabase.class) {
                if(instance == null) {
                    instance = new ApkTaskDatabase(context);
                }
            }
        }

        return instance;
    }

    private ApkTaskDatabase(Context context) {
        // The context is wrapped in DatabaseDirContext before the framework sees it. The schema
        // version is fixed at 10, and onUpgrade acts on that number.
        super(new DatabaseDirContext(context),
                decrypt_string.decrypt(new int[]{16990, 25, 26, 10, 13, 26, 21, 112, 58, 60}),
                null, 10);
    }

    /**
     * Maps every persisted task field to its column. newTask separates an insert from an update:
     * on an update, the priority-like long extra is left out unless it is positive, so a stored
     * value is not overwritten with zero.
     */
    private ContentValues buildContentValues(ApkDownloadTask task, boolean newTask) {
        ContentValues values = new ContentValues();
        values.put(decrypt_string.decrypt(new int[]{42167, 195, 214, 197, 208, 210, 195, 232, 222, 211}),
                task.getUrl());
        values.put(decrypt_string.decrypt(new int[]{38482, 49, 62, 59, 49, 57, 13, 59, 54}),
                task.getApkMd5());
        values.put(decrypt_string.decrypt(new int[]{51460, 113, 118, 104}),
                task.getTitle());
        values.put(decrypt_string.decrypt(new int[]{34001, 191, 176, 188, 180}),
                task.getPosId());
        values.put(decrypt_string.decrypt(new int[]{23343, 95, 68, 72}),
                task.getReportUrl());
        values.put(decrypt_string.decrypt(new int[]{48498, 27, 17, 29, 28}),
                task.getFilePath());
        values.put(decrypt_string.decrypt(new int[]{2723, 192, 209, 198, 194, 215, 198, 252, 215, 202, 206,
                198}), task.getCreateTime());
        values.put(decrypt_string.decrypt(new int[]{21743, 134, 156, 176, 157, 138, 155, 154, 157, 129, 138,
                139}), task.isEnabled());
        values.put(decrypt_string.decrypt(new int[]{6418, 102, 123, 102, 126, 119}),
                task.getTaskId());
        values.put(decrypt_string.decrypt(new int[]{15752, 236, 237, 251, 235, 250, 225, 248, 252, 225, 231,
                230}), task.getSessionId());
        values.put(decrypt_string.decrypt(new int[]{38652, 146, 153, 136, 139, 147, 142, 151}),
                task.getFileSize());
        values.put(decrypt_string.decrypt(new int[]{36297, 186, 189, 168, 189, 188, 186}),
                task.getRetryCount());
        // This column is filled from a string extra rather than a getter; if that extra is absent,
        // ContentValues receives null for it.
        values.put(decrypt_string.decrypt(new int[]{44301, 107, 108, 100, 97, 82, 127, 104, 108, 126, 98, 99}),
                task.getStringExtra(decrypt_string.decrypt(new int[]{62176, 134, 129, 137, 140, 178, 133, 129, 147, 143, 142})));
        String stringExtra = task.getStringExtra(decrypt_string.decrypt(new int[]{46201, 21, 24, 12, 23, 26, 17, 41, 24, 11, 24, 20}));
        // Unlike the extra above, this one is given a fallback string, so its column never
        // receives null from this method.
        if(stringExtra == null) {
            stringExtra = decrypt_string.decrypt(new int[]{10369});
        }
        values.put(decrypt_string.decrypt(new int[]{34818, 110, 99, 119, 108, 97, 106, 93, 114, 99, 112, 99, 111}), stringExtra);
        values.put(decrypt_string.decrypt(new int[]{20062, 63, 58, 1, 55, 58}),
                task.getPackageName());
        values.put(decrypt_string.decrypt(new int[]{20288, 33, 36, 31, 52, 57, 48, 37}),
                task.getVersionCode());
        values.put(decrypt_string.decrypt(new int[]{30609, 225, 254, 226, 206, 248, 245}),
                task.getAppName());
        values.put(decrypt_string.decrypt(new int[]{32865, 21, 19, 0, 2, 4, 62, 8, 5}),
                task.getIconUrl());
        // Always written as zero, on insert and on every update made through saveTask.
        values.put(decrypt_string.decrypt(new int[]{376, 28, 29, 20, 25, 1, 39, 28, 23, 15, 22, 20, 23, 25, 28}),
                Integer.valueOf(0));
        values.put(decrypt_string.decrypt(new int[]{13972, 249, 245, 250, 225, 245, 248, 203, 228, 245, 225, 231, 241,
                240}),
                task.getIntExtra(decrypt_string.decrypt(new int[]{44760, 181, 185, 182, 173, 185, 180, 136, 185, 173,
                        171, 189})));

        long priority = task.getLongExtra(decrypt_string.decrypt(new int[]{12199, 211, 200, 211, 198, 203, 244, 206, 221, 194}));
        // Example: an update with the extra at 0 skips this column and keeps the stored number; an
        // insert writes 0.
        if(newTask || priority > 0) {
            values.put(decrypt_string.decrypt(new int[]{61958, 114, 105, 114, 103, 106, 89, 117, 111, 124, 99}),
                    priority);
        }

        // An empty or null response JSON is skipped, so an update never clears a response that is
        // already stored.
        if(!TextUtils.isEmpty(task.getResponseJson())) {
            String json = task.getResponseJson();
            values.put(decrypt_string.decrypt(new int[]{22120, 28, 26, 9, 11, 13, 26}), json);
        }

        // The same string is both the extra key and the column name, so readTask can restore it
        // with one symmetric lookup.
        String intExtraKey = decrypt_string.decrypt(new int[]{21991, 151, 149, 136, 128, 149, 130, 148, 148});
        values.put(intExtraKey, Integer.valueOf(task.getIntExtra(intExtraKey)));
        return values;
    }

    /**
     * Appends whereClause to a fixed SELECT prefix and binds taskId as the only argument, so the
     * fragment must contain exactly one placeholder. It returns the first matching task, or null
     * when there is no row or the query throws.
     */
    private ApkDownloadTask queryTask(int taskId, String whereClause) {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = this.getReadableDatabase();
            StringBuilder sqlBuilder = new StringBuilder();
            // The bound value is the decimal text of taskId, so the match depends on SQLite's type
            // affinity for the compared column.
            cursor = db.rawQuery(sqlBuilder.append(decrypt_string.decrypt(new int[]{11509, 134, 144, 153, 144, 150,
                            129, 213, 223, 213, 147, 135, 154, 152, 213, 129, 148, 134, 158, 134, 213, 130, 157, 144,
                            135, 144, 213, 156, 145, 213, 200, 202, 213, 148, 155, 145, 213, 134, 129, 148, 129, 128,
                            134, 213, 156, 155, 213}))
                    .append(whereClause).toString(), new String[]{String.valueOf(taskId)});
            // hasMoreRows checks the row count before readTask moves the cursor. This keeps an
            // empty result from reaching readTask.
            if(this.hasMoreRows(cursor)) {
                ApkDownloadTask task = this.readTask(cursor);
                return task;
            }
        }
        catch(Throwable exception) {
            Logger2.logError(decrypt_string.decrypt(new int[]{27552, 231, 197, 212, 128, 199, 197, 212, 244, 193, 211,
                    203, 226, 217, 244, 193, 210, 199, 197, 212, 245, 210, 204, 225, 243, 212, 193, 212, 213, 211, 128,
                    229, 210, 210, 207, 210}), exception);
        }
        finally {
            // Runs on success, on return and on error, so the open count taken in
            // getReadableDatabase is always given back.
            this.releaseResources(db, cursor);
        }

        return null;
    }

    /**
     * Unlike queryTask, the column name is spliced into the SQL text and only the value is bound.
     * Callers must therefore pass a real column name, never outside input.
     */
    private ApkDownloadTask queryTaskByColumn(String columnName, String columnValue) {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        ApkDownloadTask task;
        StringBuilder sqlBuilder;
        try {
            db = this.getReadableDatabase();
            sqlBuilder = new StringBuilder();
            cursor = db.rawQuery(sqlBuilder.append(decrypt_string.decrypt(new int[]{63599, 28, 10, 3, 10, 12, 27, 79,
                            69, 79, 9, 29, 0, 2, 79, 27, 14, 28, 4, 28, 79, 24, 7, 10, 29, 10, 79}))
                    .append(columnName).append(decrypt_string.decrypt(new int[]{23693, 176, 178}))
                    .toString(), new String[]{columnValue});
            if(this.hasMoreRows(cursor)) {
                task = this.readTask(cursor);
                return task;
            }
        }
        catch(Throwable exception) {
            // The failure log includes the column name, so it shows which lookup failed.
            Logger2.logError(new StringBuilder().append(decrypt_string.decrypt(new int[]{9594, 61, 31, 14, 90, 46,
                            27, 9, 17, 56, 3, 57, 21, 22, 15, 23, 20, 90}))
                    .append(columnName)
                    .append(decrypt_string.decrypt(new int[]{28974, 14, 107, 92, 92, 65, 92}))
                    .toString(), exception);
        }
        finally {
            this.releaseResources(db, cursor);
        }

        return null;
    }

    // Closes the cursor and closes the shared database once no caller holds it any more
    private void releaseResources(SQLiteDatabase database, Cursor cursor) {
        // Locks the same monitor as the two database getters, so a handle cannot be closed while
        // another thread is being given it.
        synchronized(this) {
            if(cursor != null) {
                cursor.close();
            }

            // The count is decremented only when a database was actually obtained. A getter that
            // threw has already rolled back its own increment and left db as null. Example: two
            // holders drop the count 2→1 (stays open) and 1→0 (closed).
            if(database != null && this.openCount.decrementAndGet() == 0) {
                database.close();
            }
        }
    }

    /**
     * A fresh cursor sits before its first row. With one row, isLast is false at position -1, so
     * this returns true; after readTask moves to row 0, isLast is true and loops stop. This lets a
     * while loop over readTask visit every row exactly once.
     */
    private boolean hasMoreRows(Cursor cursor) {
        return cursor.getCount() > 0 && !cursor.isLast();
    }

    /**
     * Advances the cursor one row and rebuilds a task from it. It returns null only when no row is
     * left. Columns are looked up by name on every call, so their order in the table does not
     * matter.
     */
    private ApkDownloadTask readTask(Cursor cursor) {
        String booleanExtraKey = decrypt_string.decrypt(new int[]{63549, 92, 72, 73, 82, 116, 83, 78, 73, 92, 81, 81});
        // Each call consumes exactly one row, which is why hasMoreRows checks isLast before every
        // call.
        if(cursor.moveToNext()) {
            String url = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{33875, 39, 50, 33,
                    52, 54, 39, 12, 58, 55})));
            String apkMd5 = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{3140, 39, 40, 45,
                    39, 47, 27, 45, 32})));
            String title = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{13786, 179, 185,
                    181, 180})));
            String posId = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{32264, 125, 122,
                    100})));
            String reportUrl = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{62516, 90, 85, 89,
                    81})));
            String filePath = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{57991, 247, 236,
                    224})));
            long createTime = cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{10115, 224, 241, 230, 226,
                    247, 230, 220, 247, 234, 238, 230})));
            int enabledFlag = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{30401, 168, 178, 158, 179, 164,
                    181, 180, 179, 175, 164, 165})));
            String taskId = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{48382, 138, 151,
                    138, 146, 155})));
            String sessionId = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{28837, 193, 192,
                    214, 198, 215, 204, 213, 209, 204, 202, 203})));
            int fileSize = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{38652, 146, 153, 136, 139,
                    147, 142, 151})));
            int retryCount = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{7300, 247, 240, 229, 240, 241,
                    247})));

            // The first four constructor arguments are read straight from their columns. A new
            // empty Bundle is passed, which the put*Extra calls below then fill.
            ApkDownloadTask task = new ApkDownloadTask(cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{11049,
                    72, 77, 118, 64, 77}))), cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{33739, 170, 175,
                    148, 191, 178, 187, 174}))), cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{44350, 78,
                    81, 77, 97, 87, 90}))), cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(
                    new int[]{39127, 163, 165, 182, 180, 178, 136, 190, 179}))), url, apkMd5, title, posId, reportUrl, filePath,
                    new Bundle(), fileSize, createTime, retryCount, taskId, sessionId);
            task.setResponseJson(cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{41376, 212, 210,
                    193, 195, 197, 210}))));
            // The value passed to setState is the one saveTask and deleteTask later bind as the
            // row key. insertTask sets the same value from the new row id.
            task.setState(cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{51510, 95, 82}))));
            task.setTrackingId(cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{62798, 40, 47, 39,
                    34, 17, 60, 43, 47, 61, 33, 32}))));
            long longExtra = cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{15250, 230, 253, 230,
                    243, 254, 205, 225, 251, 232, 247})));
            // Restores the long extra written conditionally by buildContentValues. A stored null
            // reads back as 0 through getLong.
            task.putLongExtra(decrypt_string.decrypt(new int[]{36678, 50, 41, 50, 39, 42, 21, 47, 60, 35}), longExtra);
            String intExtraKey = decrypt_string.decrypt(new int[]{12129, 17, 19, 14, 6, 19, 4, 18, 18});
            task.putIntExtra(intExtraKey, cursor.getInt(cursor.getColumnIndex(intExtraKey)));
            task.setEnabled(enabledFlag != 0);
            String extrasJson = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{14704, 28, 17, 5,
                    30, 19, 24, 47, 0, 17, 2, 17, 29})));
            try {
                // An empty or null extras string leaves the task without JSON extras. A malformed
                // one is logged, but the task is still returned without those extras.
                JSONObject extras = TextUtils.isEmpty(extrasJson) ? null : new JSONObject(extrasJson);
                if(extras != null) {
                    task.putJsonExtra(extras);
                    // When the key is missing from the stored JSON, the boolean extra defaults to
                    // true rather than false.
                    task.putBooleanExtra(booleanExtraKey, extras.optBoolean(booleanExtraKey, true));
                }
            }
            catch(JSONException e) {
                Logger2.logError(decrypt_string.decrypt(new int[]{19525, 21, 36, 55, 54, 32, 101, 17, 36, 54, 46, 101, 9,
                        36, 48, 43, 38, 45, 21, 36, 55, 36, 40, 101, 0, 55, 55, 42, 55}), e);
            }
            return task;
        }

        return null;
    }

    /**
     * Runs the fixed SELECT prefix plus whereClause with no bound arguments, so the fragment must
     * be complete SQL on its own. It collects every row, and on an exception it returns whatever
     * was read before the failure, possibly an empty list.
     */
    private List<ApkDownloadTask> queryTasks(String whereClause) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<ApkDownloadTask> list = new ArrayList<ApkDownloadTask>();

        try {
            db = this.getReadableDatabase();
            StringBuilder builder = new StringBuilder();
            String sqlPrefix = decrypt_string.decrypt(new int[]{36537, 202, 220, 213, 220, 218, 205, 153, 147, 153,
                    223, 203, 214, 212, 153, 205, 216, 202, 210, 202, 153, 206, 209, 220, 203, 220, 153, 202, 205,
                    216, 205, 204, 202, 153, 208, 215, 153});
            cursor = db.rawQuery(builder.append(sqlPrefix).append(whereClause).toString(), null);

            // Each pass reads one row; see hasMoreRows for why this stops after the last row.
            while(this.hasMoreRows(cursor)) {
                list.add(this.readTask(cursor));
            }
        }
        catch(Throwable e) {
            Logger2.logError(decrypt_string.decrypt(new int[]{49646, 169, 139, 154, 206, 137, 139, 154, 186, 143, 157,
                    133, 157, 172, 151, 189, 154, 143, 154, 155, 157, 206, 171, 156, 156, 129, 156}), e);
        }
        finally {
            this.releaseResources(db, cursor);
        }

        return list;
    }

    /**
     * Inserts a task as new, with newTask true. It returns the new row id cut to int, or -1 when
     * the insert fails or throws.
     */
    public int insertTask(ApkDownloadTask task) {
        long rowId = -1L;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            rowId = db.insert(decrypt_string.decrypt(new int[]{38468, 48, 37, 55, 47, 55}), null, buildContentValues(task, true));
            // The row id is stored back on the task only on success, so a failed insert leaves the
            // task's previous key untouched.
            if(rowId > 0) {
                task.setState(((int)rowId));
            }

            Logger2.logArgs(new StringBuilder().append(decrypt_string.decrypt(new int[]{61098, 254, 239, 249, 254,
                    245, 238, 232, 144, 196, 207, 221, 138, 222, 203, 217, 193, 227, 238, 151})).append(rowId).toString(),
                    new Object[0]);
        }
        catch(Throwable e) {
            Logger2.logWarning(decrypt_string.decrypt(new int[]{38242, 35, 6, 6, 66, 44, 7, 21, 66, 54, 3, 17, 9, 66,
                    39, 16, 16, 13, 16}));
        }
        finally {
            // A null cursor is passed because an insert opens none; only the database count is
            // released.
            this.releaseResources(db, null);
        }

        // The narrowing cast keeps only the low 32 bits of the row id, the same value stored on
        // the task above.
        return (int)rowId;
    }

    /**
     * Sets one integer column to columnValue2 on the rows matched by the fixed where clause bound
     * to columnValue. It returns the number of rows changed, or 0 when the update throws.
     */
    public int updateIntColumn(String columnValue, int columnValue2) {
        int i = 0;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(decrypt_string.decrypt(new int[]{62311, 20, 19, 6, 19, 18, 20}), Integer.valueOf(columnValue2));
            i = db.update(decrypt_string.decrypt(new int[]{37950, 74, 95, 77, 85, 77}), values,
                    decrypt_string.decrypt(new int[]{32886, 6, 29, 17, 75, 73}), new String[]{columnValue});
        }
        catch(Throwable throwable) {
            Logger2.logError(decrypt_string.decrypt(new int[]{33358, 27, 62, 42, 47, 58, 43, 110, 26, 47, 61, 37, 110,
                    11, 60, 60, 33, 60}), throwable);
        }
        finally {
            this.releaseResources(db, null);
        }

        return i;
    }

    public ApkDownloadTask getTaskById(int taskId) {
        // A thin wrapper: the fixed fragment chooses which column the bound taskId is compared
        // with.
        return this.queryTask(taskId, decrypt_string.decrypt(new int[]{8133, 237, 241, 236}));
    }

    public ApkDownloadTask getTaskByKey(String taskKey) {
        // The column name comes from a fixed string, so the splicing in queryTaskByColumn only
        // ever sees a known name.
        return this.queryTaskByColumn(decrypt_string.decrypt(new int[]{15598, 158, 133, 137}), taskKey);
    }

    public List<ApkDownloadTask> getAllTasks() {
        // Returns tasks matching a fixed filter. Failures show up as an empty or shortened list,
        // not as an exception.
        return this.queryTasks(decrypt_string.decrypt(new int[]{48104, 192, 208, 196, 217, 193}));
    }

    /**
     * Deletes by the task's setState value, bound as text. It returns the number of rows removed,
     * or 0 on any failure, which is swallowed without logging.
     */
    public int deleteTask(ApkDownloadTask task) {
        SQLiteDatabase db = null;
        int deleted = 0;
        try {
            db = this.getWritableDatabase();
            deleted = db.delete(decrypt_string.decrypt(new int[]{53234, 134, 147, 129, 153, 129}),
                    decrypt_string.decrypt(new int[]{25830, 143, 130, 219, 217}),
                    new String[]{String.valueOf(task.getState())});
        }
        catch(Throwable e) {
            // failures are ignored, nothing is deleted
        }
        finally {
            this.releaseResources(db, null);
        }

        return deleted;
    }

    public ApkDownloadTask getTaskByIndex(int taskId) {
        // Same single-argument lookup as getTaskById, with a different fixed fragment.
        return this.queryTask(taskId, decrypt_string.decrypt(new int[]{27014, 174, 181, 180, 170, 183, 176, 175}));
    }

    public List<ApkDownloadTask> getTasksByStatus() {
        // A fixed-filter list query with no arguments; it behaves the same as getAllTasks apart
        // from the filter.
        return this.queryTasks(decrypt_string.decrypt(new int[]{61014, 126, 110, 127}));
    }

    /**
     * Updates the row whose key is the task's setState value. A task with no key is inserted only
     * when its retry count is exactly 1. Example: key 0 and retry count 1 inserts and returns the
     * new row id; key 0 and retry count 2 writes nothing and returns 0.
     */
    public int saveTask(ApkDownloadTask task) {
        SQLiteDatabase db = null;
        int updateFlag = 0;
        int state = task.getState();
        // A positive key means the task was stored earlier, so newTask is false and the
        // conditional columns in buildContentValues can keep their stored values.
        if(state > 0) {
            try {
                db = this.getWritableDatabase();
                updateFlag = db.update(decrypt_string.decrypt(new int[]{19333, 241, 228, 246, 238, 246}),
                        this.buildContentValues(task, false), decrypt_string.decrypt(new int[]{56792, 177, 188, 229, 231}),
                        new String[]{String.valueOf(state)});
            }
            catch(Throwable e) {
                Logger2.logError(decrypt_string.decrypt(new int[]{20808, 29, 56, 44, 41, 60, 45, 104, 28, 41, 59, 35,
                        104, 13, 58, 58, 39, 58}), e);
            }
            finally {
                this.releaseResources(db, null);
            }
        }
        else if(task.getRetryCount() == 1) {
            // insertTask opens and releases its own handle; no handle is held at this point, so
            // the count stays balanced.
            updateFlag = this.insertTask(task);
        }

        return updateFlag;
    }

    public ApkDownloadTask getTaskByTaskId(int taskId) {
        // The int is turned into text by string concatenation with a fixed suffix, and that text
        // is the value bound in queryTaskByColumn.
        return this.queryTaskByColumn(decrypt_string.decrypt(new int[]{52859, 18, 31}),
                taskId + decrypt_string.decrypt(new int[]{44659}));
    }

    public List<ApkDownloadTask> getTasksByType() {
        // A list query with a fixed filter and no arguments.
        return this.queryTasks(decrypt_string.decrypt(new int[]{3159, 127, 99, 123, 100, 101, 123, 102, 97, 126}));
    }

    public List<ApkDownloadTask> getTasksByFlag() {
        // A list query with a fixed filter and no arguments.
        return this.queryTasks(decrypt_string.decrypt(new int[]{45809, 217, 197, 216}));
    }

    @Override  // android.database.sqlite.SQLiteOpenHelper
    public SQLiteDatabase getReadableDatabase() {
        // Every successful call must be paired with one releaseResources call. Extra calls keep
        // the handle open forever, and missing ones close it under another holder.
        synchronized(this) {
            // Only the 0→1 transition opens a handle. Later callers get the stored handle even if
            // the first opener used getWritableDatabase, since both getters share the same
            // counter.
            if(this.openCount.incrementAndGet() == 1) {
                try {
                    ApkTaskDatabase.sharedDatabase = super.getReadableDatabase();
                }
                catch(RuntimeException e) {
                    // Undoes this call's increment before rethrowing, so a failed open does not
                    // leave the count stuck above zero. Callers whose db is still null then skip
                    // the decrement in releaseResources.
                    this.openCount.decrementAndGet();
                    throw e;
                }
            }

            return ApkTaskDatabase.sharedDatabase;
        }
    }

    @Override  // android.database.sqlite.SQLiteOpenHelper
    public SQLiteDatabase getWritableDatabase() {
        synchronized(this) {
            if(this.openCount.incrementAndGet() == 1) {
                try {
                    ApkTaskDatabase.sharedDatabase = super.getWritableDatabase();
                }
                catch(RuntimeException e) {
                    this.openCount.decrementAndGet();
                    throw e;
                }
            }

            return ApkTaskDatabase.sharedDatabase;
        }
    }

    /**
     * Runs one creation statement held as a single string. onUpgrade calls it again to rebuild the
     * schema.
     */
    @Override  // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(decrypt_string.decrypt(new int[]{39685, 102, 119, 96, 100, 113, 96, 37, 113, 100, 103, 105, 96,
                37, 113, 100, 118, 110, 118, 45, 108, 97, 37, 108, 107, 113, 96, 98, 96, 119, 37, 117, 119, 108, 104,
                100, 119, 124, 37, 110, 96, 124, 37, 100, 112, 113, 106, 108, 107, 102, 119, 96, 104, 96, 107, 113, 41,
                100, 97, 90, 108, 97, 37, 113, 96, 125, 113, 37, 107, 106, 113, 37, 107, 112, 105, 105, 41, 100, 97, 90,
                113, 124, 117, 96, 37, 108, 107, 113, 96, 98, 96, 119, 41, 117, 106, 118, 90, 108, 97, 37, 113, 96, 125,
                113, 37, 107, 106, 113, 37, 107, 112, 105, 105, 41, 113, 119, 100, 102, 96, 90, 108, 97, 37, 113, 96,
                125, 113, 41, 113, 100, 119, 98, 96, 113, 90, 108, 97, 37, 113, 96, 125, 113, 37, 107, 106, 113, 37,
                107, 112, 105, 105, 41, 102, 105, 108, 102, 110, 90, 108, 97, 37, 113, 96, 125, 113, 37, 107, 106, 113,
                37, 107, 112, 105, 105, 41, 112, 119, 105, 37, 113, 96, 125, 113, 37, 107, 106, 113, 37, 107, 112, 105,
                105, 37, 112, 107, 108, 116, 112, 96, 41, 107, 100, 104, 96, 37, 113, 96, 125, 113, 37, 107, 106, 113,
                37, 107, 112, 105, 105, 41, 117, 110, 98, 37, 113, 96, 125, 113, 37, 107, 106, 113, 37, 107, 112, 105,
                105, 41, 113, 119, 100, 102, 96, 119, 37, 113, 96, 125, 113, 41, 108, 102, 106, 107, 37, 113, 96, 125,
                113, 37, 107, 106, 113, 37, 107, 112, 105, 105, 41, 102, 119, 96, 100, 113, 96, 90, 113, 108, 104, 96,
                37, 108, 107, 113, 96, 98, 96, 119, 37, 107, 106, 113, 37, 107, 112, 105, 105, 41, 108, 118, 90, 119,
                96, 113, 112, 119, 107, 96, 97, 37, 108, 107, 113, 96, 98, 96, 119, 41, 113, 108, 113, 105, 96, 37, 113,
                96, 125, 113, 41, 97, 96, 118, 102, 119, 108, 117, 113, 108, 106, 107, 37, 113, 96, 125, 113, 41, 107,
                96, 113, 114, 106, 119, 110, 37, 108, 107, 113, 96, 98, 96, 119, 37, 107, 106, 113, 37, 107, 112, 105,
                105, 41, 118, 113, 100, 113, 112, 118, 37, 108, 107, 113, 96, 98, 96, 119, 37, 107, 106, 113, 37, 107,
                112, 105, 105, 41, 99, 100, 108, 105, 90, 119, 96, 100, 118, 106, 107, 37, 113, 96, 125, 113, 41, 105,
                100, 112, 107, 102, 109, 90, 117, 100, 119, 100, 104, 37, 113, 96, 125, 113, 41, 97, 96, 105, 100, 124,
                90, 97, 106, 114, 107, 105, 106, 100, 97, 37, 108, 107, 113, 96, 98, 96, 119, 37, 107, 106, 113, 37,
                107, 112, 105, 105, 41, 104, 100, 107, 112, 100, 105, 90, 117, 100, 112, 118, 96, 97, 37, 108, 107, 113,
                96, 98, 96, 119, 37, 107, 106, 113, 37, 107, 112, 105, 105, 41, 117, 119, 106, 98, 119, 96, 118, 118,
                37, 108, 107, 113, 96, 98, 96, 119, 37, 107, 106, 113, 37, 107, 112, 105, 105, 41, 113, 106, 113, 100,
                105, 90, 118, 108, 127, 96, 37, 108, 107, 113, 96, 98, 96, 119, 37, 107, 106, 113, 37, 107, 112, 105,
                105, 44}));
    }

    @Override  // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Acts only when the target version is 10, the version passed in the constructor. Upgrades
        // to any other number would leave the schema untouched.
        if(newVersion == 10) {
            db.execSQL(decrypt_string.decrypt(new int[]{37613, 169, 191, 162, 189, 205, 185, 172, 175, 161, 168,
                    205, 164, 171, 205, 168, 181, 164, 190, 185, 190, 205, 153, 140, 158, 134, 158}));
            // After the single statement above, the table is built again by the same SQL used on
            // first creation.
            this.onCreate(db);
        }
    }
}

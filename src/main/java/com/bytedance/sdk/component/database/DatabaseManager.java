/*
 * Keeps one process-wide SafeDatabase that runs SQLite deletes, inserts, queries, updates and raw
 * statements for callers that pass a LoaderContext. Each operation fetches the database fresh from
 * that context's provider, so no connection is cached here. Errors are swallowed and a neutral
 * result is returned (0, -1, an empty cursor or nothing) unless the database reports an open
 * transaction; in that case the exception is rethrown so the surrounding transaction sees it. The
 * batch insert encodes each entry's JSON with the context's encoder and writes all rows inside one
 * transaction.
 */
package com.bytedance.sdk.component.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.sdk.component.log.TaggedLogger;
import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.common.decrypt_string;

import java.util.List;

import org.json.JSONObject;

public class DatabaseManager {

    /**
     * Set once by double-checked locking in getInstance; volatile makes the fully built instance
     * visible to threads that skip the lock. Because only the application context is stored, an
     * Activity passed in is not held statically.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DatabaseManager instance;
    private Context appContext;
    private SafeDatabase safeDatabase;

    /**
     * If context is null, getApplicationContext throws and the Throwable is swallowed.
     * safeDatabase then stays null, so getSafeDatabase returns null.
     */
    private DatabaseManager(Context context) {
        try {
            this.appContext = context.getApplicationContext();
            if (safeDatabase == null) {
                safeDatabase = new SafeDatabase();
            }
        } catch (Throwable ignored) {
        }
    }

    private Context getContext() {
        return appContext;
    }

    /**
     * Only the first call, which builds the instance, uses its context; later calls ignore their
     * argument.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    public SafeDatabase getSafeDatabase() {
        return safeDatabase;
    }

    public class SafeDatabase {

        /**
         * Fetches the database again through openDatabase; a null or closed database counts as
         * having no transaction.
         */
        private boolean hasActiveTransaction(LoaderContext loaderContext) {
            SQLiteDatabase db = openDatabase(loaderContext);
            return db != null && db.inTransaction();
        }

        /**
         * Returns null when the provider yields null or a closed database, so every caller must
         * treat null as "skip the operation".
         */
        private SQLiteDatabase openDatabase(LoaderContext loaderContext) {
            SQLiteDatabase sqLiteDatabase = null;
            try {
                sqLiteDatabase = loaderContext.getDatabaseProvider().getDatabase(loaderContext.getContext());
                if (sqLiteDatabase == null) {
                    return null;
                }
                if (!sqLiteDatabase.isOpen()) {
                    return null;
                }
                // This runs on every successful open because the database is fetched anew for each
                // call.
                sqLiteDatabase.setLockingEnabled(false);
                TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{40224, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 67, 79, 78, 70, 73, 71, 109, 65, 78, 65, 71, 69, 82, 14, 71, 69, 84, 100, 66, 99, 65, 76, 76, 66, 65, 67, 75, 8, 9, 14, 71, 69, 84, 100, 65, 84, 65, 66, 65, 83, 69, 0, 0, 115, 117, 99, 99, 101, 115, 115, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13}), loaderContext);
                return sqLiteDatabase;
            } catch (Throwable e) {
                e.printStackTrace();
                // An error is rethrown only when a database was obtained and is mid-transaction;
                // otherwise the caller gets null. The throw compiles without a throws clause
                // because the try block raises no checked exceptions.
                if (sqLiteDatabase != null && sqLiteDatabase.inTransaction()) {
                    throw e;
                }
                return null;
            }
        }

        /**
         * Returns the number of deleted rows, or 0 when the database is unavailable or the delete
         * fails outside a transaction.
         */
        public int delete(LoaderContext loaderContext, String table, String whereClause, String[] whereArgs) {

            try {
                SQLiteDatabase db = openDatabase(loaderContext);

                int result = 0;

                if (db != null) {
                    result = db.delete(table, whereClause, whereArgs);
                }

                return result;

            } catch (Exception e) {
                e.printStackTrace();

                // Inside a transaction the failure is rethrown, so the caller's transaction code
                // sees it instead of a plain 0.
                if (hasActiveTransaction(loaderContext)) {
                    throw e;
                }
            }

            return 0;
        }

        /**
         * Uses -1, the value SQLiteDatabase.insert returns on failure, for an unavailable database
         * or a swallowed error, so callers check a single sentinel.
         */
        public long insert(LoaderContext loaderContext, String table, String nullColumnHack, ContentValues values) {

            try {
                SQLiteDatabase db = openDatabase(loaderContext);

                long result = -1;

                if (db != null) {
                    result = db.insert(table, nullColumnHack, values);
                }

                return result;

            } catch (Exception e) {
                e.printStackTrace();

                if (hasActiveTransaction(loaderContext)) {
                    throw e;
                }
            }

            return -1;
        }

        /**
         * Never returns null: an unavailable database or a swallowed error yields an EmptyCursor,
         * so callers can iterate without a null check. The caller owns any returned cursor and
         * must close it.
         */
        public Cursor query(LoaderContext loaderContext, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {

            try {
                SQLiteDatabase db = openDatabase(loaderContext);

                Cursor cursor = new EmptyCursor();

                if (db != null) {
                    cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
                }

                return cursor;

            } catch (Throwable e) {
                e.printStackTrace();

                Cursor cursor = new EmptyCursor();

                if (hasActiveTransaction(loaderContext)) {
                    throw e;
                }

                return cursor;
            }
        }

        /**
         * Returns the number of rows changed, or 0 when the database is unavailable or the update
         * fails outside a transaction.
         */
        public int update(LoaderContext loaderContext, String table, ContentValues values, String whereClause, String[] whereArgs) {

            try {
                SQLiteDatabase db = openDatabase(loaderContext);

                int result = 0;

                if (db != null) {
                    result = db.update(table, values, whereClause, whereArgs);
                }

                return result;

            } catch (Exception e) {
                e.printStackTrace();

                if (hasActiveTransaction(loaderContext)) {
                    throw e;
                }
            }

            return 0;
        }

        /**
         * Synchronized on this SafeDatabase, so concurrent batch inserts through the shared
         * instance run one after another; the single-row methods take no lock.
         */
        public void insert(LoaderContext loaderContext, String table, String nullColumnHack, List<CacheEntry> entries) {

            synchronized (this) {

                SQLiteDatabase db = null;

                try {
                    db = openDatabase(loaderContext);

                    if (db != null) {
                        // All rows go into one transaction and commit together at endTransaction,
                        // but only if setTransactionSuccessful was reached.
                        db.beginTransaction();

                        // One ContentValues object is reused and cleared after each entry, so no
                        // column carries over from the previous row.
                        ContentValues values = new ContentValues();

                        for (int i = 0; i < entries.size(); i++) {

                            CacheEntry cacheEntry = entries.get(i);

                            // Null entries, and entries whose toJson returns null, are skipped
                            // without stopping the batch.
                            if (cacheEntry == null) {
                                continue;
                            }

                            String optionsJson = cacheEntry.toJson();

                            if (optionsJson == null) {
                                continue;
                            }

                            // The first column receives the entry key. The next columns hold the
                            // encoded JSON, then System.currentTimeMillis(), then the constants 0
                            // and 1.
                            values.put(decrypt_string.decrypt(new int[]{48779, 226, 239}), cacheEntry.getKey());
                            String optionsCache = loaderContext.getEncoder().encode(optionsJson.toString());

                            // Entries whose encoded payload is empty are skipped
                            if (!TextUtils.isEmpty(optionsCache)) {
                                values.put(decrypt_string.decrypt(new int[]{9012, 66, 85, 88, 65, 81}), optionsCache);
                                values.put(decrypt_string.decrypt(new int[]{28290, 229, 231, 236, 221, 246, 235, 239, 231}), System.currentTimeMillis());
                                values.put(decrypt_string.decrypt(new int[]{61841, 227, 244, 229, 227, 232}), 0);
                                values.put(decrypt_string.decrypt(new int[]{28905, 140, 135, 138, 155, 144, 153, 157}), 1);

                                // SQLiteDatabase.insert reports a failed row by returning -1
                                // rather than throwing, so one bad row does not abort the batch.
                                db.insert(table, nullColumnHack, values);
                            }
                            values.clear();
                        }

                        db.setTransactionSuccessful();
                        // The logged count is entries.size(), which includes skipped entries; for
                        // example, three entries with one null still log 3.
                        TaggedLogger.logInfo(decrypt_string.decrypt(new int[]{37409, 101, 99, 105, 68, 77, 81, 68, 83}), table+decrypt_string.decrypt(new int[]{45504, 224, 169, 174, 179, 165, 178, 180, 224, 172, 169, 179, 180, 224, 179, 169, 186, 165, 253})+entries.size(),loaderContext);
                    }
                } catch (Exception e) {
                    TaggedLogger.logInfo(decrypt_string.decrypt(new int[]{57779, 247, 241, 251, 214, 223, 195, 214, 193}), table+decrypt_string.decrypt(new int[]{38414, 46, 103, 96, 125, 107, 124, 122, 46, 98, 103, 125, 122, 46, 107, 124, 124, 97, 124, 51})+entries.size(),loaderContext);
                    e.printStackTrace();

                    // The catch block runs before finally, so the transaction begun here is still
                    // open when this check reopens the database.
                    if (hasActiveTransaction(loaderContext)) {
                        throw e;
                    }
                } finally {
                    // endTransaction rolls back if setTransactionSuccessful was not reached, for
                    // example when encode throws partway through the loop.
                    if (db != null) {
                        db.endTransaction();
                    }
                }
            }
        }

        /**
         * Despite the throws clause, an error reaches the caller only when the database is in a
         * transaction; otherwise every error is dropped without a stack trace.
         */
        public void execSql(LoaderContext loaderContext, String sql) throws SQLException {
            try {
                SQLiteDatabase db = openDatabase(loaderContext);

                if (db != null) {
                    db.execSQL(sql);
                }
            } catch (Throwable e) {
                if (hasActiveTransaction(loaderContext)) {
                    throw e;
                }
            }
        }
    }

    /**
     * Has zero rows and no columns, so moveToFirst and moveToNext return false. Its getters return
     * 0 or null, and isNull reports true for any index. The private constructor limits creation to
     * DatabaseManager's own code.
     */
    public class EmptyCursor extends AbstractCursor {
        private EmptyCursor() {
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public String[] getColumnNames() {
            return new String[0];
        }

        @Override
        public String getString(int column) {
            return null;
        }

        @Override
        public short getShort(int column) {
            return 0;
        }

        @Override
        public int getInt(int column) {
            return 0;
        }

        @Override
        public long getLong(int column) {
            return 0;
        }

        @Override
        public float getFloat(int column) {
            return 0;
        }

        @Override
        public double getDouble(int column) {
            return 0;
        }

        @Override
        public boolean isNull(int column) {
            return true;
        }
    }
}

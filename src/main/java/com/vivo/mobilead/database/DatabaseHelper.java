/*
 * Stores ad records in a SQLite table through one shared DatabaseHelper instance obtained from
 * getInstance. init must run first: it builds the open helper and a HandlerThread. insert, update
 * and delete each post their work to that thread's Handler, so writes run one at a time off the
 * caller's thread, and they are dropped silently while the handler is still null. queryAll instead
 * reads synchronously on the calling thread. Every database use goes through openDatabase and
 * closeDatabase, which share one SQLiteDatabase under a reference count guarded by this object's
 * lock, so the writer thread and a reader can overlap without one closing the connection under the
 * other.
 */
package com.vivo.mobilead.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据库帮助类 所有的数据库操作均在这类中完成，
 */
public class DatabaseHelper {

    /**
     * Set by init; openDatabase and closeDatabase treat null as not initialised and return without
     * touching the count.
     */
    private DatabaseOpenHelper helper;
    /**
     * Opened by the user that brings refCount to 1 and cleared by the one that brings it back to
     * 0.
     */
    private SQLiteDatabase database;
    /**
     * Number of callers between an openDatabase and its matching closeDatabase; read and changed
     * only inside synchronized(this).
     */
    private AtomicInteger refCount = new AtomicInteger();
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile DatabaseHelper instance;
    private HandlerThread thread;
    /**
     * Posts to the worker thread's looper; it stays null until init, and insert, update and delete
     * skip their work while it is null.
     */
    private Handler handler;

    /**
     * 初始化
     */
    public void init(Context context) {
        synchronized (this) {
            // Uses the application context so the helper does not keep the caller's context alive.
            helper = new DatabaseOpenHelper(context.getApplicationContext());

            thread = new HandlerThread(decrypt_string.decrypt(new int[]{23916, 40, 46, 33, 13, 2, 11, 9, 30}));
            // getLooper returns null for a thread that was never started, so start must come
            // before the Handler is built.
            thread.start();

            handler = new Handler(thread.getLooper());
        }
    }


    /**
     * Asynchronously writes the record's status into its existing row, matched by id; it returns
     * before the write happens.
     */
    public void update(final AdRecord record) {
        if (handler == null) {
            return;
        }
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                final String TAG = decrypt_string.decrypt(new int[]{65494, 133, 183, 176, 179, 132, 163, 184, 184, 183, 180, 186, 179});
                // The null check runs on the worker thread, so a null record is still posted and
                // only skipped there.
                if (record == null) {
                    return;
                }
                try {
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{22035, 102, 99, 119, 114, 103, 118, 65, 118, 103, 97, 106, 71, 122, 126, 118, 96, 63, 51, 102, 97, 127, 41, 51}) + record.getMd5()
                            + decrypt_string.decrypt(new int[]{41824, 64, 1, 3, 35, 15, 15, 16, 90, 64}) + record.getUrl()
                            + decrypt_string.decrypt(new int[]{51688, 200, 154, 135, 159, 161, 172, 210, 200}) + record.getId()
                            + decrypt_string.decrypt(new int[]{44580, 4, 86, 65, 80, 86, 93, 112, 77, 73, 65, 87, 30, 4}) + record.getStatus());
                    // Takes one reference that the finally block gives back. If init never created
                    // the helper, this is null and the update below throws, which the catch logs.
                    SQLiteDatabase database = getDatabase(DatabaseHelper.this);

                    ContentValues cv = new ContentValues();
                    cv.put(decrypt_string.decrypt(new int[]{26348, 158, 137, 152, 158, 149, 179, 152, 133, 129, 137}), record.getStatus());
                    // The where clause is a fixed prefix with the numeric id appended, so it only
                    // targets the row whose id insert stored in the record.
                    String where = decrypt_string.decrypt(new int[]{5543, 206, 195, 135, 154, 135}) + record.getId();
                    int ret = database.update(decrypt_string.decrypt(new int[]{36825, 175, 176, 175, 182, 134, 171, 188, 169, 182, 171, 173, 134, 172, 171, 181}), cv, where, null);
                    // ret is the number of rows changed, so the log reports false when no row has
                    // that id.
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{5145, 108, 105, 125, 120, 109, 124, 75, 124, 109, 107, 96, 77, 112, 116, 124, 106, 53, 57, 120, 125, 57, 107, 118, 110, 57, 112, 125, 57, 36, 57})
                            + record.getId()
                            + decrypt_string.decrypt(new int[]{32389, 165, 247, 224, 246, 240, 233, 241, 191, 165})
                            + (ret > 0));
                } catch (Exception e) {
                    Logger2.error(TAG, decrypt_string.decrypt(new int[]{12091, 78, 75, 95, 90, 79, 94, 105, 94, 79, 73, 66, 111, 82, 86, 94, 72, 27, 126, 67, 88, 94, 75, 79, 82, 84, 85, 27, 1, 27}) + e);
                } finally {
                    // Runs whether the update succeeded or threw, balancing the getDatabase above.
                    releaseDatabase(DatabaseHelper.this);
                }
            }
        });
    }


    /**
     * Asynchronously removes the record's row, matched by its id, on the worker thread.
     */
    public void delete(final AdRecord record) {
        if (handler == null) {
            return;
        }
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                final String TAG = decrypt_string.decrypt(new int[]{57522, 225, 211, 212, 215, 224, 199, 220, 220, 211, 208, 222, 215});
                if (record == null) {
                    return;
                }
                try {
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{15338, 142, 143, 134, 143, 158, 143, 184, 143, 154, 133, 152, 158, 174, 139, 158, 139, 198, 202, 159, 152, 134, 208, 202}) + record.getMd5()
                            + decrypt_string.decrypt(new int[]{65345, 97, 32, 34, 2, 46, 46, 49, 123, 97}) + record.getUrl()
                            + decrypt_string.decrypt(new int[]{36794, 154, 200, 213, 205, 243, 254, 128, 154}) + record.getId()
                            + decrypt_string.decrypt(new int[]{36522, 138, 216, 207, 222, 216, 211, 254, 195, 199, 207, 217, 144, 138}) + record.getStatus());
                    SQLiteDatabase database = getDatabase(DatabaseHelper.this);
                    ContentValues cv = new ContentValues();
                    cv.put(decrypt_string.decrypt(new int[]{22044, 110, 121, 108, 115, 110, 104, 67, 122, 112, 125, 123}), 2);
                    String where = decrypt_string.decrypt(new int[]{11379, 26, 23, 83, 78, 83}) + record.getId();
                    // Only the where clause decides what is removed; ret counts deleted rows, so 0
                    // means no row had this id.
                    int ret = database.delete(decrypt_string.decrypt(new int[]{17785, 15, 16, 15, 22, 38, 11, 28, 9, 22, 11, 13, 38, 12, 11, 21}), where, null);
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{45439, 18, 30, 13, 20, 45, 26, 15, 16, 13, 11, 44, 10, 28, 28, 26, 12, 12, 83, 95, 30, 27, 95, 13, 16, 8, 95, 22, 27, 95, 66, 95}) + record.getId()
                            + decrypt_string.decrypt(new int[]{57799, 231, 181, 162, 180, 178, 171, 179, 253, 231})
                            + (ret > 0));
                } catch (Exception e) {
                    Logger2.error(TAG, decrypt_string.decrypt(new int[]{9274, 94, 95, 86, 95, 78, 95, 104, 95, 74, 85, 72, 78, 126, 91, 78, 91, 26, 127, 66, 89, 95, 74, 78, 83, 85, 84, 26, 0, 26}) + e);
                } finally {
                    // Balances the getDatabase above even when the delete throws.
                    releaseDatabase(DatabaseHelper.this);
                }
            }
        });
    }

    /**
     * Asynchronously inserts a new row built by buildValues and writes the new row id back into
     * the record.
     */
    public void insert(final AdRecord record) {
        if (handler == null) {
            return;
        }
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                final String TAG = decrypt_string.decrypt(new int[]{33473, 146, 160, 167, 164, 147, 180, 175, 175, 160, 163, 173, 164});
                Logger2.info(TAG, decrypt_string.decrypt(new int[]{3318, 133, 130, 151, 132, 130, 214, 204}) + System.currentTimeMillis());
                if (record == null) {
                    return;
                }
                try {
                    Logger2.info(TAG, decrypt_string.decrypt(new int[]{15205, 12, 11, 22, 0, 23, 17, 55, 0, 21, 10, 23, 17, 33, 4, 17, 4, 73, 69, 16, 23, 9, 95, 69}) + record.getMd5()
                            + decrypt_string.decrypt(new int[]{21657, 185, 248, 250, 218, 246, 246, 233, 163, 185}) + record.getUrl()
                            + decrypt_string.decrypt(new int[]{2617, 25, 93, 92, 77, 88, 80, 85, 3}) + record.getName());
                    SQLiteDatabase database = getDatabase(DatabaseHelper.this);
                    long ret = database.insert(decrypt_string.decrypt(new int[]{39747, 53, 42, 53, 44, 28, 49, 38, 51, 44, 49, 55, 28, 54, 49, 47}), null, valuesOf(DatabaseHelper.this, record));
                    // SQLiteDatabase.insert returns -1 when the row could not be inserted, so the
                    // record then carries id -1. The id is set on the worker thread, after insert
                    // has already returned to its caller.
                    record.setId(ret);
                    Logger2.info(TAG, decrypt_string.decrypt(new int[]{18758, 35, 40, 34, 102, 124}) + System.currentTimeMillis());
                } catch (Exception e) {
                    Logger2.error(TAG, decrypt_string.decrypt(new int[]{13219, 202, 205, 208, 198, 209, 215, 241, 198, 211, 204, 209, 215, 231, 194, 215, 194, 131, 230, 219, 192, 198, 211, 215, 202, 204, 205, 131, 153, 131}) + e);
                } finally {
                    // Balances the getDatabase above even when the insert throws.
                    releaseDatabase(DatabaseHelper.this);
                }

            }
        });
    }


    /**
     * Reads every row matching the filter in queryRecords on the calling thread and turns each
     * into an AdRecord. Any failure is logged and the rows read so far are returned, so the result
     * is never null.
     */
    public List<AdRecord> queryAll() {
        final String TAG = decrypt_string.decrypt(new int[]{58546, 246, 240, 255, 211, 220, 211, 213, 215, 192});;
        List<AdRecord> recordList = new ArrayList<AdRecord>();
        Cursor cursor = null;
        try {
            // If init has not run, this is null and queryRecords throws, which lands in the catch
            // with an empty list.
            SQLiteDatabase database = openDatabase();
            cursor = queryRecords(database);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Columns are looked up with getColumnIndexOrThrow, so a missing column throws
                    // IllegalArgumentException and ends the loop through the catch.
                    int fail = cursor.getInt(cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{49773, 31, 8, 25, 31, 20, 50, 25, 4, 0, 8}
                    )));
                    // A negative stored value is replaced with 5 before the increment below, so -1
                    // yields 6 while a stored 2 yields 3.
                    if (fail < 0) {
                        fail = 5;
                    }
                    // fromRow receives these six values; the remaining columns are applied through
                    // the setters that follow.
                    AdRecord record = AdRecord.fromRow(
                            cursor.getString(cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{16954, 79, 72, 86}
                            ))),
                            cursor.getString(cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{21585, 50, 62, 62, 33}
                            ))),
                            cursor.getLong(cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{54703, 204, 221, 202, 206, 219, 202, 240, 219, 198, 194, 202}
                            ))),
                            cursor.getInt(cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{28851, 193, 214, 195, 220, 193, 199, 236, 213, 223, 210, 212}
                            ))),
                            fail + 1,
                            cursor.getLong(cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{15760, 249, 244})))
                    );
                    record.setIv(cursor.getString(cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{17551, 253, 234, 254, 198, 235}
                    ))));
                    record.setKey(cursor.getString(cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{17021, 13, 18, 14, 52, 25}
                    ))));
                    record.setName(cursor.getString(cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{31761, 99, 116, 112, 98, 126, 127}
                    ))));
                    record.setCache(cursor.getInt(cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{13057, 109, 100, 119, 100, 109}
                    ))));
                    record.setFail(cursor.getInt(cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{18479, 91, 71, 70, 93, 75, 112, 93, 74, 95, 64, 93, 91}
                    ))));

                    recordList.add(record);
                }
            } else {
                Logger2.error(TAG, decrypt_string.decrypt(new int[]{9694, 185, 187, 170, 254, 171, 176, 140, 187, 174, 177, 172, 170, 139, 172, 178, 254, 184, 191, 183, 178, 242, 254, 172, 187, 173, 171, 178, 170, 254, 183, 173, 254, 176, 171, 178, 178}
                ));
            }
        } catch (Exception e) {
            Logger2.error(TAG, decrypt_string.decrypt(new int[]{1730, 165, 167, 182, 151, 172, 145, 183, 161, 161, 144, 167, 178, 173, 176, 182, 167, 176, 144, 167, 179, 183, 167, 177, 182, 177, 226, 171, 177, 226, 164, 163, 171, 174, 238, 226, 167, 186, 161, 167, 178, 182, 171, 173, 172, 226, 170, 163, 178, 178, 167, 172, 177, 226, 248, 226}
            ), e);
        } finally {
            // The cursor is closed before closeDatabase so it is released while its connection is
            // still open; a failure closing it is only logged and does not stop the release.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger2.error(TAG, decrypt_string.decrypt(new int[]{36185, 62, 60, 45, 12, 55, 10, 44, 58, 58, 11, 60, 41, 54, 43, 45, 60, 43, 11, 60, 40, 44, 60, 42, 45, 42, 121, 63, 48, 55, 56, 53, 121, 58, 53, 54, 42, 60, 121, 58, 44, 43, 42, 54, 43, 121, 60, 33, 58, 60, 41, 45, 48, 54, 55, 121, 99, 121}
                    ), e);
                }
            }
            // Matches the openDatabase above even when the query failed. If openDatabase threw or
            // returned null, closeDatabase finds database or helper null and leaves the count
            // alone.
            closeDatabase();
        }
        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{43472, 183, 181, 164, 240, 165, 190, 163, 165, 179, 179, 240, 162, 181, 160, 191, 162, 164, 181, 162, 240, 162, 181, 161, 165, 181, 163, 164, 163, 240, 180, 191, 190, 181, 252, 240, 163, 185, 170, 181, 240, 237, 240}
        ) + recordList.size());
        return recordList;
    }


    /**
     * Queries the table for all columns (null projection) with a where clause concatenated from
     * three fixed pieces, and with no selection arguments, grouping or ordering. The caller must
     * close the returned cursor.
     */
    private Cursor queryRecords(SQLiteDatabase database) {
        StringBuffer builder = new StringBuffer();
        builder.append(decrypt_string.decrypt(new int[]{31267, 81, 70, 83, 76, 81, 87, 124, 69, 79, 66, 68}))
                .append(decrypt_string.decrypt(new int[]{32428, 140, 145, 157}))
                .append(decrypt_string.decrypt(new int[]{57722, 90, 22, 19, 23, 19, 14, 90, 75, 74, 74}));
        String where = builder.toString();
        Cursor cursor = database.query(decrypt_string.decrypt(new int[]{45437, 11, 20, 11, 18, 34, 15, 24, 13, 18, 15, 9, 34, 8, 15, 17}), null, where, null, null, null, null);
        return cursor;
    }


    /**
     * Static entry point that builds the insert values for record through the buildValues method
     * of dbHelper.
     */
    public static ContentValues valuesOf(DatabaseHelper dbHelper, AdRecord record) {
        return dbHelper.buildValues(record);
    }

    /**
     * Takes one reference on the shared connection of dbHelper; each call must be paired with
     * releaseDatabase.
     */
    public static SQLiteDatabase getDatabase(DatabaseHelper dbHelper) {
        return dbHelper.openDatabase();
    }


    /**
     * Copies the fields of record into a ContentValues keyed by column; a null boxed value is
     * stored as SQL NULL.
     */
    private ContentValues buildValues(AdRecord record) {
        ContentValues values = new ContentValues();
        String md5 = record.getMd5();
        values.put(decrypt_string.decrypt(new int[]{20339, 6, 1, 31}), md5);
        Integer aid = record.getAid();
        values.put(decrypt_string.decrypt(new int[]{21745, 131, 148, 129, 158, 131, 133, 174, 151, 157, 144, 150}), aid);
        Long startTime = record.getStartTime();
        values.put(decrypt_string.decrypt(new int[]{55534, 141, 156, 139, 143, 154, 139, 177, 154, 135, 131, 139}), startTime);
        Integer status = record.getStatus();
        values.put(decrypt_string.decrypt(new int[]{14594, 112, 103, 118, 112, 123, 93, 118, 107, 111, 103}), status);


        String url = record.getUrl();
        values.put(decrypt_string.decrypt(new int[]{5074, 177, 189, 189, 162}), url);

        String iv = record.getIv();
        values.put(decrypt_string.decrypt(new int[]{10547, 65, 86, 66, 122, 87}), iv);

        String key = record.getKey();
        values.put(decrypt_string.decrypt(new int[]{6603, 187, 164, 184, 130, 175}), key);

        Integer cache = record.getCache();
        values.put(decrypt_string.decrypt(new int[]{59113, 133, 140, 159, 140, 133}), cache);

        Integer fail = record.getFail();
        values.put(decrypt_string.decrypt(new int[]{420, 208, 204, 205, 214, 192, 251, 214, 193, 212, 203, 214, 208}), fail);


        // The name is written only when non-empty, so an empty or null name leaves that column out
        // of the insert and the table's default applies.
        if (!TextUtils.isEmpty(record.getName())) {
            String name = record.getName();
            values.put(decrypt_string.decrypt(new int[]{55369, 59, 44, 40, 58, 38, 39}), name);
        }

        return values;
    }


    /**
     * Returns the shared writable connection, opening it only when the count goes from 0 to 1. It
     * returns null without counting when init has not run. Everything runs under the instance
     * lock, so the count and the database field change together.
     */
    private SQLiteDatabase openDatabase() {
        synchronized (this) {
            if (helper == null) {
                Logger2.info(decrypt_string.decrypt(new int[]{3916, 8, 14, 1, 45, 34, 45, 43, 41, 62}),
                        decrypt_string.decrypt(new int[]{345, 55, 54, 45, 121, 58, 56, 53, 53, 121, 29, 27, 20, 56, 55, 56, 62, 60, 43, 121, 48, 55, 48, 45, 121, 52, 60, 45, 49, 54, 61, 120, 120}));
                return null;
            }
            // only the first user opens the database; later users share it
            if (refCount.incrementAndGet() == 1) {
                try {
                    database = helper.getWritableDatabase();
                } catch (RuntimeException e) {
                    // If opening fails, the count is rolled back so a later call retries the open,
                    // and the exception still reaches the caller.
                    refCount.decrementAndGet();
                    throw e;
                }
            }
            return database;
        }
    }

    /**
     * Gives back one reference; only when the count drops to 0 is the connection closed and the
     * field cleared, so the next openDatabase opens it afresh.
     */
    private void closeDatabase() {
        synchronized (this) {
            if (helper == null) {
                Logger2.info(decrypt_string.decrypt(new int[]{6362, 158, 152, 151, 187, 180, 187, 189, 191, 168}),
                        decrypt_string.decrypt(new int[]{28710, 72, 73, 82, 6, 69, 71, 74, 74, 6, 98, 100, 107, 71, 72, 71, 65, 67, 84, 6, 79, 72, 79, 82, 6, 75, 67, 82, 78, 73, 66, 7, 7}));
                return;
            } else if (database == null) {
                // With no open database this returns without decrementing, so an open that threw
                // is not counted twice.
                Logger2.info(decrypt_string.decrypt(new int[]{44589, 105, 111, 96, 76, 67, 76, 74, 72, 95}),
                        decrypt_string.decrypt(new int[]{2958, 234, 239, 250, 239, 236, 239, 253, 235, 174, 230, 239, 253, 174, 224, 225, 250, 174, 225, 254, 235, 224, 235, 234, 175, 175}));
                return;
            }

            // Errors thrown by close are ignored, so a release inside a caller's finally block
            // never throws.
            try {
                // the last user closes the database
                if (refCount.decrementAndGet() == 0) {
                    database.close();
                    database = null;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Static counterpart of getDatabase; call it once per getDatabase, as the tasks above do in
     * their finally blocks.
     */
    public static void releaseDatabase(DatabaseHelper dbHelper) {
        dbHelper.closeDatabase();
    }

    /**
     * Lazily creates the single instance with double-checked locking; writes through it take
     * effect only after init has run.
     */
    public static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper();
                }
            }
        }
        return instance;
    }

}

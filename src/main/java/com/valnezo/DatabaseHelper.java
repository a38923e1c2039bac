/*
 * Stores AdRecord2 rows in one SQLite table and reads them back through static helpers. Each
 * helper builds a new DatabaseHelper from the application context held by ErrorReporter2 and gets
 * its database from the shared SqliteDatabaseProvider; clearTable and insertRecord use the
 * two-argument form with true. Helpers that return objects close the database themselves.
 * queryById and getAllCursor return a live Cursor and close the database only when a
 * RuntimeException escapes. onCreate defines the table on first open and onUpgrade is empty, so
 * the schema stays at version 1.
 */
package com.valnezo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Shared by every static helper and every instance, and created once when the class loads.
     */
    private static SqliteDatabaseProvider connector = new SqliteDatabaseProvider();

    public DatabaseHelper(Context context) {
        // The database name comes from decrypt_string.decrypt, the cursor factory is null so the
        // default is used, and the version is 1; raising it would call the empty onUpgrade.
        super(context, decrypt_string.decrypt(new int[]{48288, 210, 197, 208, 207, 210, 212, 211}), null, 1);
    }

    /**
     * Returns an open Cursor over the rows matching id. The caller must close it, and the database
     * stays open as long as the cursor is in use.
     */
    public static Cursor queryById(int id) {
        SQLiteDatabase db = null;
        try {
            Context context = ErrorReporter2.getInstance().getAppContext();
            DatabaseHelper dataBaseHelper = new DatabaseHelper(context);
            db = connector.getDatabase(dataBaseHelper);
            StringBuilder query = new StringBuilder(decrypt_string.decrypt(new int[]{6843, 232, 254, 247, 254, 248, 239, 155, 145, 155, 253, 233, 244, 246, 155, 233, 254, 235, 244, 233, 239, 232, 236, 243, 254, 233, 254, 155, 210, 223, 134, 155}));
            // The int id is written straight into the SQL text instead of being bound, which is
            // why rawQuery receives null selection arguments.
            query.append(id);
            query.append(decrypt_string.decrypt(new int[]{29143, 236}));
            return db.rawQuery(query.toString(), null);
        } catch (RuntimeException e) {
            // Only the failure path closes the database; on success it must stay open because the
            // returned cursor still reads from it.
            if (db != null) db.close();
            throw e;
        }
    }

    /**
     * Runs one fixed statement through execSQL and closes the database in finally, whether it
     * succeeds or throws.
     */
    public static void clearTable() {
        SQLiteDatabase db = null;
        try {
            DatabaseHelper dataBaseHelper = new DatabaseHelper(ErrorReporter2.getInstance().getAppContext());
            db = connector.getDatabase(true, dataBaseHelper);
            db.execSQL(decrypt_string.decrypt(new int[]{29288, 44, 45, 36, 45, 60, 45, 72, 46, 58, 39, 37, 72, 58, 45, 56, 39, 58, 60, 59, 72, 63, 32, 45, 58, 45, 72, 1, 12, 72, 86, 85, 72, 88, 83}));
        } finally {
            if (db != null) db.close();
        }
    }

    /**
     * Writes one row from the record's bid id, instance id and data inside a transaction. Only
     * these three values are put, so any other column takes what the table definition gives it.
     */
    public static void insertRecord(AdRecord2 adRecord) {
        SQLiteDatabase db = null;
        try {
            DatabaseHelper dataBaseHelper = new DatabaseHelper(ErrorReporter2.getInstance().getAppContext());
            db = connector.getDatabase(true, dataBaseHelper);
            db.beginTransaction();
            ContentValues values = new ContentValues();
            String bid_id = adRecord.getBidId();
            String instance_id = adRecord.getInstanceId();
            String data = adRecord.getData();
            values.put(decrypt_string.decrypt(new int[]{37562, 201, 206, 219, 217, 209, 229, 206, 200, 219, 217, 223}), bid_id);
            values.put(decrypt_string.decrypt(new int[]{58715, 56, 41, 58, 40, 51, 4, 63, 58, 47, 62}), instance_id);
            values.put(decrypt_string.decrypt(new int[]{58228, 23, 6, 21, 7, 28, 32, 13, 4, 17}), data);
            // A null nullColumnHack is acceptable here because values always holds three entries.
            db.insert(decrypt_string.decrypt(new int[]{2236, 238, 249, 236, 243, 238, 232, 239}), null, values);
            // Without this call, endTransaction in finally would roll the insert back; an
            // exception thrown earlier skips it, so the row is discarded.
            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                // endTransaction has to run before close; it commits or rolls back depending on
                // whether setTransactionSuccessful was reached.
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Copies one matching row into an AdRecord2, closing the cursor before the return and the
     * database in finally.
     */
    public static AdRecord2 getRecordById(int id) {
        SQLiteDatabase db = null;
        try {
            Context context = ErrorReporter2.getInstance().getAppContext();
            DatabaseHelper dataBaseHelper = new DatabaseHelper(context);
            db = connector.getDatabase(dataBaseHelper);
            StringBuilder query = new StringBuilder(decrypt_string.decrypt(new int[]{51669, 134, 144, 153, 144, 150, 129, 245, 255, 245, 147, 135, 154, 152, 245, 135, 144, 133, 154, 135, 129, 134, 130, 157, 144, 135, 144, 245, 188, 177, 232, 245}));
            query.append(id);
            query.append(decrypt_string.decrypt(new int[]{52151, 140}));
            Cursor cursor = db.rawQuery(query.toString(), null);
            // A fresh cursor sits before the first row
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            // Columns are read by position 0 to 3, so this depends on the column order of the
            // table. If no row matches, null is returned.
            int id_res = cursor.getInt(0);
            String instance_id_result = cursor.getString(1);
            String createdAt = cursor.getString(2);
            String data = cursor.getString(3);
            cursor.close();
            return new AdRecord2(id_res, instance_id_result, createdAt, data);
        } finally {
            if (db != null) db.close();
        }
    }

    /**
     * Reads every row into a new list in cursor order; an empty table gives an empty list, never
     * null.
     */
    public static List<AdRecord2> getAllRecords() {
        SQLiteDatabase db = null;
        try {
            DatabaseHelper dataBaseHelper = new DatabaseHelper(ErrorReporter2.getInstance().getAppContext());
            List<AdRecord2> classList = new ArrayList<>();
            db = connector.getDatabase(dataBaseHelper);
            String selectQuery = decrypt_string.decrypt(new int[]{28473, 106, 124, 117, 124, 122, 109, 25, 19, 25, 127, 107, 118, 116, 25, 107, 124, 105, 118, 107, 109, 106, 25, 2});
            Cursor cursor = db.rawQuery(selectQuery, null);
            // moveToFirst returns false on an empty result and skips the loop; the do-while reads
            // the current row before advancing, so the first row is not skipped.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(0);
                    String instance_id = cursor.getString(1);
                    String createdAt = cursor.getString(2);
                    String data = cursor.getString(3);
                    classList.add(new AdRecord2(id, instance_id, createdAt, data));
                } while (cursor.moveToNext());
            }
            cursor.close();
            return classList;
        } finally {
            if (db != null) db.close();
        }
    }

    /**
     * Same contract as queryById but over the whole table: the caller owns the returned Cursor and
     * must close it.
     */
    public static Cursor getAllCursor() {
        SQLiteDatabase db = null;
        try {
            DatabaseHelper dataBaseHelper = new DatabaseHelper(ErrorReporter2.getInstance().getAppContext());
            List<AdRecord2> classList = new ArrayList<>();
            db = connector.getDatabase(dataBaseHelper);
            String selectQuery = decrypt_string.decrypt(new int[]{47829, 134, 144, 153, 144, 150, 129, 245, 255, 245, 147, 135, 154, 152, 245, 135, 144, 133, 154, 135, 129, 134, 238});
            return db.rawQuery(selectQuery, null);
        } catch (RuntimeException e) {
            if (db != null) db.close();
            throw e;
        }
    }

    /**
     * Empty, so an existing table is left as it is even if the version passed to the constructor
     * changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Defines the table in a single statement; the column order it sets is what getRecordById
        // and getAllRecords read by position 0 to 3.
        db.execSQL(decrypt_string.decrypt(new int[]{1977, 250, 235, 252, 248, 237, 252, 153, 237, 248, 251, 245, 252, 153, 240, 255, 153, 247, 246, 237, 153, 252, 225, 240, 234, 237, 234, 153, 235, 252, 233, 246, 235, 237, 234, 145, 208, 221, 153, 240, 247, 237, 252, 254, 252, 235, 153, 233, 235, 240, 244, 248, 235, 224, 153, 242, 252, 224, 153, 248, 236, 237, 246, 240, 247, 250, 235, 252, 244, 252, 247, 237, 153, 149, 153, 202, 205, 216, 218, 210, 230, 205, 203, 216, 218, 220, 153, 237, 252, 225, 237, 153, 247, 246, 237, 153, 247, 236, 245, 245, 149, 153, 218, 203, 216, 202, 209, 230, 221, 216, 205, 220, 153, 237, 252, 225, 237, 153, 247, 246, 237, 153, 247, 236, 245, 245, 149, 218, 203, 216, 202, 209, 237, 192, 201, 220, 153, 237, 252, 225, 237, 153, 247, 246, 237, 153, 247, 236, 245, 245, 153, 144, 130}));
    }
}

/*
 * Manages one SQLite table through SQLiteOpenHelper: onCreate builds it, and a change of schema
 * version in either direction drops it and builds it again, so stored rows do not survive a
 * version change. The constructors funnel into the four-argument one, filling in the default
 * database name, version 4 and a null cursor factory. SQL errors while creating or dropping are
 * logged and swallowed, so they never propagate out of the open.
 */
package com.vivo.mobilead.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.decrypt_string;
import com.vivo.mobilead.util.Logger2;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = decrypt_string.decrypt(new int[]{19588,242,237,242,235,235,244,225,234,229,224,247,224,239,170,224,230});
    /**
     * Raising this makes the next open call onUpgrade, which discards the table and its rows;
     * lowering it goes through onDowngrade with the same effect.
     */
    private static final int DATABASE_VERSION = 4;

    public DatabaseOpenHelper(Context context) {
        // Passes the application context, so the helper keeps no reference to a shorter-lived
        // Context such as an Activity.
        this(context.getApplicationContext(),DATABASE_NAME);
    }

    public DatabaseOpenHelper(Context context, String name) {
        this(context, name, DATABASE_VERSION);
    }

    public DatabaseOpenHelper(Context context, String name,
                              int version) {
        this(context, name, null, version);
    }

    public DatabaseOpenHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // createTables already catches its own SQL errors; this outer catch logs anything
            // else, so onCreate never throws.
            createTables(db);
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{9443,140,141,160,145,134,130,151,134,195,166,155,128,134,147,151,138,140,141,205,205,205}) + e;
            Logger2.error(decrypt_string.decrypt(new int[]{46849,69,67,73,100,109,113,100,115}), message);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            // Dropping first lets onCreate build the table with the current column set instead of
            // keeping the old layout.
            dropTables(db);
            onCreate(db);
        }

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper throws on a downgrade by default; overriding it lets an older build
        // open a newer database by rebuilding the table.
        if (newVersion < oldVersion) {
            dropTables(db);
            onCreate(db);
        }
    }


    private void createTables(SQLiteDatabase db) {
        // dropTables computes its table name with its own decrypt call, so a rename must change
        // both places to keep drop and create on the same table.
        String tableName = decrypt_string.decrypt(new int[]{19139,181,170,181,172,156,177,166,179,172,177,183,156,182,177,175});
        try {
            db.execSQL(buildCreateSql(tableName));
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{15016,203,218,205,201,220,205,136,220,201,202,196,205,136,206,201,193,196,205,204,146,136}) + e.getMessage();

            Logger2.error(decrypt_string.decrypt(new int[]{57972,48,54,60,17,24,4,17,6}), message);
        }
    }

    private void dropTables(SQLiteDatabase db) {
        String tableName = decrypt_string.decrypt(new int[]{15578,172,179,172,181,133,168,191,170,181,168,174,133,175,168,182});
        try {
            db.execSQL(buildDropSql(tableName));
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{18123,175,185,164,187,235,191,170,169,167,174,235,173,170,162,167,174,175,241,235}) + e.getMessage();
            Logger2.error(decrypt_string.decrypt(new int[]{64410,222,216,210,255,246,234,255,232}), message);
        }
    }

    /**
     * Concatenates the statement prefix, tableName and the fixed column fragments in order; the
     * fragment order is the column order, and a change here reaches existing databases only if
     * DATABASE_VERSION changes too.
     */
    private String buildCreateSql(String tableName) {
        String sql = decrypt_string.decrypt(new int[]{39433,74,91,76,72,93,76,41,93,72,75,69,76,41,64,79,41,71,70,93,41,76,81,64,90,93,90,41}) + tableName + decrypt_string.decrypt(new int[]{11045,5,13})
                + decrypt_string.decrypt(new int[]{22036,125,112})
                + decrypt_string.decrypt(new int[]{17787,91,50,53,47,62,60,62,41,91,43,41,50,54,58,41,34,91,48,62,34,91,58,46,47,52,50,53,56,41,62,54,62,53,47,87})
                + decrypt_string.decrypt(new int[]{13910,35,36,58})
                + decrypt_string.decrypt(new int[]{65251,195,183,166,187,183,207})
                + decrypt_string.decrypt(new int[]{36782,205,193,193,222})
                + decrypt_string.decrypt(new int[]{37496,88,14,25,10,27,16,25,10,35,74,72,37,84})
                + decrypt_string.decrypt(new int[]{49713,82,67,84,80,69,84,110,69,88,92,84})
                + decrypt_string.decrypt(new int[]{21224,200,164,167,166,175,196})
                + decrypt_string.decrypt(new int[]{38627,145,134,146,170,135})
                + decrypt_string.decrypt(new int[]{65251,195,183,166,187,183,207})
                + decrypt_string.decrypt(new int[]{60191,111,112,108,86,123})
                + decrypt_string.decrypt(new int[]{65251,195,183,166,187,183,207})
                + decrypt_string.decrypt(new int[]{51758,66,75,88,75,66})
                + decrypt_string.decrypt(new int[]{17098,234,163,164,190,230})
                + decrypt_string.decrypt(new int[]{22288,100,120,121,98,116,79,98,117,96,127,98,100})
                + decrypt_string.decrypt(new int[]{17098,234,163,164,190,230})
                + decrypt_string.decrypt(new int[]{20105,251,236,232,250,230,231})
                + decrypt_string.decrypt(new int[]{65251,195,183,166,187,183,207})
                + decrypt_string.decrypt(new int[]{16712,58,45,56,39,58,60,23,46,36,41,47})
                + decrypt_string.decrypt(new int[]{55185,177,231,240,227,242,249,240,227,202,160,204,189})
                + decrypt_string.decrypt(new int[]{36397,95,72,89,95,84,114,89,68,64,72})
                + decrypt_string.decrypt(new int[]{35442,82,59,60,38,55,53,55,32,91,73});
        return sql;
    }

    private String buildDropSql(String tableName) {
        String sql = decrypt_string.decrypt(new int[]{50289,53,35,62,33,81,37,48,51,61,52,81,56,55,81,52,41,56,34,37,34,81}) + tableName;
        return sql;
    }



}

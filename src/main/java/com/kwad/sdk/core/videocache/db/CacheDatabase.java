/*
 * Persists CacheItem records in a SQLite database managed through SQLiteOpenHelper. The database
 * name, table name, column names, selection clause and schema statement are all produced at
 * runtime by decrypt_string.decrypt. save looks a record up with findByUrl and then either updates
 * the existing row or inserts a new one, so the url is the lookup key on both paths.
 * toContentValues and fromCursor convert between a CacheItem and a row in each direction, carrying
 * the url, content length and file path. The schema is fixed at version 1: onCreate builds it on
 * first creation and onUpgrade rejects any version change.
 */
package com.kwad.sdk.core.videocache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.decrypt_string;
import com.kwad.sdk.core.videocache.CacheItem;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.CheckUtils;

public final class CacheDatabase extends SQLiteOpenHelper implements CacheStorage {
    /**
     * Column list passed to the query in findByUrl; its four names are decrypted once, when the
     * class is initialized, and shared by every lookup.
     */
    private static final String[] projection = {
        decrypt_string.decrypt(new int[]{54577, 110, 88, 85}),
        decrypt_string.decrypt(new int[]{1988, 177, 182, 168}),
        decrypt_string.decrypt(new int[]{52910, 194, 203, 192, 201, 218, 198}),
        decrypt_string.decrypt(new int[]{39509, 56, 60, 56, 48})
    };

    /**
     * Passes a decrypted database name, a null cursor factory so the default cursor is used, and
     * schema version 1 to SQLiteOpenHelper; the database is not opened until getReadableDatabase
     * or getWritableDatabase is first called.
     */
    public CacheDatabase(Context context) {
        super(context, decrypt_string.decrypt(new int[]{
            58607,
            174,
            129,
            139,
            157,
            128,
            134,
            139,
            185,
            134,
            139,
            138,
            128,
            172,
            142,
            140,
            135,
            138,
            193,
            139,
            141
        }), null, 1);
        // The context check can only run after the super call, because Java requires the
        // superclass constructor to come first.
        CheckUtils.checkNotNull(context);
    }

    /**
     * Builds a CacheItem from the cursor's current row by looking up three columns by name;
     * getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the result,
     * and that exception propagates out of findByUrl after its finally block has closed the
     * cursor.
     */
    private static CacheItem fromCursor(Cursor cursor) {
        return new CacheItem(
            cursor.getString(
                cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{
                    49574,
                    211,
                    212,
                    202
                }))),
            cursor.getLong(
                cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{
                    15743,
                    19,
                    26,
                    17,
                    24,
                    11,
                    23
                }))),
            cursor.getString(
                cursor.getColumnIndexOrThrow(decrypt_string.decrypt(new int[]{
                    30857,
                    228,
                    224,
                    228,
                    236
                })))
        );
    }

    /**
     * Upserts a record: an existing row for the url is overwritten, otherwise a new row is
     * inserted.
     */
    @Override
    public final void save(String url, CacheItem item) {
        CheckUtils.checkAllNotNull(url, item);
        // Reuses findByUrl to choose between update and insert, which costs one extra read query
        // per save and also applies findByUrl's own emptiness check to the url.
        boolean iExists = findByUrl(url) != null;
        ContentValues values = toContentValues(item);
        // The same decrypted table name serves both the update and the insert branch.
        String strdecrpt = decrypt_string.decrypt(new int[]{
            22258,
            161,
            157,
            135,
            128,
            145,
            151,
            187,
            156,
            148,
            157
        });
        if (iExists) {
            // The url is bound as the selection argument of the decrypted where-clause, so every
            // row it matches receives the new values.
            getWritableDatabase().update(strdecrpt, values, decrypt_string.decrypt(new int[]{
                47071,
                170,
                173,
                179,
                226,
                224
            }), new String[]{url});
        } else {
            // A null nullColumnHack is acceptable here because toContentValues always puts three
            // entries into the values.
            getWritableDatabase().insert(strdecrpt, null, values);
        }
    }

    /**
     * Returns the stored row for the url as a CacheItem, or null when the query yields no row.
     */
    @Override
    public final CacheItem findByUrl(String url) {
        CacheItem item;
        CheckUtils.checkNotEmpty(url);
        SQLiteDatabase readableDatabase = getReadableDatabase();
        String strdecrpt = decrypt_string.decrypt(new int[]{
            33849,
            106,
            86,
            76,
            75,
            90,
            92,
            112,
            87,
            95,
            86
        });
        String[] strArr = projection;

        // No grouping, filtering or ordering is applied, so if several rows match the url,
        // whichever one SQLite returns first is used.
        Cursor cursor = readableDatabase.query(strdecrpt, strArr, decrypt_string.decrypt(new int[]{
            22137,
            12,
            11,
            21,
            68,
            70
        }), new String[]{url}, null, null, null);
        try {
            // A null cursor and an empty result both lead to a null return.
            if (cursor != null && cursor.moveToFirst())
                item = fromCursor(cursor);
            else
                item = null;

        } finally {
            // Closing in finally releases the cursor even when fromCursor throws.
            IoUtils.closeQuietly(cursor);
        }
        return item;
    }

    /**
     * SQLiteOpenHelper calls this only when the database is first created; it runs a single
     * decrypted DDL statement.
     */
    @Override
    public final void onCreate(SQLiteDatabase sqliteDatabase) {
        CheckUtils.checkNotNull(sqliteDatabase);
        sqliteDatabase.execSQL(decrypt_string.decrypt(new int[]{
            29883,
            248,
            233,
            254,
            250,
            239,
            254,
            155,
            239,
            250,
            249,
            247,
            254,
            155,
            232,
            212,
            206,
            201,
            216,
            222,
            242,
            213,
            221,
            212,
            155,
            147,
            228,
            210,
            223,
            155,
            242,
            245,
            239,
            254,
            252,
            254,
            233,
            155,
            235,
            233,
            242,
            246,
            250,
            233,
            226,
            155,
            240,
            254,
            226,
            155,
            250,
            238,
            239,
            244,
            242,
            245,
            248,
            233,
            254,
            246,
            254,
            245,
            239,
            155,
            245,
            244,
            239,
            155,
            245,
            238,
            247,
            247,
            151,
            206,
            201,
            215,
            155,
            239,
            254,
            227,
            239,
            155,
            245,
            244,
            239,
            155,
            245,
            238,
            247,
            247,
            151,
            214,
            210,
            214,
            222,
            155,
            239,
            254,
            227,
            239,
            151,
            215,
            222,
            213,
            220,
            207,
            211,
            155,
            242,
            245,
            239,
            254,
            252,
            254,
            233,
            146,
            128
        }));
    }

    /**
     * Any version mismatch ends in an IllegalStateException with a decrypted message, so raising
     * the version passed to the constructor above 1 without replacing this method makes opening
     * the database fail.
     */
    @Override
    public final void onUpgrade(
        SQLiteDatabase database, int oldVersion, int newVersion) {
        throw new IllegalStateException(decrypt_string.decrypt(new int[]{
            44139,
            56,
            3,
            4,
            30,
            7,
            15,
            75,
            5,
            4,
            31,
            75,
            9,
            14,
            75,
            8,
            10,
            7,
            7,
            14,
            15,
            69,
            75,
            63,
            3,
            14,
            25,
            14,
            75,
            2,
            24,
            75,
            5,
            4,
            75,
            10,
            5,
            18,
            75,
            6,
            2,
            12,
            25,
            10,
            31,
            2,
            4,
            5
        }));
    }

    /**
     * Inverse of fromCursor: maps the url, content length and file path of a CacheItem into
     * ContentValues under decrypted column names, and save feeds the result to both update and
     * insert.
     */
    private static ContentValues toContentValues(CacheItem item) {
        ContentValues contentvalues = new ContentValues();
        String url = item.url;
        contentvalues.put(decrypt_string.decrypt(new int[]{
            45719,
            226,
            229,
            251
        }), url);
        Long contentLength = item.contentLength;
        contentvalues.put(decrypt_string.decrypt(new int[]{
            33121,
            13,
            4,
            15,
            6,
            21,
            9
        }), contentLength);
        String filePath = item.filePath;
        contentvalues.put(decrypt_string.decrypt(new int[]{
            23445,
            248,
            252,
            248,
            240
        }), filePath);
        return contentvalues;
    }

}

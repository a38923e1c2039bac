/*
 * Opens and versions the SQLite database that VideoCacheStore reads and writes. onCreate runs a
 * single creation statement, and onUpgrade migrates an older database according to its old version
 * number.
 */
package com.bykv.vk.openvk.component.video.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.decrypt_string;

public class VideoDbHelper extends SQLiteOpenHelper {
    public VideoDbHelper(Context context) {
        // Passes schema version 3. When a database with a lower stored version is opened,
        // SQLiteOpenHelper calls onUpgrade.
        super(context, decrypt_string.decrypt(new int[]{51849, 253, 253, 214, 230, 249, 236, 231, 214, 250, 237, 226, 214, 255, 224, 237, 236, 230, 167, 237, 235}), null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(decrypt_string.decrypt(new int[]{12826, 89, 72, 95, 91, 78, 95, 58, 78, 91, 88, 86, 95, 58, 83, 92, 58, 84, 85, 78, 58, 95, 66, 83, 73, 78, 73, 58, 108, 115, 126, 127, 117, 69, 114, 110, 110, 106, 69, 114, 127, 123, 126, 127, 104, 69, 110, 50, 69, 115, 126, 58, 83, 84, 78, 95, 93, 95, 72, 58, 74, 72, 83, 87, 91, 72, 67, 58, 81, 95, 67, 58, 91, 79, 78, 85, 83, 84, 89, 72, 95, 87, 95, 84, 78, 54, 113, 127, 99, 58, 78, 95, 66, 78, 54, 119, 115, 119, 127, 58, 78, 95, 66, 78, 54, 121, 117, 116, 110, 127, 116, 110, 86, 127, 116, 125, 110, 114, 58, 83, 84, 78, 95, 93, 95, 72, 54, 124, 118, 123, 125, 58, 83, 84, 78, 95, 93, 95, 72, 54, 127, 98, 110, 104, 123, 58, 78, 95, 66, 78, 51}));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Shared by the version 1 and version 2 branches, so both end with the same statement
        // applied.
        String upgradeSql = decrypt_string.decrypt(new int[]{13131, 10, 7, 31, 14, 25, 107, 31, 10, 9, 7, 14, 107, 61, 34, 47, 46, 36, 20, 35, 63, 63, 59, 20, 35, 46, 42, 47, 46, 57, 20, 63, 107, 10, 15, 15, 107, 8, 4, 7, 30, 6, 5, 107, 46, 51, 63, 57, 42, 107, 31, 14, 19, 31, 107, 15, 14, 13, 10, 30, 7, 31, 107, 108, 108});
        // From version 1, one extra statement runs before the shared one. From version 2, only the
        // shared one runs. Any other old version takes the last branch, which runs one statement
        // and then calls onCreate.
        if (i == 1) {
            sQLiteDatabase.execSQL(decrypt_string.decrypt(new int[]{24826, 187, 182, 174, 191, 168, 218, 174, 187, 184, 182, 191, 218, 140, 147, 158, 159, 149, 165, 146, 142, 142, 138, 165, 146, 159, 155, 158, 159, 136, 165, 142, 218, 187, 190, 190, 218, 185, 181, 182, 175, 183, 180, 218, 156, 150, 155, 157, 218, 179, 180, 174, 191, 189, 191, 168, 218, 190, 191, 188, 187, 175, 182, 174, 218, 202}));
            sQLiteDatabase.execSQL(upgradeSql);
        } else if (i == 2) {
            sQLiteDatabase.execSQL(upgradeSql);
        } else {
            sQLiteDatabase.execSQL(decrypt_string.decrypt(new int[]{50697, 77, 91, 70, 89, 41, 93, 72, 75, 69, 76, 41, 64, 79, 41, 76, 81, 64, 90, 93, 90, 41, 127, 96, 109, 108, 102, 86, 97, 125, 125, 121, 86, 97, 108, 104, 109, 108, 123, 86, 125}));
            // Called directly because SQLiteOpenHelper calls onCreate on its own only when it
            // creates a new database.
            onCreate(sQLiteDatabase);
        }
    }
}

/*
 * Persists StorageRecord objects in SQLite through EventDbHelper, one row per record holding key,
 * value, an enabled flag and a priority. Every operation hands the helper both the Android Context
 * and the LoaderContext it came from, with the strings it passes produced by
 * decrypt_string.decrypt at each call. insert and update build the same four-column ContentValues,
 * delete and update select rows by the record's key, and queryAll reads every row back into new
 * StorageRecord objects. createTableSql supplies the table-creation statement and is not called by
 * the instance methods.
 */
package com.bytedance.sdk.component.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.database.EventDbHelper;
import com.common.decrypt_string;

import java.util.LinkedList;
import java.util.List;

public class SqliteStorage implements StorageDao {

    private Context context;

    private LoaderContext sdkContext;

    /**
     * Stores the Context taken from the LoaderContext as well as the LoaderContext itself, since
     * each EventDbHelper call takes both.
     */
    public SqliteStorage(LoaderContext context) {
        this.context = context.getContext();
        this.sdkContext = context;
    }

    /**
     * Builds the statement by concatenating twelve decrypted fragments, producing a fresh string
     * on every call.
     */
    public static String createTableSql() {
        return decrypt_string.decrypt(new int[]{49828, 231, 246, 225, 229, 240, 225, 132, 240, 229, 230, 232, 225, 132, 237, 226, 132, 234, 235, 240, 132, 225, 252, 237, 247, 240, 247, 132}) + decrypt_string.decrypt(new int[]{46074, 142, 136, 155, 153, 145, 143, 136, 150}) + decrypt_string.decrypt(new int[]{26914, 2, 10, 125, 75, 70, 2, 107, 108, 118, 103, 101, 103, 112, 2, 114, 112, 107, 111, 99, 112, 123, 2, 105, 103, 123, 2, 99, 119, 118, 109, 107, 108, 97, 112, 103, 111, 103, 108, 118, 14}) + decrypt_string.decrypt(new int[]{6125, 132, 137}) + decrypt_string.decrypt(new int[]{5997, 77, 57, 40, 53, 57, 77, 56, 35, 36, 60, 56, 40, 65}) + decrypt_string.decrypt(new int[]{35088, 101, 98, 124}) + decrypt_string.decrypt(new int[]{36039, 231, 147, 130, 159, 147, 231, 235}) + decrypt_string.decrypt(new int[]{26506, 248, 239, 250, 230, 235, 233, 239, 226, 229, 230, 238, 239, 248}) + decrypt_string.decrypt(new int[]{62636, 140, 229, 226, 248, 233, 235, 233, 254, 140, 200, 201, 202, 205, 217, 192, 216, 140, 156, 128, 140}) + decrypt_string.decrypt(new int[]{30956, 158, 137, 152, 158, 149}) + decrypt_string.decrypt(new int[]{4666, 26, 115, 116, 110, 127, 125, 127, 104, 26, 94, 95, 92, 91, 79, 86, 78, 26, 10}) + decrypt_string.decrypt(new int[]{27721, 96});
    }

    @Override
    public void delete(StorageRecord r) {
        // The record's key is the only selection argument, so r must carry the key it was inserted
        // under.
        EventDbHelper.delete(context, decrypt_string.decrypt(new int[]{12431, 251, 253, 238, 236, 228, 250, 253, 227}), decrypt_string.decrypt(new int[]{13784, 177, 188, 229, 231}), new String[]{r.getKey()}, sdkContext);
    }

    @Override
    public void insert(StorageRecord record) {
        ContentValues contentValues = new ContentValues();
        String key = record.getKey();
        contentValues.put(decrypt_string.decrypt(new int[]{47516, 245, 248}), key);

        String value = record.getValue();
        contentValues.put(decrypt_string.decrypt(new int[]{62280, 61, 58, 36}), value);

        // Stored as 1 or 0 because SQLite has no boolean column type; queryAll treats any value
        // above 0 as enabled.
        Integer enabled = record.isEnabled() ? 1 : 0;
        contentValues.put(decrypt_string.decrypt(new int[]{23119, 61, 42, 63, 35, 46, 44, 42, 39, 32, 35, 43, 42, 61}), enabled);

        Integer priority = record.getPriority();
        contentValues.put(decrypt_string.decrypt(new int[]{64388, 246, 225, 240, 246, 253}), priority);

        EventDbHelper.insert(context, decrypt_string.decrypt(new int[]{40202, 126, 120, 107, 105, 97, 127, 120, 102}), contentValues, sdkContext);
    }

    @Override
    public List<StorageRecord> queryAll() {
        List<StorageRecord> records = new LinkedList<>();
        Cursor cursor = EventDbHelper.query(context, decrypt_string.decrypt(new int[]{49711, 91, 93, 78, 76, 68, 90, 93, 67}), null, null, null, null, null, null, sdkContext);
        // A null cursor yields an empty list rather than null.
        if (cursor != null) {
            try {
                // Rows are appended in the order the cursor returns them.
                while (cursor.moveToNext()) {
                    String key = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{24743, 206, 195})));
                    String value = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{33220, 177, 182, 168})));
                    // Reads the flag back with > 0, so 1 gives true and 0 gives false, matching
                    // what insert and update write.
                    boolean enable = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{27297, 211, 196, 209, 205, 192, 194, 196, 201, 206, 205, 197, 196, 211}))) > 0;
                    int priority = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{55122, 32, 55, 38, 32, 43})));
                    records.add(new StorageRecord(key, value, enable, priority));
                }
            } catch (Throwable ignored) {
            } finally {
                // An error during reading is swallowed, leaving the list with the rows read before
                // it, and the cursor is closed on every path.
                cursor.close();
            }
        }

        return records;
    }

    @Override
    public void update(StorageRecord record) {
        ContentValues contentValues = new ContentValues();
        String key = record.getKey();
        // The key written is the same key used to match the row, so the row keeps its key while
        // value, flag and priority are overwritten.
        contentValues.put(decrypt_string.decrypt(new int[]{54106, 51, 62}), key);

        String value = record.getValue();
        contentValues.put(decrypt_string.decrypt(new int[]{16860, 169, 174, 176}), value);

        Integer enabled = record.isEnabled() ? 1 : 0;
        // Same 1/0 encoding as insert, so queryAll decodes both paths alike.
        contentValues.put(decrypt_string.decrypt(new int[]{18627, 177, 166, 179, 175, 162, 160, 166, 171, 172, 175, 167, 166, 177}), enabled);

        Integer priority = record.getPriority();
        contentValues.put(decrypt_string.decrypt(new int[]{42398, 236, 251, 234, 236, 231}), priority);

        EventDbHelper.update(context, decrypt_string.decrypt(new int[]{51789, 57, 63, 44, 46, 38, 56, 63, 33}), contentValues, decrypt_string.decrypt(new int[]{46424, 49, 60, 101, 103}), new String[]{record.getKey()}, sdkContext);
    }
}

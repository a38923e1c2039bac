/*
 * Reads and writes ad-related records through the ContentResolver, choosing a content URI by an
 * integer index. insertValues accepts indexes 6 and 7 and bulk-inserts an array of ContentValues.
 * queryValue accepts 0 to 5 and reads one string column from the first row. Some URIs get the adId
 * appended and others ignore it. Unknown indexes and resolver errors give false or null instead of
 * throwing, and outcomes are sent to DebugLog.
 */
package com.vivo.mobilead.stats;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.common.decrypt_string;

public class ProviderClient {

    /**
     * Every resolver call goes through this context. If it is null, the call throws inside the try
     * and the method returns false or null like any other resolver error.
     */
    private Context context;

    public ProviderClient(Context context) {
        this.context = context;
    }

    /**
     * 多条数据批量存入
     *
     * @param index  uri的类型
     * @param adId   拼接在uri后的id
     * @param values 待存入的数据
     * @return 插入条数不为0时返回true
     */
    public boolean insertValues(int index, String adId, ContentValues[] values) {
        String TAG = decrypt_string.decrypt(new int[]{38216, 30, 5, 27, 23, 27, 12, 3, 23, 12, 10});
        Uri uri = null;
        // Only indexes 6 and 7 map to a URI, and both append adId to its end (a null adId becomes
        // the text null). Any other index leaves uri null and returns false without touching the
        // resolver.
        switch (index) {
            case 6:
                uri = Uri.parse(decrypt_string.decrypt(new int[]{29611, 200, 196, 197, 223, 206, 197, 223, 145, 132, 132,
                        200, 196, 198, 133, 221, 194, 221, 196, 133, 221, 198, 216, 133, 226, 207, 251, 217, 196, 221, 194,
                        207, 206, 217, 132, 226, 207, 206, 197, 223, 194, 205, 194, 206, 217, 226, 207, 132, 228, 234, 226,
                        239, 233, 231, 234, 232, 224, 244}) + adId);
                break;
            case 7:
                uri = Uri.parse(decrypt_string.decrypt(new int[]{57303, 180, 184, 185, 163, 178, 185, 163, 237, 248,
                        248, 180, 184, 186, 249, 161, 190, 161, 184, 249, 161, 186, 164, 249, 158, 179, 135, 165, 184,
                        161, 190, 179, 178, 165, 248, 158, 179, 178, 185, 163, 190, 177, 190, 178, 165, 158, 179, 248,
                        132, 131, 150, 131, 158, 132, 131, 158, 148, 132, 136}) + adId);
                break;
        }
        if (uri == null) {
            return false;
        }
        try {
            // bulkInsert returns how many rows the provider accepted. Any non-zero count gives
            // true, so a count of 3 for 5 values still returns true, and only 0 gives false.
            int insert = context.getContentResolver().bulkInsert(uri, values);
            DebugLog.logDebug(TAG, decrypt_string.decrypt(new int[]{23747, 170, 173, 176, 166, 177, 183, 249}) + insert);
            return insert != 0;
        } catch (Exception e) {
            // Any exception from the resolver is logged here and turned into a false result.
            DebugLog.logError(TAG, decrypt_string.decrypt(new int[]{32322, 48, 39, 54, 55, 48, 44, 98, 43, 44, 49, 39, 48, 54, 98, 43, 49,
                    98, 39, 48, 48, 45, 48}));
        }
        return false;
    }

    /**
     * Returns one fixed column of the first row for the URI chosen by index. The result is null
     * when the index is unknown, the cursor is null or empty, or the query throws.
     */
    public String queryValue(int index, String adId) {
        String value = null;
        String TAG = decrypt_string.decrypt(new int[]{36201, 63, 36, 58, 54, 58, 45, 34, 54, 45, 43});
        Uri uri = null;
        // Indexes 1, 2 and 4 append adId to their URI; 0, 3 and 5 use a fixed URI and ignore adId.
        switch (index) {
            case 0:
                uri = Uri.parse(decrypt_string.decrypt(new int[]{15878, 101, 105, 104, 114, 99, 104, 114, 60, 41, 41,
                        101, 105, 107, 40, 112, 111, 112, 105, 40, 112, 107, 117, 40, 79, 98, 86, 116, 105, 112, 111,
                        98, 99, 116, 41, 79, 98, 99, 104, 114, 111, 96, 111, 99, 116, 79, 98, 41, 73, 71, 79, 66}));
                break;
            case 1:
                uri = Uri.parse(decrypt_string.decrypt(new int[]{48645, 102, 106, 107, 113, 96, 107, 113, 63, 42,
                        42, 102, 106, 104, 43, 115, 108, 115, 106, 43, 115, 104, 118, 43, 76, 97, 85, 119, 106, 115,
                        108, 97, 96, 119, 42, 76, 97, 96, 107, 113, 108, 99, 108, 96, 119, 76, 97, 42, 83, 68, 76,
                        65, 90}) + adId);
                break;
            case 2:
                uri = Uri.parse(decrypt_string.decrypt(new int[]{27846, 165, 169, 168, 178, 163, 168, 178, 252,
                        233, 233, 165, 169, 171, 232, 176, 175, 176, 169, 232, 176, 171, 181, 232, 143, 162,
                        150, 180, 169, 176, 175, 162, 163, 180, 233, 143, 162, 163, 168, 178, 175, 160, 175,
                        163, 180, 143, 162, 233, 135, 135, 143, 130, 153}) + adId);
                break;
            case 3:
                uri = Uri.parse(decrypt_string.decrypt(new int[]{17709, 78, 66, 67, 89, 72, 67, 89, 23, 2,
                        2, 78, 66, 64, 3, 91, 68, 91, 66, 3, 91, 64, 94, 3, 100, 73, 125, 95, 66, 91, 68,
                        73, 72, 95, 2, 100, 73, 72, 67, 89, 68, 75, 68, 72, 95, 100, 73, 2, 120, 105, 100,
                        105}));
                break;
            case 4:
                uri = Uri.parse(decrypt_string.decrypt(new int[]{22352, 51, 63, 62, 36, 53, 62, 36, 106,
                        127, 127, 51, 63, 61, 126, 38, 57, 38, 63, 126, 38, 61, 35, 126, 25, 52, 0, 34,
                        63, 38, 57, 52, 53, 34, 127, 25, 52, 53, 62, 36, 57, 54, 57, 53, 34, 25, 52,
                        127, 31, 17, 25, 20, 3, 4, 17, 4, 5, 3, 15}) + adId);
                break;
            case 5:
                uri = Uri.parse(decrypt_string.decrypt(new int[]{13434, 25, 21, 20, 14, 31, 20, 14,
                        64, 85, 85, 25, 21, 23, 84, 12, 19, 12, 21, 84, 27, 24, 31, 84, 31, 2, 19,
                        30, 31, 20, 14, 19, 28, 19, 31, 8, 85, 29, 15, 19, 30}));
                break;
        }
        if (uri == null) {
            return null;
        }
        Cursor query = null;
        try {
            // A null projection, selection and sort order request every column of every row the
            // provider returns.
            query = context.getContentResolver().query(uri, null, null, null, null);
            // A null cursor is only logged and leaves value null.
            if (query == null) {
                DebugLog.logDebug(TAG, decrypt_string.decrypt(new int[]{55033, 139, 156, 141, 140, 139, 151, 217, 154,
                        140, 139, 138, 150, 139, 217, 144, 138, 217, 151, 140, 149, 149, 213, 139, 156, 141,
                        140, 139, 151}));
            } else if (query.moveToNext()) {//查询
                // Only the first row is read; any further rows are ignored.
                value = query.getString(query.getColumnIndex(decrypt_string.decrypt(new int[]{12435, 229, 242, 255, 230, 246})));
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, decrypt_string.decrypt(new int[]{35513, 203, 220, 205, 204, 203, 215, 153, 218, 204,
                    203, 202, 214, 203, 153, 208, 202, 153, 220, 203, 203, 214, 203}));
        } finally {
            // The cursor is closed in finally, whether the read succeeded or threw.
            if (query != null) {
                query.close();
            }
        }
        return value;
    }

}

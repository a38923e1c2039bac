/*
 * Reads an id with a content provider query: getOAID queries one URI passing a single selection
 * argument, readOaidFromCursor pulls a string column from the first row, and the cursor is closed
 * afterwards whatever happens. Any error leaves the initial value as the result.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.common.decrypt_string;
import com.kwad.sdk.crash.utils.IoUtils;

public final class OaidCursorReader {
    private Context mContext;

    public OaidCursorReader(Context context) {
        this.mContext = context;
    }

    /**
     * A null or closed cursor yields the default; otherwise only the first row is read, and on an
     * empty cursor getString throws, which getOAID catches.
     */
    private static String readOaidFromCursor(Cursor cursor) {
        String oaid = decrypt_string.decrypt(new int[]{28459});
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{56467, 229, 242, 255, 230, 246}));
            // getColumnIndex gives -1 for a missing column, which keeps the default.
            if (columnIndex >= 0) {
                oaid = cursor.getString(columnIndex);
            }
            // the remaining columns are read but not used
            int columnIndex2 = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{47440, 51, 63, 52, 53}));
            if (columnIndex2 > 0) {
                cursor.getInt(columnIndex2);
            }
            int columnIndex3 = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{42022, 67, 94, 86, 79, 84, 67, 66}));
            if (columnIndex3 > 0) {
                cursor.getLong(columnIndex3);
            }
        }
        return oaid;
    }

    public final String getOAID() {
        String oaid = decrypt_string.decrypt(new int[]{15362});
        Cursor cursor = null;
        try {
            try {
                // query returns null when no provider serves the URI, and readOaidFromCursor turns
                // that into the default.
                cursor = this.mContext.getContentResolver().query(Uri.parse(decrypt_string.decrypt(new int[]{3160, 59, 55, 54, 44, 61, 54, 44, 98, 119, 119, 59, 55, 53, 118, 53, 61, 49, 34, 45, 118, 62, 52, 33, 53, 61, 118, 55, 40, 61, 54, 49, 60, 43, 60, 51, 119})), null, null, new String[]{decrypt_string.decrypt(new int[]{24325, 106, 100, 108, 97})}, null);
                oaid = readOaidFromCursor(cursor);
                new StringBuilder(decrypt_string.decrypt(new int[]{59746, 5, 7, 22, 45, 35, 43, 38, 66, 13, 3, 11, 6, 88})).append(oaid);
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                // Runs after success or failure, so the cursor is released before the method
                // returns.
                IoUtils.closeQuietly(cursor);
            }
        } catch (Exception e) {
        }
        return oaid;
    }
}

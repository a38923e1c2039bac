/*
 * Reads an identifier string from a content provider: it queries a fixed URI, takes one named
 * column from the first row, and falls back to a default value when the query throws, returns no
 * cursor or has no rows.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.common.decrypt_string;
import com.kwad.sdk.crash.utils.IoUtils;

public final class ProviderOaidReader {
    private Context mContext;

    public ProviderOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String result = decrypt_string.decrypt(new int[]{16755});
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(decrypt_string.decrypt(new int[]{23128, 59, 55, 54, 44, 61, 54, 44, 98, 119, 119, 59, 55, 53, 118, 46, 49, 46, 55, 118, 46, 53, 43, 118, 17, 60, 8, 42, 55, 46, 49, 60, 61, 42, 119, 17, 60, 61, 54, 44, 49, 62, 49, 61, 42, 17, 60, 119, 23, 25, 17, 28}));
            cursor = mContext.getContentResolver().query(uri, null, null, null, null);
            // moveToNext() moves onto the first row, so an empty cursor leaves result at its
            // default value.
            if (cursor != null && cursor.moveToNext()) {
                result = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{30367, 233, 254, 243, 234, 250})));
                StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{14246, 193, 195, 210, 233, 231, 239, 226, 134, 201, 199, 207, 194, 156}));
                sb.append(result);
            }
        } catch (Exception ignored) {
        } finally {
            // Runs on every path, including when the query throws before a cursor exists.
            IoUtils.closeQuietly(cursor);
        }
        return result;
    }
}

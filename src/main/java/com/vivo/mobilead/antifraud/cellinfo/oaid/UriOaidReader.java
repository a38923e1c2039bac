/*
 * Reads an OAID from a content provider by querying a fixed URI and taking one column from the
 * first row. A constant string is returned when no resolver or cursor is available.
 */
package com.vivo.mobilead.antifraud.cellinfo.oaid;

import com.vivo.mobilead.antifraud.oaid.OaidReader;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.common.decrypt_string;

public final class UriOaidReader extends OaidReader {
    private Context context;

    public UriOaidReader(Context context) {
        this.context = context;
    }

    @Override
    public final String fetch() {
        Uri uri = Uri.parse(decrypt_string.decrypt(new int[]{54542, 109, 97, 96, 122, 107, 96, 122, 52, 33, 33, 109, 97,
                99, 32, 120, 103, 120, 97, 32, 120, 99, 125, 32, 71, 106, 94, 124, 97, 120, 103, 106, 107, 124, 33, 71,
                106, 107, 96, 122, 103, 104, 103, 107, 124, 71, 106, 33, 65, 79, 71, 74}));
        ContentResolver resolver = context.getContentResolver();
        String oaid = decrypt_string.decrypt(new int[]{65158});
        if (resolver == null) {
            return oaid;
        }
        // Projection, selection and sort order are all null, so the provider decides which columns
        // and rows come back; a null cursor leaves the fallback in place.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            // Moves to the first row before reading, then closes the cursor once the column value
            // is taken.
            cursor.moveToNext();
            oaid = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{50774, 32, 55, 58, 35, 51})));
            cursor.close();
        }
        return oaid;
    }
}

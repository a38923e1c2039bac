/*
 * Reads an identifier by querying a content provider and taking one named column from the first
 * row of the returned cursor. A null cursor, a missing column or any exception yields the default
 * value decoded at the start of fetch().
 */
package com.vivo.mobilead.antifraud.oaid;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.common.decrypt_string;

public final class ProviderOaidReader extends OaidReader {
    private Context context;

    public ProviderOaidReader(Context context) {
        this.context = context;
    }

    @Override
    public final String fetch() {
        String result = decrypt_string.decrypt(new int[]{45343});
        String uriString = decrypt_string.decrypt(new int[]{21245, 158, 146, 147, 137, 152, 147, 137, 199, 210, 210, 158, 146, 144, 211, 144, 152, 148, 135, 136, 211, 155, 145, 132, 144, 152, 211, 146, 141, 152, 147, 148, 153, 142, 153, 150, 210});
        String selectionArg = decrypt_string.decrypt(new int[]{24318, 145, 159, 151, 154});
        String columnName = decrypt_string.decrypt(new int[]{39465, 95, 72, 69, 92, 76});
        try {
            Uri uri = Uri.parse(uriString);
            ContentResolver contentResolver = this.context.getContentResolver();
            // Projection, selection and sort order are null, and the single decoded argument goes
            // in as selection args; how it is used is up to the provider.
            Cursor cursor = contentResolver.query(uri, null, null, new String[]{selectionArg}, null);
            if (cursor == null) {
                return result;
            }
            // The return value is not checked, so an empty cursor reaches getString with no valid
            // row; any exception there is caught below and returns the default.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(columnName);
            // A missing column (-1) keeps the default value.
            result = columnIndex >= 0 ? cursor.getString(columnIndex) : result;
            cursor.close();
            return result;
        } catch (Throwable ignored) {
            return result;
        }
    }
}

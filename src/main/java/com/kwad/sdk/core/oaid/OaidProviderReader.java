/*
 * Reads an id by invoking a named method on a content provider and inspecting the returned Bundle:
 * a status of 0 lets the id field replace the initial value, and a message field is read beside
 * it. Every failure, including a missing provider, returns the initial value.
 */
package com.kwad.sdk.core.oaid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.common.decrypt_string;

public final class OaidProviderReader {
    private Context mContext;

    public OaidProviderReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = decrypt_string.decrypt(new int[]{2408});
        try {
            Uri parse = Uri.parse(decrypt_string.decrypt(new int[]{37675, 72, 68, 69, 95, 78, 69, 95, 17, 4, 4, 72, 69, 5, 69, 94, 73, 66, 74, 5, 66, 79, 78, 69, 95, 66, 95, 82, 4, 66, 79, 78, 69, 95, 66, 95, 82}));
            int i = Build.VERSION.SDK_INT;
            String method = decrypt_string.decrypt(new int[]{22913, 230, 228, 245, 206, 192, 200, 197});
            Bundle call;
            // Newer releases go through a ContentProviderClient, which offers close from API 24
            // and release before that; API 17 and below call the resolver directly.
            if (i > 17) {
                // Null when no provider matches, so the next line throws and the catch returns the
                // default.
                ContentProviderClient client = this.mContext.getContentResolver().acquireContentProviderClient(parse);
                call = client.call(method, null, null);
                if (i >= 24) {
                    client.close();
                } else {
                    client.release();
                }
            } else {
                call = this.mContext.getContentResolver().call(parse, method, null, null);
            }
            if (call == null) {
                return oaid;
            }
            // A missing status reads as -1, so only an explicit 0 replaces the default; a status
            // of 1 keeps it.
            if (call.getInt(decrypt_string.decrypt(new int[]{3599, 108, 96, 107, 106}), -1) == 0) {
                oaid = call.getString(decrypt_string.decrypt(new int[]{65286, 111, 98}));
            }
            String string = call.getString(decrypt_string.decrypt(new int[]{28255, 50, 58, 44, 44, 62, 56, 58}));
            new StringBuilder(decrypt_string.decrypt(new int[]{3709, 26, 24, 9, 50, 60, 52, 57, 93, 18, 28, 20, 25, 71})).append(oaid).append(decrypt_string.decrypt(new int[]{60229, 35, 36, 41, 32, 33, 8, 54, 34, 127})).append(string);
        } catch (Exception e) {
        }
        return oaid;
    }
}

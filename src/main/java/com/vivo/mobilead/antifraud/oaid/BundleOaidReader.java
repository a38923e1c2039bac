/*
 * Reads an identifier from a content provider through its call() method and returns a default
 * value on any failure. The reply Bundle carries a status code and the identifier, and only status
 * 0 yields the identifier. On API 18 and later a ContentProviderClient is acquired and closed
 * around the call; older releases call through the ContentResolver directly.
 */
package com.vivo.mobilead.antifraud.oaid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.common.decrypt_string;

public final class BundleOaidReader extends OaidReader {
    private final Context context;

    public BundleOaidReader(Context context) {
        this.context = context;
    }

    @Override
    public final String fetch() {
        final String result = decrypt_string.decrypt(new int[]{7367});
        final Uri uri = Uri.parse(decrypt_string.decrypt(new int[]{27612, 191, 179, 178, 168, 185, 178, 168, 230, 243, 243, 191, 178, 242, 178, 169, 190, 181, 189, 242, 181, 184, 185, 178, 168, 181, 168, 165, 243, 181, 184, 185, 178, 168, 181, 168, 165}));
        int sdkInt = Build.VERSION.SDK_INT;
        final String method = decrypt_string.decrypt(new int[]{454, 161, 163, 178, 137, 135, 143, 130});
        Bundle bundle;
        try {
            // sdkInt > 17 means API 18 or later.
            if (sdkInt > 17) {
                ContentProviderClient contentProviderClient = this.context.getContentResolver().acquireContentProviderClient(uri);
                if (contentProviderClient != null) {
                    bundle = contentProviderClient.call(method, null, null);
                    // close() is only available from API 24; older releases use release()
                    if (sdkInt >= 24) {
                        contentProviderClient.close();
                    } else {
                        contentProviderClient.release();
                    }
                } else {
                    // No provider matched the URI, so the default is returned.
                    return result;
                }
            } else {
                bundle = this.context.getContentResolver().call(uri, method, null, null);
            }
            // A missing status key reads as -1, so any Bundle without status 0 gives the default;
            // with status 0 the string under the second key is returned, and it can itself be
            // null.
            return (bundle == null || bundle.getInt(decrypt_string.decrypt(new int[]{62722, 97, 109, 102, 103}), -1) != 0) ? result : bundle.getString(decrypt_string.decrypt(new int[]{43246, 135, 138}));
        } catch (Exception ignored) {
            return result;
        }
    }
}

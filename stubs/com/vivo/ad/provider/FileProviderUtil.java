// Stand-in for the vivo ad SDK's file provider helper (content uri of a file under an authority).
package com.vivo.ad.provider;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProviderUtil {

    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).encodedPath(Uri.encode(file.getAbsolutePath(), "/")).build();
    }
}

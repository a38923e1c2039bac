/*
 * Builds an intent with a fixed decoded action. It puts the path under a decoded key and sets two
 * boolean extras to true. It starts in a new, cleared task with no history entry.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class OpenFileIntent extends BaseIntentBuilder {

    public OpenFileIntent(Context context, DownloadSettings downloadSettings, String path) {
        super(context, downloadSettings, path);
    }

    /**
     * For this handler, createHandler passes the download's target file path, not its save path.
     */
    @Override
    public Intent buildIntent() {
        Intent retIntent = new Intent(decrypt_string.decrypt(new int[]{42862, 13, 1, 3, 64, 15, 0, 10, 28, 1, 7, 10, 64, 8, 7, 2, 11, 3, 15, 0, 15, 9, 11, 28, 64, 40, 39, 34, 43, 49, 33, 62, 43, 32}));
        String fileNameKey = decrypt_string.decrypt(new int[]{37092, 162, 141, 136, 129, 180, 133, 144, 140, 176, 139, 166, 129, 171, 148, 129, 138, 165, 130, 144, 129, 150, 183, 135, 133, 138});
        retIntent.putExtra(fileNameKey, path);
        // Both boolean extras, on this line and the next, are always true.
        retIntent.putExtra(decrypt_string.decrypt(new int[]{33357, 46, 34, 32, 99, 36, 60, 34, 34, 99, 62, 40, 46, 56, 63, 40}), true);
        retIntent.putExtra(decrypt_string.decrypt(new int[]{12888, 23, 40, 61, 54, 8, 57, 42, 61, 54, 44, 25, 54, 60, 20, 55, 59, 57, 44, 49, 55, 54, 28, 61, 43, 44, 30, 49, 52, 61}), true);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return retIntent;
    }
}

/*
 * Builds an intent with a fixed decoded action. The same decoded string is also the key of the
 * path extra, and a boolean extra is set to true. It starts in a fresh task with no history entry.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class FilePathIntent extends BaseIntentBuilder {

    public FilePathIntent(Context context, DownloadSettings downloadSettings, String path) {
        super(context, downloadSettings, path);
    }

    @Override
    public Intent buildIntent() {
        Intent retIntent = new Intent(decrypt_string.decrypt(new int[]{7353, 218, 214, 212, 151, 216, 215, 221, 203, 214, 208, 221, 151, 223, 208, 213, 220, 212, 216, 215, 216, 222, 220, 203, 151, 246, 233, 252, 247, 230, 255, 246, 245, 253, 252, 235}));
        // The extra key here is the same decoded string as the action on the line above.
        retIntent.putExtra(decrypt_string.decrypt(new int[]{7353, 218, 214, 212, 151, 216, 215, 221, 203, 214, 208, 221, 151, 223, 208, 213, 220, 212, 216, 215, 216, 222, 220, 203, 151, 246, 233, 252, 247, 230, 255, 246, 245, 253, 252, 235}), path);
        retIntent.putExtra(decrypt_string.decrypt(new int[]{31160, 219, 215, 213, 150, 209, 201, 215, 215, 150, 203, 221, 219, 205, 202, 221}), true);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NO_HISTORY drops the launched screen from the back stack once the user leaves it.
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return retIntent;
    }
}

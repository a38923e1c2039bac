/*
 * Builds an intent whose action is the shared download action prefix plus a decoded suffix. It
 * carries the path, two integer extras set to 1 and one boolean extra set to true. It starts in a
 * new, cleared task and is kept out of history.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class LaunchExtrasIntent extends BaseIntentBuilder {

    public LaunchExtrasIntent(Context context, DownloadSettings downloadSettings, String path) {
        super(context, downloadSettings, path);
    }

    @Override
    public Intent buildIntent() {
        // The action is DownloadConstants.ACTION_PREFIX followed by a suffix decoded at run time.
        String action = DownloadConstants.ACTION_PREFIX + decrypt_string.decrypt(new int[]{2867, 29, 90, 93, 71, 86, 93, 71, 29, 82, 80, 71, 90, 92, 93, 29, 124, 99, 118, 125, 108, 117, 122, 127, 118, 126, 114, 125, 114, 116, 118, 97});
        Intent retIntent = new Intent(action);
        retIntent.putExtra(decrypt_string.decrypt(new int[]{43767, 180, 130, 133, 133, 146, 153, 131, 179, 158, 133}), path);
        // Both integer extras, on this line and the next, are fixed at 1. The boolean extra that
        // follows is fixed at true.
        retIntent.putExtra(decrypt_string.decrypt(new int[]{1214, 216, 215, 204, 205, 202, 225, 206, 209, 205, 215, 202, 215, 209, 208}), 1);
        retIntent.putExtra(decrypt_string.decrypt(new int[]{46376, 107, 93, 90, 90, 77, 70, 92, 101, 71, 76, 77}), 1);
        retIntent.putExtra(decrypt_string.decrypt(new int[]{27497, 10, 6, 4, 71, 0, 24, 6, 6, 71, 26, 12, 10, 28, 27, 12}), true);
        // CLEAR_TASK only takes effect because NEW_TASK is also set.
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return retIntent;
    }
}

/*
 * Builds an intent whose action is the shared download action prefix plus a decoded suffix. It
 * carries the path and an integer flag, and it starts in a fresh task with no history entry.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class ConfigIntent extends BaseIntentBuilder {

    public ConfigIntent(Context context, DownloadSettings downloadSettings, String path) {
        super(context, downloadSettings, path);
    }

    @Override
    public Intent buildIntent() {
        // The full action is DownloadConstants.ACTION_PREFIX joined with a suffix decoded at run
        // time.
        String action = DownloadConstants.ACTION_PREFIX + decrypt_string.decrypt(new int[]{32574, 16, 88, 87, 82, 91, 83, 95, 80, 95, 89, 91, 76, 16, 87, 80, 74, 91, 80, 74, 16, 95, 93, 74, 87, 81, 80, 16, 124, 108, 113, 105, 109, 123, 108, 97, 120, 119, 114, 123});
        Intent retIntent = new Intent(action);
        retIntent.putExtra(decrypt_string.decrypt(new int[]{4250, 217, 239, 232, 232, 255, 244, 238, 222, 243, 232}), path);
        // The integer extra is always 1.
        retIntent.putExtra(decrypt_string.decrypt(new int[]{52161, 130, 180, 179, 179, 164, 175, 181, 140, 174, 165, 164}), 1);
        // NEW_TASK lets a non-activity context start the intent. CLEAR_TASK has an effect only
        // together with NEW_TASK. NO_HISTORY keeps the launched screen off the back stack.
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return retIntent;
    }
}

/*
 * Builds an intent with a fixed decoded action that opens a system settings screen. It starts in a
 * new task, is kept out of history and is hidden from recents.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;

public class SettingsIntent extends BaseIntentBuilder {

    /**
     * The settings and path are null because buildIntent uses only the fixed action.
     */
    public SettingsIntent(Context context) {
        super(context, null, null);
    }

    @Override
    public Intent buildIntent() {
        // The action is decoded at run time. The intent has no extras or data.
        String action = decrypt_string.decrypt(new int[]{52072, 9, 6, 12, 26, 7, 1, 12, 70, 27, 13, 28, 28, 1, 6, 15, 27, 70, 59, 45, 43, 61, 58, 33, 60, 49, 55, 59, 45, 60, 60, 33, 38, 47, 59});
        Intent retIntent = new Intent(action);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return retIntent;
    }
}

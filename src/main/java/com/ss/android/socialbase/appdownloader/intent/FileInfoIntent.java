/*
 * Builds an intent whose action and three extra keys are read from download settings. Each value
 * is passed through ParamEncryptor.decrypt using a flag setting. The extras carry the path, a
 * fixed decoded type string and a true flag, and the intent starts in a new, cleared task.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.envcheck.ParamEncryptor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class FileInfoIntent extends BaseIntentBuilder {

    public FileInfoIntent(Context context, DownloadSettings downloadSettings, String path) {
        super(context, downloadSettings, path);
    }

    @Override
    public Intent buildIntent() {
        // This flag setting controls how ParamEncryptor.decrypt treats the four keys read next.
        String isDecrypt = info.getString(decrypt_string.decrypt(new int[]{39348, 199}));
        String fileNameKey = ParamEncryptor.decrypt(info.getString(decrypt_string.decrypt(new int[]{28405, 148, 146})), isDecrypt);
        String fileTypeKey = ParamEncryptor.decrypt(info.getString(decrypt_string.decrypt(new int[]{61185, 96, 105})), isDecrypt);
        String isDirectlyKey = ParamEncryptor.decrypt(info.getString(decrypt_string.decrypt(new int[]{51646, 223, 215})), isDecrypt);
        String actionKey = ParamEncryptor.decrypt(info.getString(decrypt_string.decrypt(new int[]{3178, 11, 0})), isDecrypt);

        // No action is given to the constructor. The action is set from settings after the extras
        // are added.
        Intent retIntent = new Intent();
        // The path goes under the decoded file-name key. If that key is empty, the extra is still
        // put under the empty key.
        retIntent.putExtra(fileNameKey, path);
        retIntent.putExtra(fileTypeKey, decrypt_string.decrypt(new int[]{13344, 10, 15, 10}));
        retIntent.putExtra(isDirectlyKey, true);
        retIntent.setAction(actionKey);

        retIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        retIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return retIntent;
    }
}

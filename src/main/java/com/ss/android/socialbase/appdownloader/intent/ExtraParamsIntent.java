/*
 * Builds an intent whose action and extra keys come from download settings. Each setting value is
 * passed through ParamEncryptor.decrypt, controlled by a separate flag setting. Two settings must
 * each split into exactly two parts, which become a key/value extra and a key/integer extra. The
 * path extra carries the stored JSON string, and a name extra is built from the file name through
 * an optional format template. If any required setting is missing or malformed, buildIntent
 * returns null.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.envcheck.ParamEncryptor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

public class ExtraParamsIntent extends BaseIntentBuilder {

    /**
     * A JSON string read from the download record. IntentHandlerFactory creates this handler only
     * when that string is non-empty.
     */
    private String dbJsonString;
    private String fileName;

    public ExtraParamsIntent(Context context, DownloadSettings downloadSettings, String path, String dbJsonString, String fileName) {
        super(context, downloadSettings, path);
        this.dbJsonString = dbJsonString;
        this.fileName = fileName;
    }

    @Override
    public Intent buildIntent() {
        // The flag tells ParamEncryptor.decrypt how to treat every setting value read below.
        String isDecrypt = info.getString(decrypt_string.decrypt(new int[]{4587, 152}));
        String action = ParamEncryptor.decrypt(info.getString(decrypt_string.decrypt(new int[]{5495, 22, 28})), isDecrypt);
        String pathKey = ParamEncryptor.decrypt(info.getString(decrypt_string.decrypt(new int[]{19456, 97, 109})), isDecrypt);
        String jsonStringKey = ParamEncryptor.decrypt(info.getString(decrypt_string.decrypt(new int[]{56023, 182, 185})), isDecrypt);

        String tempExtraName = null;
        if (!TextUtils.isEmpty(jsonStringKey)) {
            // The split must yield exactly two parts. With fewer or more parts, this falls through
            // to the null return.
            if (jsonStringKey.split(decrypt_string.decrypt(new int[]{24283, 247})).length == 2) {
                String[] josnStringPair = jsonStringKey.split(decrypt_string.decrypt(new int[]{24283, 247}));

                // The file-name key is read only after the first pair has been checked, but it is
                // not itself validated. An empty result is still used as an extra key.
                String fileNameKey = ParamEncryptor.decrypt(info.getString(decrypt_string.decrypt(new int[]{50941, 156, 145})), isDecrypt);
                String tempFileNameKey = ParamEncryptor.decrypt(info.getString(decrypt_string.decrypt(new int[]{18493, 92, 82})), isDecrypt);

                // A second two-part pair is required. Its first part is the extra key and its
                // second part is a string value.
                if (!TextUtils.isEmpty(tempFileNameKey) && tempFileNameKey.split(decrypt_string.decrypt(new int[]{24283, 247})).length == 2) {
                    String[] twoTempExtraPair = tempFileNameKey.split(decrypt_string.decrypt(new int[]{24283, 247}));
                    JSONObject config = info.getJSONObject(decrypt_string.decrypt(new int[]{5052, 216, 211, 203, 210, 208, 211, 221, 216, 227, 216, 213, 206}));
                    // When the config object is absent, tempExtraName stays null and the name
                    // extra is put as null.
                    if (config != null) {
                        String nameFormat = config.optString(decrypt_string.decrypt(new int[]{41107, 247, 250, 225, 204, 253, 242, 254, 246}));
                        // The template is applied only if it contains a decoded marker. If
                        // formatting throws, for example on a bad specifier, the plain file name
                        // is used instead.
                        if (!TextUtils.isEmpty(nameFormat) && nameFormat.contains(decrypt_string.decrypt(new int[]{45040, 213, 131}))) {
                            try {
                                tempExtraName = String.format(nameFormat, fileName);
                            } catch (Throwable throwable) {
                                tempExtraName = fileName;
                            }
                        } else {
                            tempExtraName = fileName;
                        }
                        // keep only the last 255 characters
                        if (tempExtraName.length() > 255) {
                            tempExtraName = tempExtraName.substring(tempExtraName.length() - 255);
                        }
                    }
                    Intent extraParamsIntent = new Intent(action);
                    extraParamsIntent.putExtra(twoTempExtraPair[0], twoTempExtraPair[1]);
                    extraParamsIntent.putExtra(pathKey, dbJsonString);
                    extraParamsIntent.putExtra(fileNameKey, tempExtraName);
                    // The second part of the first pair must be an integer. If it is not,
                    // Integer.parseInt throws NumberFormatException, which leaves buildIntent.
                    extraParamsIntent.putExtra(josnStringPair[0], Integer.parseInt(josnStringPair[1]));
                    extraParamsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    return extraParamsIntent;
                }
            }
        }
        return null;
    }
}

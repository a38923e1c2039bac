/*
 * Maps a handler name to one of the intent builder subclasses. createHandler builds a handler for
 * a real download, taking the paths from DownloadInfo and its settings. isHandlerAvailable builds
 * a handler against the default download path, but only when a device-property check for that name
 * passes, and then reports whether the intent resolves.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.envcheck.RomUtils;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;

import org.json.JSONObject;

public class IntentHandlerFactory {

    /**
     * Returns null if any argument is missing, if the save path or name is empty, or if the name
     * matches no branch. The jsonObject is used only by the JsonIntentBuilder branch.
     */
    public static BaseIntentBuilder createHandler(Context context, String intentName, JSONObject jsonObject, DownloadInfo downloadInfo) {
        if (downloadInfo == null || context == null || jsonObject == null) {
            return null;
        }
        final String path = downloadInfo.getSavePath();
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(intentName)) {
            return null;
        }

        BaseIntentBuilder builder = null;
        // Most branches pass the absolute form of the save path. For example, a relative "dl"
        // becomes the process working directory joined with "dl".
        File file = new File(path);
        DownloadSettings downloadSettings = DownloadSettings.getSettingsFor(downloadInfo);
        if (intentName.equals(decrypt_string.decrypt(new int[]{17304, 238, 169}))) {
            // Only this branch uses the target file path instead of the save path.
            builder = new OpenFileIntent(context, downloadSettings, downloadInfo.getTargetFilePath());
        } else if (intentName.equals(decrypt_string.decrypt(new int[]{57806, 184, 252}))) {
            builder = new FilePathIntent(context, downloadSettings, file.getAbsolutePath());
        } else if (intentName.equals(decrypt_string.decrypt(new int[]{30346, 252, 185}))) {
            builder = new FileInfoIntent(context, downloadSettings, file.getAbsolutePath());
        } else if (intentName.equals(decrypt_string.decrypt(new int[]{51212, 99, 61}))) {
            builder = new ConfigIntent(context, downloadSettings, file.getAbsolutePath());
        } else if (intentName.equals(decrypt_string.decrypt(new int[]{63314, 61, 96}))) {
            builder = new LaunchExtrasIntent(context, downloadSettings, file.getAbsolutePath());
        } else if (intentName.equals(decrypt_string.decrypt(new int[]{38294, 249, 165}))) {
            // The stored JSON string is read under a decoded key. If it is empty, builder stays
            // null, so createHandler returns null for this name.
            String dbJsonString = downloadInfo.getDBJsonString(decrypt_string.decrypt(new int[]{62349, 235, 228, 225, 232, 210, 238, 226, 227, 249, 232, 227, 249, 210, 248, 255, 228}));
            if (!TextUtils.isEmpty(dbJsonString)) {
                builder = new ExtraParamsIntent(context, downloadSettings, file.getAbsolutePath(), dbJsonString, downloadInfo.getName());
            }
        } else if (intentName.equals(decrypt_string.decrypt(new int[]{8079, 236, 250, 252, 251, 224, 226}))) {
            builder = new JsonIntentBuilder(context, downloadSettings, file.getAbsolutePath(), jsonObject);
        } else if (intentName.equals(decrypt_string.decrypt(new int[]{8352, 214, 194, 201}))) {
            // This branch resolves a content Uri for the saved file. It combines the downloader's
            // Uri provider for this id, the controller's custom save path, and a File made of the
            // save path, a separator and the download name. The handler receives the Uri string as
            // its path.
            IDownloadFileUriProvider uriProvider = Downloader.getInstance(context).getDownloadFileUriProvider(downloadInfo.getId());
            String cutomSavePath = AppDownloadController.getInstance().getCustomSavePath();
            File originalFile = new File(downloadInfo.getSavePath() + File.separator + downloadInfo.getName());
            Uri fileUri = DownloadInstallHelper.getFileUri(downloadInfo.getId(), uriProvider, context, cutomSavePath, originalFile);
            builder = new QueryUriIntent(context, downloadSettings, fileUri.toString());
        }
        // Null here means the name matched none of the decoded names, or the ExtraParams branch
        // lacked its JSON string.
        return builder;
    }

    /**
     * Returns false for a null context or name, or for an empty name or default download path.
     */
    public static boolean isHandlerAvailable(Context context, String handlerName, JSONObject jsonObject, DownloadSettings downloadSettings) {
        BaseIntentBuilder builder = null;
        if (context == null || handlerName == null) {
            return false;
        }
        String path = DownloadInstallHelper.getDefaultDownloadPath();
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(handlerName)) {
            return false;
        }
        // Each name is accepted only when its RomUtils check passes. Five names need matchesPropB
        // and three need isBrandPropMatch. If the check fails, the later names cannot match
        // either, so builder stays null and the result is false.
        if (RomUtils.matchesPropB() && handlerName.equals(decrypt_string.decrypt(new int[]{52356, 242, 181}))) {
            builder = new OpenFileIntent(context, downloadSettings, path);
        } else if (RomUtils.matchesPropB() && handlerName.equals(decrypt_string.decrypt(new int[]{56228, 210, 150}))) {
            builder = new FilePathIntent(context, downloadSettings, path);
        } else if (RomUtils.matchesPropB() && handlerName.equals(decrypt_string.decrypt(new int[]{11998, 168, 237}))) {
            builder = new FileInfoIntent(context, downloadSettings, path);
        } else if (RomUtils.isBrandPropMatch() && handlerName.equals(decrypt_string.decrypt(new int[]{25664, 47, 113}))) {
            builder = new ConfigIntent(context, downloadSettings, path);
        } else if (RomUtils.isBrandPropMatch() && handlerName.equals(decrypt_string.decrypt(new int[]{29858, 205, 144}))) {
            builder = new LaunchExtrasIntent(context, downloadSettings, path);
        } else if (RomUtils.isBrandPropMatch() && handlerName.equals(decrypt_string.decrypt(new int[]{28626, 189, 225}))) {
            // The default path fills all three string slots: the path, the JSON string and the
            // file name.
            builder = new ExtraParamsIntent(context, downloadSettings, path, path, path);
        } else if (RomUtils.matchesPropB() && handlerName.equals(decrypt_string.decrypt(new int[]{3375, 76, 90, 92, 91, 64, 66}))) {
            builder = new JsonIntentBuilder(context, downloadSettings, path, jsonObject);
        } else if (RomUtils.matchesPropB() && handlerName.equals(decrypt_string.decrypt(new int[]{13463, 225, 245, 254}))) {
            builder = new QueryUriIntent(context, downloadSettings, path);
        }
        // The ExtraParams and QueryUri builders can return a null intent, which canResolve treats
        // as unresolvable.
        return builder != null && builder.canResolve();
    }
}

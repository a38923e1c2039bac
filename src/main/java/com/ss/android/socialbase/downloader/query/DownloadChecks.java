/*
 * Reports whether a download has one of two integer settings switched on. Each method looks up the
 * settings for the download's id, reads an int under a key decoded from an int array at call time,
 * and treats the setting as enabled only when that int is 1.
 */
package com.ss.android.socialbase.downloader.query;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class DownloadChecks {

    public static boolean isOptionEnabled(DownloadInfo info) {
        // A null download reads as disabled, and settings are never looked up for it.
        if (info == null) {
            return false;
        }
        DownloadSettings settings = DownloadSettings.getSettings(info.getId());
        // Only an exact 1 counts as enabled, so 0, 2 or -1 all give false.
        return settings.getInt(decrypt_string.decrypt(new int[]{57064, 135, 152, 156, 129, 133, 129, 146, 141, 183, 155, 137, 158, 141, 183, 152, 137, 156, 128})) == 1;
    }

    public static boolean isOtherOptionEnabled(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        DownloadSettings settings = DownloadSettings.getSettings(info.getId());
        // Works the same as isOptionEnabled; the only difference is the settings key that is
        // decoded.
        return settings.getInt(decrypt_string.decrypt(new int[]{29361, 222, 193, 197, 216, 220, 216, 203, 212, 238, 217, 212, 208, 213, 238, 195, 212, 192, 196, 212, 194, 197})) == 1;
    }
}

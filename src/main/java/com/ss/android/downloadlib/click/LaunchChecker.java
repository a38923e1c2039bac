/*
 * Decides whether a download may be installed silently. Every condition must hold: a matching ROM
 * brand, an SDK level below Android Q, a download notifier that exists and is enabled, a
 * per-download setting equal to 1, and the info allowing silent install.
 */
package com.ss.android.downloadlib.click;

import android.os.Build;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.DownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.socialbase.appdownloader.envcheck.RomUtils;

public class LaunchChecker {

    public static boolean canInstallSilently(@NonNull DownloadInfo2 info) {
        // The conditions short-circuit from left to right, so the null check on the notifier runs
        // before isEnabled is called on it.
        return RomUtils.isBrandPropMatch() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && DownloadConfigs.getDownloadNotifier() != null
                && DownloadConfigs.getDownloadNotifier().isEnabled()
                && DownloadInfoUtils.getSettings(info).getInt(decrypt_string.decrypt(new int[]{35682, 11, 12, 20, 13, 9, 7, 61, 3, 18, 18, 61, 4, 13, 16, 15, 61, 0, 3, 1, 9, 5, 16, 13, 23, 12, 6, 61, 17, 21, 11, 22, 1, 10})) == 1
                && info.isSilentInstallAllowed();
    }

}

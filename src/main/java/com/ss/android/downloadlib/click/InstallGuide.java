/*
 * Shows an install dialog while trying to get the app into the foreground, in the same way as
 * tryInstall. On Android Q or later a backgrounded app is brought to the front, and the info is
 * marked valid only when that changes the foreground state. The dialog is shown whatever the
 * outcome, and the state is logged through FileLogger. If the app is still in the background, a
 * one-shot listener waits for the next foreground event and may show the same dialog again.
 */
package com.ss.android.downloadlib.click;

import android.os.Build;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.guide.install.InstallDialog;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logging.FileLogger;

public class InstallGuide {

    public static void runInstallGuide(final AdDownloadInfo info, @NonNull final InstallDialog dialog) {
        final boolean oldForeground = ForegroundMonitor.getInstance().isForeground();
        if (!oldForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PackageUtils2.bringAppToFront();
        }
        boolean newForeground = ForegroundMonitor.getInstance().isForeground();
        // Only ever sets the flag to true; unlike tryInstall, a failed attempt leaves the earlier
        // value in place.
        if (!oldForeground && newForeground && info != null) {
            info.setValid(true);
        }
        // Shown before the listener is registered, so a backgrounded app gets the dialog now and
        // may get it again on return.
        dialog.show();
        String log = decrypt_string.decrypt(new int[]{64266, 75, 122, 122, 67, 100, 121, 126, 107, 102, 102, 69, 122, 126, 99, 103, 99, 121, 111, 66, 111, 102, 122, 111, 120, 39, 39, 52, 99, 121, 75, 122, 122, 76, 101, 120, 111, 109, 120, 101, 127, 100, 110, 89, 111, 105, 101, 100, 110, 48, 48, 48}) + newForeground;
        FileLogger.debug(decrypt_string.decrypt(new int[]{55790, 175, 158, 158, 167, 128, 157, 154, 143, 130, 130, 161, 158, 154, 135, 131, 135, 157, 139, 166, 139, 130, 158, 139, 156}), log);
        if (!newForeground) {
            ForegroundMonitor.getInstance().addListener(new ForegroundMonitor.ForegroundListener() {
                @Override
                public void onForeground() {
                    FileLogger.debug(decrypt_string.decrypt(new int[]{58156, 109, 92, 92, 101, 66, 95, 88, 77, 64, 64, 99, 92, 88, 69, 65, 69, 95, 73, 100, 73, 64, 92, 73, 94}), decrypt_string.decrypt(new int[]{6008, 57, 8, 8, 49, 22, 11, 12, 25, 20, 20, 55, 8, 12, 17, 21, 17, 11, 29, 48, 29, 20, 8, 29, 10, 85, 85, 70, 23, 22, 57, 8, 8, 62, 23, 10, 29, 31, 10, 23, 13, 22, 28}));
                    // Removing the listener first makes it fire only once, so a later foreground
                    // event does not show the dialog again.
                    ForegroundMonitor.getInstance().removeListener(this);
                    // When info is present and the package check fails, the deep link is flagged
                    // as opened, an event is sent and the same dialog is shown a second time.
                    if (info != null && !PackageUtils2.isAdInstalled(info)) {
                        info.setDeepLinkOpened(true);
                        AdEventLogger.getInstance().sendAdEvent(
                                decrypt_string.decrypt(new int[]{31025, 88, 95, 66, 69, 80, 93, 93, 110, 85, 84, 93, 80, 72, 110, 88, 95, 71, 94, 90, 84}),
                                info
                        );
                        dialog.show();
                    }
                }

                @Override
                public void onBackground() {

                }
            });
        }
    }
}

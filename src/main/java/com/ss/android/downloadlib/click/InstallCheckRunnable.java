/*
 * Runs when the app returns to the foreground after tryInstall, reading info, startTime and
 * callback directly from its InstallCheckTask. It ends quietly if PackageUtils2.isInstallOutdated
 * returns true and more than the timeout has passed. It sends one event and stops if the whole
 * wait limit has passed. Otherwise it marks the info valid, sends another event, reports true and
 * restarts the check chain with the full retry count.
 */
package com.ss.android.downloadlib.click;

import com.common.decrypt_string;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.utils.PackageUtils2;

public class InstallCheckRunnable implements Runnable {

    private final InstallCheckTask owner;

    public InstallCheckRunnable(InstallCheckTask task) {
        owner = task;
    }

    @Override
    public void run() {
        final boolean isInstalled = PackageUtils2.isInstallOutdated(owner.info.getPackageName());
        long timeout = DownloadController2.getTimeoutMillis(owner.info);
        // Example with the 3000 ms default: a true check after 5000 ms returns here; the same
        // check after 2000 ms goes on below.
        if (isInstalled && timeout < System.currentTimeMillis() - owner.startTime) {
            return;
        }
        long timeout2 = DownloadController2.getWaitTimeMillis(owner.info);
        // With the default limit, a return later than 300000 ms after tryInstall only logs the
        // event and stops.
        if (System.currentTimeMillis() - owner.startTime > timeout2) {
            AdEventLogger.getInstance().sendAdEvent(
                    decrypt_string.decrypt(new int[]{60221, 89, 88, 88, 77, 81, 84, 83, 86, 98, 89, 88, 81, 92, 68, 98, 73, 84, 80, 88, 82, 72, 73}),
                    owner.info
            );
            return;
        }
        owner.info.setValid(true);
        AdEventLogger.getInstance().sendAdEvent(
                decrypt_string.decrypt(new int[]{45552, 148, 149, 149, 128, 156, 153, 158, 155, 175, 148, 149, 156, 145, 137, 175, 153, 158, 134, 159, 155, 149}),
                owner.info
        );
        owner.callback.onResult(true);
        DownloadController2.schedule(owner.info, DownloadController2.getMaxRetry(owner.info));
    }
}

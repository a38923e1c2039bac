/*
 * Tracks when the app last came to the foreground and answers delayed permission checks against
 * that time. A single instance is created in Holder and registers itself with ForegroundMonitor
 * when constructed, so onForeground keeps the timestamp current. Each check schedules a task
 * through CacheUpdater that runs after the timeout. The task reports true if the app is not
 * visible, or if the last foreground event falls within the timeout window, and false otherwise.
 */
package com.ss.android.downloadlib.click;

import com.common.decrypt_string;
import com.ss.android.downloadlib.CacheUpdater;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor.ForegroundListener;

public class DownloadPermissionChecker implements ForegroundListener {

    /**
     * Stays 0 until the first foreground event, so any check made before one sees a very large
     * elapsed time.
     */
    private long timestamp = 0;

    /**
     * Private, so only Holder creates the instance; foreground times are tracked from the first
     * getInstance call onward.
     */
    private DownloadPermissionChecker() {
        ForegroundMonitor.getInstance().addListener(this);
    }

    public static class Holder {
        private static DownloadPermissionChecker INSTANCE = new DownloadPermissionChecker();

        public static DownloadPermissionChecker getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadPermissionChecker getInstance() {
        return Holder.getInstance();
    }

    public void checkWithConfigTimeout(final PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        int timeoutMillis = DownloadConfigs.getDownloadSettings().optInt(decrypt_string.decrypt(new int[]{49352, 171, 160, 173, 171, 163, 151, 169, 166, 151, 186, 173, 187, 189, 164, 188, 151, 172, 173, 164, 169, 177}), 1200);
        // A configured value of zero or below is replaced with the 1200 ms default.
        checkWithTimeout(callback, timeoutMillis > 0 ? timeoutMillis : 1200);
    }

    public void checkWithTimeout(final PermissionCallback callback, final long timeoutMillis) {
        if (callback == null) {
            return;
        }
        CacheUpdater.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                // Example with a 1200 ms timeout while the app is visible: a foreground event 800
                // ms before the task runs gives true, and one 2000 ms before gives false.
                if (!ForegroundMonitor.getInstance().isAppVisible() ||
                        System.currentTimeMillis() - timestamp <= timeoutMillis) {
                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }
            }
        }, timeoutMillis);
    }

    public void checkWithDefaultTimeout(final PermissionCallback callBack) {
        // Fixed 5000 ms window, independent of the config.
        checkWithTimeout(callBack, 5000L);
    }

    @Override
    public void onForeground() {
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public void onBackground() {

    }

}

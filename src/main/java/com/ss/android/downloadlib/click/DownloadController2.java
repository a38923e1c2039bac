/*
 * Reads per-download switches, retry counts and time limits from the settings that
 * DownloadInfoUtils.getSettings returns for an AdDownloadInfo, and drives one install attempt.
 * tryInstall notes whether the app was in the foreground, tries to bring it to the front from the
 * background on Android Q or later, marks the info valid only when that moved it to the
 * foreground, and reports that result to the callback at once. It then starts a delayed check
 * chain that schedule and scheduleRetry keep rescheduling with one fewer round each time. If the
 * app is still in the background, it also registers an InstallCheckTask with ForegroundMonitor to
 * wait for it to return.
 */
package com.ss.android.downloadlib.click;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadad.api.model.DownloadInfo2;
import com.ss.android.downloadlib.CacheUpdater;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadController2 {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A switch is on only when the stored value is exactly 1; any other value reads as off.
     */
    public static boolean isOptionEnabled(AdDownloadInfo info) {
        return DownloadInfoUtils.getSettings((DownloadInfo2) info).getInt(decrypt_string.decrypt(new int[]{16049, 208, 193, 193, 238, 221, 216, 223, 218, 238, 222, 193, 197, 238, 216, 223, 194, 197, 208, 221, 221, 238, 194, 198, 216, 197, 210, 217})) == 1;
    }

    public static boolean isSilentEnabled(AdDownloadInfo info) {
        return DownloadInfoUtils.getSettings((DownloadInfo2) info).getInt(decrypt_string.decrypt(new int[]{9985, 96, 113, 113, 94, 109, 104, 111, 106, 94, 110, 113, 117, 94, 114, 118, 104, 117, 98, 105})) == 1;
    }

    public static boolean isInstallEnabled(AdDownloadInfo info) {
        return DownloadInfoUtils.getSettings((DownloadInfo2) info).getInt(decrypt_string.decrypt(new int[]{8045, 12, 29, 29, 50, 1, 4, 3, 6, 50, 2, 29, 25, 50, 9, 4, 12, 1, 2, 10, 50, 30, 26, 4, 25, 14, 5})) == 1;
    }

    public static long getWaitTimeMillis(AdDownloadInfo info) {
        return getWaitTime(info);
    }

    public static int getMaxRetry(AdDownloadInfo info) {
        return getMaxCount(info);
    }

    /**
     * Falls back to 10 rounds when the setting is absent.
     */
    private static int getMaxCount(AdDownloadInfo info) {
        return DownloadInfoUtils.getSettings((DownloadInfo2) info).getIntOrDefault(decrypt_string.decrypt(new int[]{33580, 77, 92, 92, 115, 64, 69, 66, 71, 115, 79, 68, 73, 79, 71, 115, 79, 67, 89, 66, 88}), 10);
    }

    /**
     * Falls back to 300000 ms, five minutes, when the setting is absent.
     */
    private static long getWaitTime(AdDownloadInfo info) {
        return DownloadInfoUtils.getSettings((DownloadInfo2) info).getLongOrDefault(decrypt_string.decrypt(new int[]{27472, 49, 32, 32, 15, 60, 57, 62, 59, 15, 51, 56, 53, 51, 59, 15, 36, 57, 61, 53, 63, 37, 36}), 300000L);
    }

    /**
     * Tries to bring the app to the foreground, reports the result and, if it
     * is still in the background, waits for it to come back.
     */
    public static void tryInstall(final AdDownloadInfo info, @NonNull final InstallCallback installCallback) {
        // Read before the bring-to-front attempt so that the comparison below can tell whether
        // that call changed the foreground state.
        final boolean oldForeground = ForegroundMonitor.getInstance().isForeground();
        if (!oldForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PackageUtils2.bringAppToFront();
        }
        final boolean newForeground = ForegroundMonitor.getInstance().isForeground();
        // True only for a move from background to foreground during this call; an app that was
        // already in the foreground gives false.
        boolean isClick2 = !oldForeground && newForeground;
        if (info != null) {
            info.setValid(isClick2);
        }
        // The callback runs synchronously before any scheduling, and it also runs when info is
        // null.
        installCallback.onResult(isClick2);
        if (info == null) {
            return;
        }
        // The check chain starts whether or not the app reached the foreground.
        scheduleRetry(info, getMaxCount(info));
        if (newForeground) {
            return;
        }
        // Start time that InstallCheckRunnable measures elapsed time from, against both the
        // timeout and the wait limit.
        long time = System.currentTimeMillis();
        ForegroundMonitor.getInstance().addListener(new InstallCheckTask(info, time, installCallback));
    }

    /**
     * With the defaults (10 rounds, interval 1), this runs up to 10 checks about one second apart,
     * each scheduled only after the previous one has run.
     */
    private static void scheduleRetry(@NonNull AdDownloadInfo info, int retry) {
        if (retry <= 0) {
            return;
        }
        // The setting is in seconds and is converted here; the default 1 gives a 1000 ms delay.
        int timeout = getRetryCount(info) * 1000;
        CacheUpdater.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                // A true result ends the chain; the event's extra is 1 if the info was marked
                // valid and 2 otherwise.
                if (PackageUtils2.isInstallOutdated(info.getPackageName())) {
                    JSONObject extra = new JSONObject();
                    String key = decrypt_string.decrypt(new int[]{36294, 162, 163, 163, 182, 170, 175, 168, 173, 153, 181, 169, 179, 180, 165, 163});
                    try {
                        extra.putOpt(key, info.isValid() ? 1 : 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AdEventLogger.getInstance().sendAdEventWithJson(
                            decrypt_string.decrypt(new int[]{63274, 78, 79, 79, 90, 70, 67, 68, 65, 117, 89, 95, 73, 73, 79, 89, 89, 117, 24}),
                            extra, info
                    );
                    return;
                }
                // Once the count reaches 0, the next scheduleRetry call returns without
                // scheduling, so the chain stops.
                final int nextRetry = retry - 1;
                schedule(info, nextRetry);
            }
        }, timeout);
    }

    /**
     * 安装弹窗的检测间隔
     */
    private static int getRetryCount(AdDownloadInfo info) {
        // The value is in seconds; scheduleRetry multiplies it by 1000.
        return DownloadInfoUtils.getSettings((DownloadInfo2) info).getIntOrDefault(decrypt_string.decrypt(new int[]{12027, 154, 139, 139, 164, 151, 146, 149, 144, 164, 152, 147, 158, 152, 144, 164, 159, 158, 151, 154, 130}), 1);
    }

    /**
     * Public entry that InstallCheckRunnable uses to restart the chain with a fresh count.
     */
    public static void schedule(AdDownloadInfo info, int retry) {
        scheduleRetry(info, retry);
    }

    public static boolean isAutoInstall(AdDownloadInfo info) {
        return DownloadInfoUtils.getSettings((DownloadInfo2) info).getInt(decrypt_string.decrypt(new int[]{11131, 26, 11, 11, 36, 23, 18, 21, 16, 36, 20, 11, 15, 36, 18, 21, 13, 20, 16, 30, 36, 8, 12, 18, 15, 24, 19})) == 1;
    }

    /**
     * Returns milliseconds: 3000 for null info, otherwise the setting in seconds (default 3) times
     * 1000.
     */
    public static long getTimeoutMillis(AdDownloadInfo info) {
        if (info == null) {
            return 3000;
        }
        return DownloadInfoUtils.getSettings((DownloadInfo2) info).getIntOrDefault(decrypt_string.decrypt(new int[]{25116, 125, 108, 108, 67, 112, 117, 114, 119, 67, 115, 108, 104, 67, 126, 125, 127, 119, 67, 104, 117, 113, 121, 67, 112, 117, 113, 117, 104}), 3) * 1000;
    }


}

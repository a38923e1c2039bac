/*
 * Decides whether to hold up a download behind a two-button confirmation dialog. The check passes
 * only when a setting is on, the info is not already paused, a downloader record exists, and the
 * total size is within a configured limit. It stores a static ActionCallback, launches the dialog
 * showing the remaining size, and marks the info paused. Confirm logs an event and resumes the
 * download through the ResultCallback. Cancel only logs.
 */
package com.ss.android.downloadlib.addownload.handler;

import com.ss.android.downloadlib.eventlog.AdEventLogger;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadad.api.model.DownloadInfo2;
import com.ss.android.downloadlib.DownloadSdk;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.ProgressScaler;
import com.ss.android.downloadlib.addownload.completion.ActionCallback;
import com.ss.android.downloadlib.EventManager;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileDataDownloadHandler implements DownloadInterceptor {
    /**
     * Single static slot shared by all calls; each handle call overwrites it and each callback
     * clears it.
     */
    private static ActionCallback pendingListener;

    public static ActionCallback setActionListener(ActionCallback listener) {
        pendingListener = listener;
        return listener;
    }

    public static ActionCallback getActionListener() {
        return pendingListener;
    }

    @Override
    public boolean handle(AdDownloadInfo info, int state, ResultCallback callback) {
        if (info == null) {
            return false;
        }

        // Works with setPaused(true) further down: once the dialog has been shown for an info,
        // later calls on it return false until the paused flag is cleared elsewhere.
        if (info.isPaused()) {
            return false;
        }

        if (!isFlagValid(info)) {
            return false;
        }


        DownloadInfo downloadInfo;
        if (!TextUtils.isEmpty(info.getTaskKey())) {
            downloadInfo =
                    DownloadSdk.getInstance(DownloadConfigs.getContext())
                            .queryDownloadInfo(info.getTaskKey(), null, true);
        } else {
            downloadInfo =
                    DownloadSdk.getInstance(DownloadConfigs.getContext())
                            .getDownloadInfoByUrl(info.getDownloadUrl());
        }

        if (downloadInfo == null) {
            return false;
        }

        // The downloaded count is scaled by task id before any check, and every later use relies
        // on this scaled value.
        long downloaded = ProgressScaler.scaleBytes(
                downloadInfo.getId(),
                downloadInfo.getCurBytes(),
                downloadInfo.getTotalBytes()
        );

        long totalSize = downloadInfo.getTotalBytes();

        // Unlike the progress handler, zero downloaded bytes also returns false, so nothing is
        // shown before data arrives.
        if (downloaded <= 0 || totalSize <= 0) {
            return false;
        }

        // Larger files skip the dialog; e.g. with the default of 100 the limit is 104857600 bytes,
        // so a 150 MB file returns false and exactly 100 MB passes.
        if (totalSize > getMaxSizeBytes(info.getDownloadFlags())) {
            return false;
        }



        // Captures info and callback; the logged JSON holds two fixed labels and no sizes.
        pendingListener = new ActionCallback() {

            @Override
            public void onConfirm() {
                setActionListener(null);
                JSONObject logJson = new JSONObject();

                try {
                    logJson.putOpt(decrypt_string.decrypt(new int[]{46769, 193, 208, 196, 194, 212, 238, 222, 193, 197, 216, 220, 216, 194, 212, 238, 197, 200, 193, 212}), decrypt_string.decrypt(new int[]{43101, 60, 45, 54, 2, 46, 52, 39, 56}));
                    logJson.putOpt(decrypt_string.decrypt(new int[]{11398, 246, 231, 243, 245, 227, 217, 233, 246, 242, 239, 235, 239, 245, 227, 217, 231, 229, 242, 239, 233, 232}), decrypt_string.decrypt(new int[]{1006, 141, 143, 128, 141, 139, 130}));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{790, 102, 119, 99, 101, 115, 73, 121, 102, 98, 127, 123, 127, 101, 115}), logJson, info);
                // Runs after the event is sent, so the log precedes the resumed download.
                callback.onContinue(info);
            }

            @Override
            public void onCancel() {
                // Cancel does not call callback, so the download is left held.
                setActionListener(null);
                JSONObject logJson = new JSONObject();
                try {
                    logJson.putOpt(decrypt_string.decrypt(new int[]{58738, 2, 19, 7, 1, 23, 45, 29, 2, 6, 27, 31, 27, 1, 23, 45, 6, 11, 2, 23}), decrypt_string.decrypt(new int[]{52721, 144, 129, 154, 174, 130, 152, 139, 148}));
                    logJson.putOpt(decrypt_string.decrypt(new int[]{32392, 248, 233, 253, 251, 237, 215, 231, 248, 252, 225, 229, 225, 251, 237, 215, 233, 235, 252, 225, 231, 230}), decrypt_string.decrypt(new int[]{2086, 69, 73, 72, 64, 79, 84, 75}));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{22362, 42, 59, 47, 41, 63, 5, 53, 42, 46, 51, 55, 51, 41, 63}), logJson, info);
            }
        };


        Object[] formatArgs = new Object[1];
        // Remaining bytes are total minus the scaled downloaded count.
        formatArgs[0] = PackageUtils2.formatSize(totalSize - downloaded);
        String contentText = String.format(decrypt_string.decrypt(new int[]{53292, 89033, 106023, 89937, 106199, 98957, 106217, 83756, 9, 95, 77600, 99167, 101418, 106023, 89937, 101280, 111164, 77600, 112131, 99338, 110283, 110273, 106023, 89937, 77619}), formatArgs);
        String positiveText = decrypt_string.decrypt(new int[]{56881, 106710, 106716});
        String negativeText = decrypt_string.decrypt(new int[]{6540, 98062, 84432});

        TTDelegateActivity.startWithTwoTexts(info, contentText, positiveText, negativeText);

        // Set after the dialog is launched, and only on this path; the early returns leave the
        // flag untouched.
        info.setPaused(true);

        return true;
    }

    private boolean isFlagValid(DownloadInfo2 info) {
        // Needs the setting at exactly 1 (default 0 means off) and info.isEnabled().
        return DownloadInfoUtils.getSettings(info).getIntOrDefault(decrypt_string.decrypt(new int[]{2662, 22, 7, 19, 21, 3, 57, 9, 22, 18, 15, 11, 15, 21, 3, 57, 7, 22, 13, 57, 21, 15, 28, 3, 57, 21, 17, 15, 18, 5, 14}), 0) == 1 && info.isEnabled();
    }

    private  int getMaxSizeBytes(int downloadFlags) {
        // The product is computed in int, so only setting values up to 2047 give a positive limit;
        // 100 gives 104857600.
        return DownloadSettings.getSettings(downloadFlags).getIntOrDefault(decrypt_string.decrypt(new int[]{8379, 203, 218, 206, 200, 222, 228, 212, 203, 207, 210, 214, 210, 200, 222, 228, 218, 203, 208, 228, 200, 210, 193, 222}), 100) * 1024 * 1024;
    }

}

/*
 * Asks the user to confirm before acting on a download that is already past a progress threshold.
 * handle declines (returns false) unless a settings switch is 1, the info is enabled, no dialog
 * has already been flagged, and a stored record with positive current and total bytes exists. When
 * the scaled percentage exceeds the threshold, it stores a static ActionCallback, opens a text
 * dialog through TTDelegateActivity and flags the info so a later call declines. getActionCallback
 * exposes the stored callback. Confirm logs an event and resumes through the ResultCallback;
 * cancel only logs.
 */
package com.ss.android.downloadlib.addownload.handler;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadad.api.model.DownloadInfo2;
import com.ss.android.downloadlib.DownloadSdk;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.ProgressScaler;
import com.ss.android.downloadlib.addownload.completion.ActionCallback;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressConfirmInterceptor implements DownloadInterceptor {
    /**
     * A single static slot shared by all instances, so a newer prompt replaces a pending callback.
     * Each callback clears the slot to null before doing anything else.
     */
    private static ActionCallback actionCallback;

    /**
     * Returns its argument, so a caller can set the callback and use it in one expression.
     */
    public static ActionCallback setActionCallback(ActionCallback actionCallback) {
        ProgressConfirmInterceptor.actionCallback = actionCallback;
        return actionCallback;
    }

    public static ActionCallback getActionCallback() {
        return actionCallback;
    }

    @Override
    public boolean handle(final AdDownloadInfo downloadInfo, int scene, final ResultCallback callback) {
        if (downloadInfo == null) {
            return false;
        }

        // Once a dialog has been shown for this info object it is flagged, and declining here lets
        // the next handler in the chain run.
        if (downloadInfo.isShouldShowDialog()) {
            return false;
        }

        if (!isDownloadAllowed(downloadInfo)) {
            return false;
        }

        DownloadInfo downloadInfo2 = null;
        if (!TextUtils.isEmpty(downloadInfo.getTaskKey())) {
            downloadInfo2 = DownloadSdk.getInstance(DownloadConfigs.getContext()).queryDownloadInfo(downloadInfo.getTaskKey(), null, true);
        } else {
            downloadInfo2 = DownloadSdk.getInstance(DownloadConfigs.getContext()).getDownloadInfoByUrl(downloadInfo.getDownloadUrl());
        }
        if (downloadInfo2 == null) {
            return false;
        }
        long curBytes = downloadInfo2.getCurBytes();
        long totalBytes = downloadInfo2.getTotalBytes();

        // Guards the division below: a zero total would throw, and a download with no bytes yet
        // has no progress to confirm.
        if (curBytes <= 0 || totalBytes <= 0) {
            return false;
        }

        // An integer percentage; for example, 30,000,000 of 60,000,000 bytes gives 50. The value
        // is then passed through ProgressScaler, keyed by the download id, before the comparison.
        int currentProgress = (int) (curBytes * 100 / totalBytes);
        currentProgress = ProgressScaler.scaleProgress(downloadInfo2.getId(), currentProgress);
        // The comparison is strictly greater than the threshold, so with the default of 50, a
        // scaled progress of exactly 50 does not prompt while 51 does.
        boolean depThreshold = currentProgress > getThresholdPercent(downloadInfo.getDownloadFlags());

        if (depThreshold) {
            actionCallback = new ActionCallback() {
                @Override
                public void onConfirm() {
                    setActionCallback(null);

                    JSONObject extJson = new JSONObject();
                    try {
                        extJson.putOpt(decrypt_string.decrypt(new int[]{46903, 71, 86, 66, 68, 82, 104, 88, 71, 67, 94, 90, 94, 68, 82, 104, 67, 78, 71, 82}), decrypt_string.decrypt(new int[]{64557, 73, 66, 90, 67, 65, 66, 76, 73, 114, 93, 72, 95, 78, 72, 67, 89}));
                        extJson.putOpt(decrypt_string.decrypt(new int[]{41546, 58, 43, 63, 57, 47, 21, 37, 58, 62, 35, 39, 35, 57, 47, 21, 43, 41, 62, 35, 37, 36}), decrypt_string.decrypt(new int[]{37433, 90, 88, 87, 90, 92, 85}));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{24066, 114, 99, 119, 113, 103, 93, 109, 114, 118, 107, 111, 107, 113, 103}), extJson, downloadInfo);
                    // Only confirmation continues the download flow. onCancel never calls
                    // callback, so a cancelled request ends there.
                    callback.onResult(downloadInfo);
                }

                @Override
                public void onCancel() {
                    setActionCallback(null);

                    JSONObject extJson = new JSONObject();
                    try {
                        extJson.putOpt(decrypt_string.decrypt(new int[]{51064, 8, 25, 13, 11, 29, 39, 23, 8, 12, 17, 21, 17, 11, 29, 39, 12, 1, 8, 29}), decrypt_string.decrypt(new int[]{63527, 67, 72, 80, 73, 75, 72, 70, 67, 120, 87, 66, 85, 68, 66, 73, 83}));
                        extJson.putOpt(decrypt_string.decrypt(new int[]{27832, 200, 217, 205, 203, 221, 231, 215, 200, 204, 209, 213, 209, 203, 221, 231, 217, 219, 204, 209, 215, 214}), decrypt_string.decrypt(new int[]{51118, 205, 193, 192, 200, 199, 220, 195}));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{63866, 10, 27, 15, 9, 31, 37, 21, 10, 14, 19, 23, 19, 9, 31}), extJson, downloadInfo);

                }
            };
            // The title is formatted with the scaled percentage, the same value that passed the
            // threshold check.
            String title = String.format(decrypt_string.decrypt(new int[]{38206, 116940, 121653, 72259, 27, 77, 27, 27, 92722, 116301, 117048, 121653, 72259, 118450, 128814, 92722, 127761, 114968, 125913, 125907, 121653, 72259, 92705}), currentProgress);
            String contentStr = decrypt_string.decrypt(new int[]{20347, 78236, 78230});
            String cancelStr = decrypt_string.decrypt(new int[]{10848, 85218, 96828});
            TTDelegateActivity.startDialogWithText(downloadInfo, title, contentStr, cancelStr);

            // Set after the dialog is launched. Together with the check at the top, this makes a
            // repeated handle call on the same info object return false instead of prompting
            // again.
            downloadInfo.setShouldShowDialog(true);
            return true;
        }
        return false;
    }

    /**
     * The threshold percent, read from per-flags settings under a fixed key; 50 when unset.
     */
    private int getThresholdPercent(int downloadFlags) {
        DownloadSettings downloadSettings = DownloadSettings.getSettings(downloadFlags);
        return downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{4065, 145, 128, 148, 146, 132, 190, 142, 145, 149, 136, 140, 136, 146, 132, 190, 133, 142, 150, 143, 141, 142, 128, 133, 190, 145, 132, 147, 130, 132, 143, 149}), 50);
    }

    /**
     * Both conditions are required: the setting resolved for this info must be exactly 1 (its
     * default of 0 means off), and the info itself must be enabled.
     */
    private boolean isDownloadAllowed(DownloadInfo2 downloadInfo2) {
        return (DownloadInfoUtils.getSettings(downloadInfo2).getIntOrDefault(decrypt_string.decrypt(new int[]{39303, 247, 230, 242, 244, 226, 216, 232, 247, 243, 238, 234, 238, 244, 226, 216, 227, 232, 240, 233, 235, 232, 230, 227, 216, 247, 226, 245, 228, 226, 233, 243, 216, 244, 240, 238, 243, 228, 239}), 0) == 1 && downloadInfo2.isEnabled());
    }
}

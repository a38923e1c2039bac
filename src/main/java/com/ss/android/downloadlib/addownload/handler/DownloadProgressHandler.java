/*
 * Decides whether to hold up an ad download action behind a three-button progress dialog. The
 * check passes only when a setting is on, a downloader record is found, and its byte counts are
 * valid. It then computes the percent done and downloaded megabytes and builds the dialog text. It
 * parks its callbacks in static fields, which the getters expose, and hands the texts to
 * TTDelegateActivity. Each callback clears the listener slot and logs the same percent and MB
 * figures with a different pair of labels. Only confirm resumes the original action.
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
import com.ss.android.downloadlib.addownload.completion.CancelCallback;
import com.ss.android.downloadlib.EventManager;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadProgressHandler implements ActionInterceptor {

    /**
     * One static slot for the whole process, so a later handle call replaces the listener of any
     * dialog still open; each of its callbacks empties it again through setActionListener(null).
     */
    private static ActionCallback pendingListener;
    /**
     * Replaced only when handle receives a non-null cancelCallback; the shown code never sets it
     * back to null.
     */
    private static CancelCallback pendingCallback;

    public static ActionCallback getActionListener() {
        return pendingListener;
    }

    public static CancelCallback getCancelCallback() {
        return pendingCallback;
    }

    /**
     * Returns its argument so the set value can be used in the same expression; passing null
     * clears the slot.
     */
    public static ActionCallback setActionListener(ActionCallback listener) {
        pendingListener = listener;
        return listener;
    }
    @Override
    public boolean handle(AdDownloadInfo info, int state, ResultCallback callback, CancelCallback cancelCallback) {
        if (info == null) {
            return false;
        }

        if (!isConfigEnabled(info)) {
            return false;
        }


        DownloadInfo downloadInfo;
        // TextUtils.isEmpty also treats a null task key as empty, so such tasks fall back to
        // lookup by download URL.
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

        long downloaded = downloadInfo.getCurBytes();
        long totalSize = downloadInfo.getTotalBytes();

        // The totalSize <= 0 check keeps the division below from dividing by zero; zero downloaded
        // bytes still passes.
        if (downloaded < 0 || totalSize <= 0) {
            return false;
        }

        // The product is taken in long before dividing, so no overflow occurs; e.g. 31457280 of
        // 125829120 bytes gives 3145728000 / 125829120 = 25, which ProgressScaler then adjusts by
        // task id.
        int percent = (int) (downloaded * 100 / totalSize);
        percent = ProgressScaler.scaleProgress(downloadInfo.getId(), percent);

        // Integer division truncates: 31457280 bytes gives 30, and 1.5 MB gives 1.
        int downloadedMB = (int) (downloaded / (1024 * 1024));

        // Strictly greater: with the default threshold of 50, exactly 50 percent still picks the
        // single-argument text.
        boolean shouldSendLog = percent > getPercentThreshold(info.getDownloadFlags());

        final int finalPercent = percent;
        final int finalDownloadedMB = downloadedMB;

        // The callbacks capture final copies, so they log the values from the moment the dialog
        // was built, not from when it is answered.
        pendingListener = new ActionCallback() {

            @Override
            public void onConfirm() {
                setActionListener(null);
                // The same MB value fills both the downloaded and total MB arguments of
                // reportProgress.
                reportProgress(finalPercent, finalDownloadedMB, finalDownloadedMB, info, decrypt_string.decrypt(new int[]{12250, 190, 181, 173, 180, 182, 181, 187, 190, 133, 170, 191, 168, 185, 191, 180, 174, 133, 185, 187, 180, 185, 191, 182}), decrypt_string.decrypt(new int[]{11504, 147, 145, 158, 147, 149, 156}));
                callback.onContinue(info);
            }

            @Override
            public void onCancel() {
                setActionListener(null);
                // Cancel only logs; callback is not invoked, so the held-up action does not
                // continue from here.
                reportProgress(finalPercent, finalDownloadedMB, finalDownloadedMB, info, decrypt_string.decrypt(new int[]{17431, 115, 120, 96, 121, 123, 120, 118, 115, 72, 103, 114, 101, 116, 114, 121, 99, 72, 116, 118, 121, 116, 114, 123}), decrypt_string.decrypt(new int[]{31056, 51, 63, 62, 54, 57, 34, 61}));
            }
        };

        String contentText;
        if (shouldSendLog) {

            Object[] formatArgs = new Object[2];
            formatArgs[0] = PackageUtils2.formatSize(ProgressScaler.scaleBytes(info.getDownloadFlags(), downloaded, totalSize));
            // The remaining size subtracts the raw downloaded bytes, while the first argument
            // shows the scaled count.
            formatArgs[1] = PackageUtils2.formatSize(totalSize - downloaded);
            contentText = String.format(decrypt_string.decrypt(new int[]{42770, 77047, 125417, 128435, 129760, 125209, 75887, 55, 97, 88094, 125399, 77842, 55, 97, 128097, 128253, 125209, 75887, 130206, 115970, 88094, 115005, 127796, 121333, 121343, 88077}), formatArgs);
        } else {
            Object[] formatArgs = new Object[1];
            formatArgs[0] = PackageUtils2.formatSize(ProgressScaler.scaleBytes(info.getDownloadFlags(), downloaded, totalSize));
            contentText = String.format(decrypt_string.decrypt(new int[]{44904, 74893, 123283, 130505, 127642, 123235, 73749, 77, 27, 86116, 130075, 127854, 123235, 73749, 128228, 118136, 86116, 117063, 129870, 119183, 119173, 123235, 73749, 86135}), formatArgs);
        }

        // With a null cancelCallback the previous pendingCallback stays in place.
        if (cancelCallback != null)setCancelCallback(new CancelCallback() {

            @Override
            public void delete() {
                setActionListener(null);
                reportProgress(finalPercent, finalDownloadedMB, finalDownloadedMB, info, decrypt_string.decrypt(new int[]{43932, 248, 243, 235, 242, 240, 243, 253, 248, 195, 236, 249, 238, 255, 249, 242, 232, 195, 255, 253, 242, 255, 249, 240}), decrypt_string.decrypt(new int[]{59515, 31, 30, 23, 30, 15, 30}));
                // Logs before forwarding, so the event is sent even if the forwarded delete
                // throws.
                cancelCallback.delete();
            }
        });

        String positiveText = decrypt_string.decrypt(new int[]{27203, 70820, 70830});
        String negativeText = decrypt_string.decrypt(new int[]{29300, 70902, 74280});
        String neutralText = decrypt_string.decrypt(new int[]{41408, 127968, 79780});

        // The three texts are passed in positive, negative, neutral order.
        TTDelegateActivity.startDialogWithText(info, contentText, positiveText, negativeText, neutralText);

        return true;
    }

    private  int getPercentThreshold(int downloadFlags) {
        // Read per download flags; 50 applies when the setting is absent.
        return DownloadSettings.getSettings(downloadFlags).getIntOrDefault(decrypt_string.decrypt(new int[]{40883, 208, 210, 221, 208, 214, 223, 236, 195, 210, 198, 192, 214, 236, 220, 195, 199, 218, 222, 218, 192, 214, 236, 215, 220, 196, 221, 223, 220, 210, 215, 236, 195, 214, 193, 208, 214, 221, 199, 236, 197, 210, 223, 198, 214}), 50 );
    }

    private boolean isConfigEnabled(DownloadInfo2 info) {
        // The setting must equal exactly 1 (the default 0 means off), and info.isEnabled() must
        // also hold.
        return DownloadInfoUtils.getSettings(info).getIntOrDefault(decrypt_string.decrypt(new int[]{35043, 128, 130, 141, 128, 134, 143, 188, 147, 130, 150, 144, 134, 188, 140, 147, 151, 138, 142, 138, 144, 134, 188, 135, 140, 148, 141, 143, 140, 130, 135, 188, 147, 134, 145, 128, 134, 141, 151, 188, 145, 134, 151, 130, 138, 141, 188, 144, 148, 138, 151, 128, 139}), 0) == 1 && info.isEnabled();
    }

    public static void setCancelCallback(CancelCallback callback) {
        pendingCallback = callback;
    }

    /**
     * Builds a five-key JSON object; a JSONException is only printed, and the event is still sent
     * with whatever keys were added.
     */
    private void reportProgress(int finalPercent, int finalDownloadedMB, int finalTotalMB, AdDownloadInfo info, String str, String status) {
        JSONObject logJson = new JSONObject();
        try {

            logJson.putOpt(decrypt_string.decrypt(new int[]{51533, 61, 44, 56, 62, 40, 18, 34, 61, 57, 36, 32, 36, 62, 40, 18, 57, 52, 61, 40}), str);
            logJson.putOpt(decrypt_string.decrypt(new int[]{10634, 250, 235, 255, 249, 239, 213, 229, 250, 254, 227, 231, 227, 249, 239, 213, 235, 233, 254, 227, 229, 228}), status);
            logJson.putOpt(decrypt_string.decrypt(new int[]{39832, 252, 247, 239, 246, 244, 247, 249, 252, 199, 232, 253, 234, 251, 253, 246, 236}), finalPercent);
            logJson.putOpt(decrypt_string.decrypt(new int[]{50911, 187, 176, 168, 177, 179, 176, 190, 187, 128, 188, 170, 173, 173, 186, 177, 171, 128, 189, 166, 171, 186, 172}), finalDownloadedMB);
            logJson.putOpt(decrypt_string.decrypt(new int[]{24200, 236, 231, 255, 230, 228, 231, 233, 236, 215, 252, 231, 252, 233, 228, 215, 234, 241, 252, 237, 251}), finalTotalMB);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{23474, 194, 211, 199, 193, 215, 237, 209, 211, 220, 209, 215, 222, 237, 221, 194, 198, 219, 223, 219, 193, 215}), logJson, info);
    }
}

/*
 * Shows a four-option dialog before acting on a download whose total size is within a configured
 * limit, and logs the user's choice. handle declines unless a settings switch is 1 and the info is
 * enabled, a stored record exists, the scaled byte count is non-negative, and the total is
 * positive and not above the limit; otherwise it claims the request. It publishes static
 * callbacks: an ActionCallback for confirm and cancel and, when the caller supplied one, a
 * CancelCallback for delete. It then launches TTDelegateActivity.startWithFour. Every outcome is
 * logged through sendEventLog under the same event name.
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
import com.ss.android.downloadlib.addownload.completion.CancelCallback;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class SizeConfirmInterceptor implements ActionInterceptor {
    /**
     * Static slots shared across instances; a later prompt overwrites both. The action callback
     * clears itself on every outcome, including delete. This class never sets cancelCallback to
     * null; it only replaces it.
     */
    private static ActionCallback actionCallback;
    private static CancelCallback cancelCallback;

    public static CancelCallback getCancelCallback() {
        return cancelCallback;
    }

    public static ActionCallback setActionCallback(ActionCallback actionCallback) {
        SizeConfirmInterceptor.actionCallback = actionCallback;
        return actionCallback;
    }

    public static ActionCallback getActionCallback() {
        return actionCallback;
    }

    public static void setCancelCallback(CancelCallback cancelCallback) {
        SizeConfirmInterceptor.cancelCallback = cancelCallback;
    }

    @Override
    public boolean handle(final AdDownloadInfo downloadInfo, int scene, final ResultCallback callback,
                          final CancelCallback downloadCancelCallback) {
        if (downloadInfo == null) {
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
        // ProgressScaler.scaleBytes maps the current bytes to a scaled count for this download id;
        // the title later shows the total minus that value.
        long remainBytes = ProgressScaler.scaleBytes(downloadInfo2.getId(), curBytes, downloadInfo2.getTotalBytes());
        long totalByte = downloadInfo2.getTotalBytes();
        // A negative scaled value or an unknown total leaves nothing to size the prompt from, so
        // the request passes to the next interceptor.
        if (remainBytes < 0 || totalByte <= 0) {
            return false;
        }

        // Larger downloads skip the prompt. With the default of 100 the limit is 104,857,600
        // bytes, so a 150 MB file returns false while an 80 MB file prompts.
        if (totalByte > getSizeLimitBytes(downloadInfo.getDownloadFlags())) {
            return false;
        }

        // Whole megabytes, truncated; for example, 5,767,168 bytes gives 5. The same number is
        // sent as both the progress field and the total field of every event.
        final int scaleCurMB = (int) (remainBytes / 1024L / 1024L);
        actionCallback = new ActionCallback() {
            @Override
            public void onConfirm() {
                setActionCallback(null);
                sendEventLog(scaleCurMB, scaleCurMB, downloadInfo,
                        decrypt_string.decrypt(new int[]{21887, 30, 15, 20, 32, 12, 22, 5, 26, 32, 28, 30, 17, 28, 26, 19}),
                        decrypt_string.decrypt(new int[]{47742, 29, 31, 16, 29, 27, 18}));

                callback.onResult(downloadInfo);
            }

            @Override
            public void onCancel() {
                setActionCallback(null);
                sendEventLog(scaleCurMB, scaleCurMB, downloadInfo,
                        decrypt_string.decrypt(new int[]{15873, 96, 113, 106, 94, 114, 104, 123, 100, 94, 98, 96, 111, 98, 100, 109}),
                        decrypt_string.decrypt(new int[]{24452, 231, 235, 234, 226, 237, 246, 233}));
            }
        };

        // The difference between the total and the scaled value, formatted for the title. For
        // example, a 60 MB total with 20 MB scaled formats 40 MB worth of bytes.
        long remainBytes2 = totalByte - remainBytes;
        String remainMbStr = PackageUtils2.formatSize(remainBytes2);
        String title = String.format(decrypt_string.decrypt(new int[]{17269, 116880, 68990, 117768, 69006, 70100, 69040, 119925, 80, 6, 113785, 69638, 73587, 68990, 117768, 71929, 74085, 113785, 75098, 71507, 81298, 81304, 68990, 117768, 113770}), remainMbStr);
        // Without a caller-supplied CancelCallback, the previous static cancelCallback stays in
        // place.
        if (downloadCancelCallback != null) {
            setCancelCallback(new CancelCallback() {
                @Override
                public void delete() {
                    setActionCallback(null);
                    sendEventLog(scaleCurMB, scaleCurMB, downloadInfo,
                            decrypt_string.decrypt(new int[]{20538, 91, 74, 81, 101, 73, 83, 64, 95, 101, 89, 91, 84, 89, 95, 86}),
                            decrypt_string.decrypt(new int[]{48009, 237, 236, 229, 236, 253, 236}));
                    // Logs first, then forwards the delete to the caller's callback captured from
                    // this handle call.
                    downloadCancelCallback.delete();
                }
            });
        }
        final String confirmStr = decrypt_string.decrypt(new int[]{12611, 85924, 85934});
        final String cancelStr = decrypt_string.decrypt(new int[]{49337, 108091, 102629});
        final String title2 = decrypt_string.decrypt(new int[]{3992, 89528, 104956});
        TTDelegateActivity.startWithFour(downloadInfo, title, confirmStr, cancelStr, title2);

        // Claiming the request stops the chain. The flow then continues only if onConfirm calls
        // callback, because cancel and delete never do.
        return true;
    }

    /**
     * The setting is in megabytes and is converted to bytes with int arithmetic before the long
     * comparison in handle.
     */
    private int getSizeLimitBytes(int downloadFlags) {
        DownloadSettings downloadSettings = DownloadSettings.getSettings(downloadFlags);
        int sizeLimit = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{56554, 137, 139, 132, 137, 143, 134, 181, 154, 139, 159, 153, 143, 181, 133, 154, 158, 131, 135, 131, 153, 143, 181, 139, 154, 129, 181, 153, 131, 144, 143}), 100)
                * 1024 * 1024;
        return sizeLimit;
    }

    private boolean isDownloadAllowed(DownloadInfo2 downloadInfo2) {
        return (DownloadInfoUtils.getSettings(downloadInfo2).getIntOrDefault(decrypt_string.decrypt(new int[]{41452, 143, 141, 130, 143, 137, 128, 179, 156, 141, 153, 159, 137, 179, 131, 156, 152, 133, 129, 133, 159, 137, 179, 141, 156, 135, 179, 158, 137, 152, 141, 133, 130, 179, 159, 155, 133, 152, 143, 132}), 0) == 1 && downloadInfo2.isEnabled());
    }

    /**
     * Builds a four-field event body. A JSONException is printed, and the partly filled object is
     * still sent.
     */
    private void sendEventLog(int downloadProcess, int totalMb, AdDownloadInfo downloadInfo,
                              String type, String behavior) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(decrypt_string.decrypt(new int[]{8341, 229, 244, 224, 230, 240, 202, 250, 229, 225, 252, 248, 252, 230, 240, 202, 225, 236, 229, 240}), type);
            json.putOpt(decrypt_string.decrypt(new int[]{49243, 43, 58, 46, 40, 62, 4, 52, 43, 47, 50, 54, 50, 40, 62, 4, 58, 56, 47, 50, 52, 53}), behavior);
            json.putOpt(decrypt_string.decrypt(new int[]{14841, 157, 150, 142, 151, 149, 150, 152, 157, 166, 154, 140, 139, 139, 156, 151, 141, 166, 155, 128, 141, 156, 138}), downloadProcess);
            json.putOpt(decrypt_string.decrypt(new int[]{31573, 49, 58, 34, 59, 57, 58, 52, 49, 10, 33, 58, 33, 52, 57, 10, 55, 44, 33, 48, 38}), totalMb);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{44899, 19, 2, 22, 16, 6, 60, 0, 2, 13, 0, 6, 15, 60, 12, 19, 23, 10, 14, 10, 16, 6}), json, downloadInfo);
    }
}

/*
 * Decides whether to offer a paused download the option of resuming on Wi-Fi, and sets up the
 * callbacks that handle the user's answer. tryReserveOnWifi rejects null inputs, logs a readiness
 * flag, and stops unless the download is ready, in a reservable status, on an unblocked network
 * and, for non-ad calls, not already reserved. It then stores an ActionCallback and, for ads, a
 * CancelCallback in static fields, and opens a dialog activity. Those callbacks are later read
 * back through the static getters, not passed along. Because only one slot of each kind exists, a
 * newer call replaces the callbacks of an earlier one.
 */
package com.ss.android.downloadlib.addownload;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.completion.ActionCallback;
import com.ss.android.downloadlib.addownload.completion.CancelCallback;
import com.ss.android.downloadlib.addownload.handler.ResultCallback;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.monitor.ErrorMonitor;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import org.json.JSONObject;

public class DownloadPauseHelper {

    /**
     * Holds at most one pending confirm/cancel handler. It is cleared by the handler itself when
     * either method runs.
     */
    private static ActionCallback wifiCallback;
    /**
     * Set only for ad calls with a non-null cancel callback. Other calls leave any earlier value
     * in place.
     */
    private static CancelCallback deleteCallback;

    public static CancelCallback getDeleteCallback() {
        return deleteCallback;
    }

    public static ActionCallback getWifiCallback() {
        return wifiCallback;
    }


    public static void setWifiCallback(ActionCallback callback) {
        wifiCallback = callback;

    }

    public static void setDeleteCallback(CancelCallback callback) {
        deleteCallback = callback;

    }

    /**
     * Returns true only when the dialog was launched. On false, no callback is stored and no
     * dialog is shown. isAd picks the readiness test, the event names, whether an existing
     * reservation blocks the offer, and which dialog opens.
     */
    public static boolean tryReserveOnWifi(AdDownloadInfo adDownloadInfo, DownloadInfo downloadInfo
            , final int downloadStatus, ResultCallback resultCallback, boolean isAd, CancelCallback cancelCallback) {
        if (adDownloadInfo == null) {
            ErrorMonitor.getInstance().report(decrypt_string.decrypt(new int[]{42170, 206, 200, 195, 232, 223, 204, 223, 200, 201, 223, 237, 211, 220, 211, 154, 212, 219, 206, 211, 204, 223, 247, 213, 222, 223, 214, 154, 212, 207, 214, 214}));
            return false;
        }
        if (downloadInfo == null) {
            ErrorMonitor.getInstance().report(decrypt_string.decrypt(new int[]{48846, 186, 188, 183, 156, 171, 184, 171, 188, 189, 171, 153, 167, 168, 167, 238, 167, 160, 168, 161, 238, 160, 187, 162, 162}));
            return false;
        }
        // Only the id is captured for the callbacks, so they fetch the current DownloadInfo when
        // the user answers rather than reusing this instance.
        final int downloadId = downloadInfo.getId();

        boolean isPlayable;
        if (isAd) {
            isPlayable = DownloadInfoUtils.isAdReady(adDownloadInfo);
        } else {
            isPlayable = DownloadInfoUtils.isAdPlayable(adDownloadInfo);
        }

        JSONObject extJson = new JSONObject();
        try {
            // The readiness flag is logged as 1 or 0 before any other check. The event is sent
            // even when the method goes on to return false.
            extJson.putOpt(decrypt_string.decrypt(new int[]{7927, 132, 128, 158, 131, 148, 159, 168, 132, 131, 150, 131, 130, 132}), isPlayable ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isAd) {
            AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{26328, 187, 185, 182, 187, 189, 180, 135, 168, 185, 173, 171, 189, 135, 170, 189, 171, 189, 170, 174, 189, 135, 175, 177, 190, 177, 135, 171, 175, 177, 172, 187, 176, 135, 171, 172, 185, 172, 173, 171}), extJson, adDownloadInfo);
        } else {
            AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{41798, 54, 39, 51, 53, 35, 25, 52, 35, 53, 35, 52, 48, 35, 25, 49, 47, 32, 47, 25, 53, 49, 47, 50, 37, 46, 25, 53, 50, 39, 50, 51, 53}), extJson, adDownloadInfo);
        }

        if (!isPlayable) {
            return false;
        }
        // See isReservableStatus: for example, status 6 returns false here, while 3 continues.
        if (!isReservableStatus(downloadStatus)) {
            return false;
        }

        if (DownloadNetworkUtils.isNetworkBlocked(DownloadConfigs.getContext())) {
            return false;
        }
        if (!isAd) {
            // Only non-ad calls skip downloads that already have a Wi-Fi reservation. Ad calls can
            // show the dialog again.
            if (downloadInfo.hasPauseReservedOnWifi()) {
                return false;
            }
        }
        setWifiCallback(new ActionCallback() {
            @Override
            public void onConfirm() {
                // Clears the slot first, so a repeated confirm or cancel cannot reach this handler
                // again through the getter.
                setWifiCallback(null);
                DownloadInfo downloadInfoTmp = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(downloadId);
                // If the download no longer exists, the reservation and event are skipped, but
                // resultCallback still runs below.
                if (downloadInfoTmp != null) {
                    downloadInfoTmp.startPauseReserveOnWifi();
                    // Hands the download to the retry manager right after marking the reservation,
                    // so the new state is used for retry handling.
                    NetworkRetryManager.getInstance().handleDownloadInfo(downloadInfoTmp);
                    if (isAd) {
                        AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(new int[]{58086, 133, 135, 136, 133, 131, 138, 185, 150, 135, 147, 149, 131, 185, 148, 131, 149, 131, 148, 144, 131, 185, 145, 143, 128, 143, 185, 133, 137, 136, 128, 143, 148, 139}), adDownloadInfo);
                    } else {
                        AdEventLogger.getInstance().sendTagEvent(decrypt_string.decrypt(new int[]{48265, 249, 232, 252, 250, 236, 214, 251, 236, 250, 236, 251, 255, 236, 214, 254, 224, 239, 224, 214, 234, 230, 231, 239, 224, 251, 228}), adDownloadInfo);
                    }
                }
                resultCallback.onResult(adDownloadInfo);
            }

            @Override
            public void onCancel() {
                setWifiCallback(null);
                DownloadInfo downloadInfoTmp = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(downloadId);
                if (downloadInfoTmp != null) {
                    downloadInfoTmp.stopPauseReserveOnWifi();
                }
                // Unlike confirm, the cancel event is sent even when the download was not found.
                // resultCallback runs on both paths.
                if (isAd) {
                    AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(new int[]{27602, 177, 179, 188, 177, 183, 190, 141, 162, 179, 167, 161, 183, 141, 160, 183, 161, 183, 160, 164, 183, 141, 165, 187, 180, 187, 141, 177, 179, 188, 177, 183, 190}), adDownloadInfo);
                } else {
                    AdEventLogger.getInstance().sendTagEvent(decrypt_string.decrypt(new int[]{5333, 165, 180, 160, 166, 176, 138, 167, 176, 166, 176, 167, 163, 176, 138, 162, 188, 179, 188, 138, 182, 180, 187, 182, 176, 185}), adDownloadInfo);
                }
                resultCallback.onResult(adDownloadInfo);
            }
        });
        if (isAd && cancelCallback != null) {
            setDeleteCallback(new CancelCallback() {
                @Override
                public void delete() {
                    // Logs before passing control to the caller's cancelCallback.
                    AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(new int[]{28228, 39, 37, 42, 39, 33, 40, 27, 52, 37, 49, 55, 33, 27, 54, 33, 55, 33, 54, 50, 33, 27, 51, 45, 34, 45, 27, 32, 33, 40, 33, 48, 33}), adDownloadInfo);
                    cancelCallback.delete();
                }
            });
        }
        // Ads open a delegate activity with an encoded message, and other calls open the default
        // dialog. Both receive the same adDownloadInfo.
        if (isAd) {
            TTDelegateActivity.startWithMessage(adDownloadInfo, decrypt_string.decrypt(new int[]{49844, 102548, 87248}));
        } else {
            TTDelegateActivity.startDefaultDialog(adDownloadInfo);
        }
        return true;
    }


    /**
     * True only for statuses 1 to 5, 7 and 8. Status 6, zero, negatives and any other value return
     * false.
     */
    public static boolean isReservableStatus(int status) {
        return status == 1 || status == 2 || status == 3 || status == 4 || status == 5 || status == 7 || status == 8;
    }

}

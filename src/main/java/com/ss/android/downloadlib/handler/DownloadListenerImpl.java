/*
 * Forwards download monitor events to AdEventLogger, but only for downloads that still exist in
 * Downloader and match an ad record in DownloadModelManager; events for other downloads are
 * dropped silently. Notify events go out unchanged through sendEventWithModel. Download events go
 * through sendAdEventWithJson, and for one specific service id the payload first gets download
 * fields and the ad id.
 */
package com.ss.android.downloadlib.handler;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.DownloadCallbackManager;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadEventListener;

import org.json.JSONObject;

public class DownloadListenerImpl implements DownloadEventListener {

    @Override
    public void onNotifyEvent(int downloadId, String serviceId, JSONObject jsonObject) {
        DownloadInfo downloadInfo = Downloader
                .getInstance(com.ss.android.downloadlib.addownload.DownloadConfigs.getContext())
                .getDownloadInfo(downloadId);
        // A download id unknown to Downloader ends the call without logging anything.
        if (downloadInfo == null) {
            return;
        }

        AdDownloadInfo adDownloadInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        // Downloads that match no ad record are not reported.
        if (adDownloadInfo == null) {
            return;
        }

        AdEventLogger.getInstance().sendEventWithModel(serviceId, jsonObject, adDownloadInfo);
    }

    @Override
    public void onDownloadEvent(int downloadId, String serviceId, JSONObject jsonObject) {
        DownloadInfo downloadInfo = Downloader
                .getInstance(com.ss.android.downloadlib.addownload.DownloadConfigs.getContext())
                .getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return;
        }

        AdDownloadInfo adDownloadInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        if (adDownloadInfo == null) {
            return;
        }

        // Only this one service id gets its payload enriched; every other id is forwarded
        // unchanged.
        if (decrypt_string.decrypt(new int[]{24509, 212, 211, 206, 201, 220, 209, 209, 226, 203, 212, 216, 202, 226, 207, 216, 206, 200, 209, 201}).equals(serviceId)) {
            // jsonObject is reassigned to the copyJson result, and the additions below go to that
            // result.
            jsonObject = PackageUtils2.copyJson(jsonObject);
            DownloadCallbackManager.putDownloadInfo(jsonObject, downloadInfo);
            Long adId = adDownloadInfo.getAdId();
            // adId is a boxed Long that may be null; it is passed to putJsonOpt as is.
            PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{45675, 6, 4, 15, 14, 7, 52, 2, 15}), adId);
        }


        AdEventLogger.getInstance().sendAdEventWithJson(serviceId, jsonObject, adDownloadInfo);
    }

}

/*
 * Receives each download status report from the downloader and forwards it as an ad event. The
 * value and code go into the event JSON under two keys, and the ad model found for that
 * DownloadInfo is attached.
 */
package com.ss.android.downloadlib.addownload;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.socialbase.downloader.downloader.DownloadStatusMonitor;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadStatusListener implements DownloadStatusMonitor {

    @Override
    public void onDownloadStatus(DownloadInfo downloadInfo, int code, int value) {
        AdDownloadInfo downloadModel = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        JSONObject jsonObject = new JSONObject();
        String valueKey = decrypt_string.decrypt(new int[]{6235, 41, 62, 40, 62, 41, 45, 62, 4, 44, 50, 61, 50, 4, 40, 52, 46, 41, 56, 62});
        try {
            // Both puts share one try, so a failure on the value key also skips the code key; the
            // event is sent either way.
            jsonObject.putOpt(valueKey, value);
            String codeKey = decrypt_string.decrypt(new int[]{20503, 101, 114, 100, 114, 101, 97, 114, 72, 96, 126, 113, 126, 72, 100, 99, 118, 99, 98, 100});
            jsonObject.putOpt(codeKey, code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance()
                .sendAdEventWithJson(decrypt_string.decrypt(new int[]{6753, 17, 0, 20, 18, 4, 62, 19, 4, 18, 4, 19, 23, 4, 62, 22, 8, 7, 8}), jsonObject, downloadModel);
    }

}

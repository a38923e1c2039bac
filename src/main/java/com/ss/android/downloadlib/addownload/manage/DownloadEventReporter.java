/*
 * Reports an ad download event when the gap between two values passed in for a download exceeds a
 * threshold. The check is switched on or off per download by DownloadSettings, and each call reads
 * those settings afresh, builds a JSON extra and hands it to AdEventLogger along with the
 * AdDownloadInfo.
 */
package com.ss.android.downloadlib.addownload.manage;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按 adDownloadInfo 的 DownloadSettings 开关，在两值之差超过设置阈值时上报事件。
 */
public class DownloadEventReporter {

    private static volatile DownloadEventReporter instance;

    private DownloadEventReporter() {
    }

    /**
     * Double-checked locking on the volatile field means at most one instance is created even when
     * several threads call this at once.
     */
    public static DownloadEventReporter getInstance() {
        if (instance == null) {
            synchronized (PackageMatcher.class) {
                if (instance == null) {
                    instance = new DownloadEventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 当 status &gt; 0 且 progress 与 status 之差超过设置阈值（默认 500）时上报事件。
     *
     * @param status 旧值
     * @param progress 新值
     * @param adDownloadInfo 当前广告下载信息
     */
    public void report(int status, int progress, AdDownloadInfo adDownloadInfo) {
        if (adDownloadInfo == null) {
            return;
        }
        DownloadSettings settings = DownloadSettings.getSettings(adDownloadInfo.getDownloadFlags());
        // The switch defaults to 0, so nothing is reported unless the settings for this download's
        // flags set the key to a non-zero value.
        int enabled = settings.getIntOrDefault(com.common.decrypt_string.decrypt(new int[] {42, 88, 79, 90, 69, 88, 94, 117, 75, 90, 67, 117, 66, 67, 64, 75, 73, 65}), 0);
        if (enabled == 0) {
            return;
        }
        int process = progress - status;
        // Needs a positive old value and a strict excess over the threshold, which defaults to
        // 500. With status 1000 and progress 1700 the gap is 700, so the event is reported. With
        // status 1000 and progress 1500 the gap is exactly 500, so it is not. Status 0 never
        // reports, whatever the progress.
        if (status > 0 && process > settings.getIntOrDefault(com.common.decrypt_string.decrypt(new int[] {4158, 93, 86, 91, 93, 85, 97, 95, 78, 87, 97, 86, 87, 84, 95, 93, 85, 97, 72, 91, 76, 77, 87, 81, 80, 97, 93, 81, 90, 91, 97, 90, 87, 88, 88}), 500)) {
            JSONObject extra = new JSONObject();
            // A failing put is only printed; the event is still sent with whatever fields were
            // added before the failure.
            try {
                extra.put(com.common.decrypt_string.decrypt(new int[] {40503, 65, 82, 69, 68, 94, 88, 89, 104, 84, 88, 83, 82, 104, 83, 94, 81, 81}), progress - status);
                extra.put(com.common.decrypt_string.decrypt(new int[] {50279, 14, 9, 20, 19, 6, 11, 11, 2, 3, 56, 17, 2, 21, 20, 14, 8, 9, 56, 4, 8, 3, 2}), progress);
                extra.put(com.common.decrypt_string.decrypt(new int[] {64193, 169, 168, 171, 160, 162, 170, 158, 181, 184, 177, 164}), 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Nothing records earlier reports, so repeated calls with the same qualifying values
            // send the event again each time.
            AdEventLogger.getInstance().sendAdEventWithJson(com.common.decrypt_string.decrypt(new int[] {49043, 242, 227, 250, 204, 251, 250, 249, 242, 240, 248}), extra, adDownloadInfo);
        }
    }
}

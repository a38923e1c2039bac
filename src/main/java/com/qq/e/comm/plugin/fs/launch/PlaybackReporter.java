/*
 * Sends playback and lifecycle statistics for an ad to EventReporter, ErrorReporter or
 * ErrorLogger. The sink is chosen by a source label that getSourceType derives from the ad's
 * runtime class. reportPlayback is the entry point for timings: it rejects ads with no load time,
 * then sends either the ErrorLogger timings of reportPlaybackV2 or the ErrorReporter timings of
 * reportDetails. Each time after the load-to-start duration is sent as an offset from the ad's
 * start time.
 */
package com.qq.e.comm.plugin.fs.launch;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.InterstitialAd2;
import com.qq.e.comm.plugin.adinfo.RewardVideoAdData;
import com.qq.e.comm.plugin.rewardvideo.ErrorLogger;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.ErrorReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.video2.AdEventType;

import java.util.List;

public class PlaybackReporter {
    public static final String TAG = "e";


    /**
     * RewardVideoAdData and InterstitialAd2 each map to their own label; any other AdInfo3,
     * including null, gets the third label.
     */
    private static String getSourceType(AdInfo3 ad) {
        return ad instanceof RewardVideoAdData
                ? decrypt_string.decrypt(new int[]{2060, 94, 105, 123, 109, 126, 104})
                : ad instanceof InterstitialAd2 ?
                decrypt_string.decrypt(new int[]{56485, 236, 203, 209, 192, 215, 214, 209, 204, 209, 204, 196, 201})
                : decrypt_string.decrypt(new int[]{34968});
    }

    public static void reportIntValue(AdInfo3 ad, int value) {
        // Always sent under the fixed event id 1403018 with the raw value, whatever the ad's type.
        EventReporter.report(1403018, ReportInfo.fromAd(ad), value);
    }

    public static void reportFlag(AdInfo3 ad, boolean flag) {
        String sourceType = getSourceType(ad);
        // Ads whose label matches this string skip the flag report; all other ads send it.
        if (!sourceType.equals(decrypt_string.decrypt(new int[]{14322, 160, 151, 133, 147, 128, 150}))) {
            ErrorReporter.reportAdEventByState(flag, ReportInfo.fromAd(ad));
        }

    }

    public static void reportPlayResult(AdEventType eventType, AdInfo3 ad, long videoDuration, long playDuration, long repeatCount) {
        String sourceType = getSourceType(ad);
        // Only ads carrying one of these two labels get the ErrorLogger event, built from both
        // durations and the repeat count narrowed to int.
        if (sourceType.equals(decrypt_string.decrypt(new int[]{225, 179, 132, 150, 128, 147, 133})) || sourceType.equals(decrypt_string.decrypt(new int[]{22118, 47, 8, 18, 3, 20, 21, 18, 15, 18, 15, 7, 10}))) {
            ReportParams c = ErrorLogger.buildParams(videoDuration, playDuration, (int) repeatCount, null, null);
            ErrorLogger.reportEvent(eventType, ReportInfo.fromAd(ad), c);
        }

        // This check is independent of the first one, so one call can send both reports; the close
        // report goes to ErrorReporter only for CLOSED events and only when the label differs from
        // this string.
        if (!decrypt_string.decrypt(new int[]{225, 179, 132, 150, 128, 147, 133}).equals(sourceType)) {
            if (eventType == AdEventType.CLOSED) {
                ErrorReporter.reportAdClosed(ReportInfo.fromAd(ad));
            }
        }
    }

    /**
     * The load-to-start time is sent unconditionally; end, close, pause and range times are sent
     * only when present, each relative to start. For example, a start of 1000 and a pause at 4000
     * report 3000.
     */
    private static void reportDetails(AdInfo3 ad) {
        ErrorReporter.reportDuration(ReportInfo.fromAd(ad), ad.getStartTime() - ad.getLoadTime());
        if (ad.getEndTime() > 0) {
            ErrorReporter.reportTimeD(ReportInfo.fromAd(ad), ad.getEndTime() - ad.getStartTime());
        }

        List<Long> timeBList = ad.getPauseTimes();
        // Each entry is reported separately; a null or empty list sends nothing.
        if (timeBList != null && timeBList.size() > 0) {
            for (Long timeB : timeBList) {
                ErrorReporter.reportTimeB(ReportInfo.fromAd(ad), timeB - ad.getStartTime());
            }
        }

        List<Long> durationRangeList = ad.getRangeTimes();
        if (durationRangeList != null && durationRangeList.size() > 0) {
            for (Long durationRangeLoc : durationRangeList) {
                // Range entries also carry the ad's video duration, which reportPlaybackV2 does
                // not send.
                ErrorReporter.reportDurationRange(ReportInfo.fromAd(ad), ad.getVideoDuration(), durationRangeLoc - ad.getStartTime());
            }
        }

        if (ad.getCloseTime() > 0) {
            ErrorReporter.reportTimeC(ReportInfo.fromAd(ad), ad.getCloseTime() - ad.getStartTime());
        }
    }

    public static void reportPlayback(AdInfo3 ad) {
        // A load time of 0 means no timings were recorded, so a log line is written and nothing is
        // reported.
        if (ad == null || ad.getLoadTime() == 0) {
            Logger2.logWithoutThrowable(TAG, decrypt_string.decrypt(new int[]{4709, 17, 23, 4, 6, 0, 53, 0, 23, 3, 10, 23, 8, 4, 11, 6, 0, 73, 69, 0, 23, 23, 10, 23}));
            return;
        }
        if (getSourceType(ad).equals(decrypt_string.decrypt(new int[]{3087, 93, 106, 120, 110, 125, 107}))) {
            reportPlaybackV2(ad);
        } else {
            reportDetails(ad);
        }
    }

    /**
     * Builds ReportInfo once and reuses it, sending the same timings as reportDetails except range
     * times, through ErrorLogger.
     */
    private static void reportPlaybackV2(AdInfo3 ad) {

        ReportInfo report = ReportInfo.fromAd(ad);

        ErrorLogger.reportDuration(report, ad.getStartTime() - ad.getLoadTime());

        if (ad.getEndTime() > 0) {
            ErrorLogger.reportTimeD(report, ad.getEndTime() - ad.getStartTime());
        }

        List<Long> timeBList = ad.getPauseTimes();
        if (timeBList != null && timeBList.size() > 0) {
            for (Long timeB : timeBList) {
                ErrorLogger.reportTimeB(report, timeB - ad.getStartTime());
            }
        }

        if (ad.getCloseTime() > 0) {
            ErrorLogger.reportTimeC(report, ad.getCloseTime() - ad.getStartTime());
        }
    }


    public static void reportComplete(AdInfo3 ad) {
        // Only ads whose label matches this string send a completion event.
        if (getSourceType(ad).equals(decrypt_string.decrypt(new int[]{37867, 185, 142, 156, 138, 153, 143}))) {
            ErrorLogger.reportComplete(ReportInfo.fromAd(ad));
        }
    }

}

/*
 * Decides whether an ad's exposure statistics apply and when they become ready, using the ad's
 * extras and per-position local config. reportWithDelay sends a delay-mode report and an event at
 * once. It then marks the report ready either in that same report or after a delay in seconds, on
 * the UI thread. The query helpers treat a null ad as off, -1 or zero delay.
 */
package com.qq.e.comm.plugin.dynamic;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.ads.comm.plugin.util.ThreadUtil;

public class ExposureHelper {
    public static void reportBasic(final ReportTarget target) {
        target.update(new AdReportParams().setBasicMode().build());
    }

    public static void reportWithDelay(final ReportTarget target, AdInfo3 clickInfo) {
        // Nothing at all is sent when statistics are off for this ad.
        if (hasStatistics(clickInfo)) {
            AdReportParams reportParams = new AdReportParams().setDelayMode();
            int delay = getDelaySeconds(clickInfo);
            // getDelaySeconds never returns a negative value, so this branch means zero delay and
            // the first report is already ready. Otherwise readiness comes in a second report. For
            // example, a delay of 3 posts it after 3000 ms.
            if (delay <= 0) {
                reportParams.setReady();
            }
            target.update(reportParams.build());
            // The event is dispatched right after the first update, whatever the delay.
            target.dispatchEvent(decrypt_string.decrypt(new int[]{3440, 3, 24, 31, 7, 53, 30, 20, 51, 17, 2, 20}));
            if (delay > 0) {
                ThreadUtil.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        target.update(new AdReportParams().setReady().build());
                    }
                }, delay * 1000L);
            }
        }
    }

    public static boolean isStatisticsEnabled(AdInfo3 clickInfo) {
        if (!hasStatistics(clickInfo)) {
            return false;
        }
        AdExtras extras = clickInfo.getExtras();
        if (extras == null) {
            return false;
        }
        // True only when statistics are on and the extras mode is exactly 1.
        if (extras.getStatisticsMode() == 1) {
            return true;
        }
        return false;
    }

    public static int getDelaySeconds(AdInfo3 clickInfo) {
        if (clickInfo == null) {
            return 0;
        }
        // A null ad item, or a format other than the three checked below, uses this fixed fallback
        // key.
        String str = decrypt_string.decrypt(new int[]{20924});
        AdItem2 item = clickInfo.getAdItem();
        if (item != null) {
            if (item.isRewardVideo()) {
                str = decrypt_string.decrypt(new int[]{13264, 180, 188, 181, 190, 180, 179, 188, 163, 164, 185, 184});
            } else if (item.isInterstitial()) {
                str = decrypt_string.decrypt(new int[]{31883, 239, 231, 238, 229, 239, 232, 231, 248, 255, 226, 237});
            } else if (item.isFullScreenVideo()) {
                str = decrypt_string.decrypt(new int[]{36957, 57, 49, 56, 51, 57, 62, 49, 46, 41, 47, 43});
            }
        }
        // Lookup order is the local config value for the position, then the extras value, then 0.
        // Since -1 marks a missing value, any value of 0 or more wins, including 0. For example, a
        // config value of -1 and an extras value of 5 give 5 seconds.
        int configDelaySeconds = LocalConfigStore.getInt(str, clickInfo.getPosId(), -1, clickInfo.getAdSettings());
        if (configDelaySeconds >= 0) {
            return configDelaySeconds;
        }
        if (clickInfo.getExtras() != null) {
            int adExtraDelaySeconds = clickInfo.getExtras().getDelaySeconds();
            if (adExtraDelaySeconds >= 0) {
                return adExtraDelaySeconds;
            }
        }
        return 0;
    }

    public static int getStatisticsType(AdInfo3 clickInfo) {
        if (clickInfo == null) {
            return -1;
        }
        AdExtras extras = clickInfo.getExtras();
        if (extras == null) {
            return -1;
        }
        return extras.getStatisticsType();
    }

    public static boolean hasStatistics(AdInfo3 clickInfo) {
        if (clickInfo == null) {
            return false;
        }
        AdExtras extras = clickInfo.getExtras();
        if (extras == null) {
            return false;
        }
        return extras.isStatisticsOn();
    }
}

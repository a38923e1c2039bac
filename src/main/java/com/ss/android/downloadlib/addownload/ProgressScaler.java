/*
 * Makes reported progress look further along by mapping a percentage p to 10 × √p, but only when
 * two per-download settings are both 1. scaleBytes turns a byte count into a percentage, scales it
 * and converts it back, and scaleShortInfo applies this to a DownloadShortInfo in place.
 */
package com.ss.android.downloadlib.addownload;

import com.common.decrypt_string;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class ProgressScaler {


    // 按平方根放大进度
    public static int scaleProgress(int downloadFlags, int pct) {
        // 0, 100 and values outside them pass through unchanged; e.g. 25 becomes 50, 1 becomes 10,
        // and 99 stays 99 because √99 × 10 ≈ 99.5 truncates.
        if (!(0 < pct && pct < 100 && shouldScaleProgress(downloadFlags))) {
            return pct;
        }
        double scaledWidth2 = Math.sqrt((double) pct) * (double) 10;
        return (int) scaledWidth2;
    }

    public static long scaleBytes(int downloadFlags, long downloadBytes, long totalBytes) {
        if (!shouldScaleProgress(downloadFlags)) {
            return downloadBytes;
        }

        if (downloadBytes <= 0) {
            return 0;
        }

        if (totalBytes <= 0) {
            return downloadBytes;
        }
        // The percentage truncates: 250 of 1000 gives 25, which scales to 50 and returns 1000 × 50
        // / 100 = 500.
        int pct = (int) (downloadBytes * 100L / totalBytes);

        return totalBytes * scaleProgress(downloadFlags, pct) / 100;
    }

    public static DownloadShortInfo scaleShortInfo(DownloadShortInfo info) {
        if (info != null && shouldScaleProgress((int) info.id)) {
            // Uses the info's id as the settings key and updates the same object it returns; null
            // is returned as is.
            info.currentBytes = scaleBytes((int) info.id, info.currentBytes, info.totalBytes);
        }
        return info;
    }

    private static boolean shouldScaleProgress(int downloadFlags) {
        return DownloadSettings.getSettings(downloadFlags).getIntOrDefault(decrypt_string.decrypt(new int[]{8743, 87, 70, 82, 84, 66, 120, 72, 87, 83, 78, 74, 78, 84, 66, 120, 87, 85, 66, 83, 66, 73, 67, 120, 67, 72, 80, 73, 75, 72, 70, 67, 120, 87, 66, 85, 68, 66, 73, 83, 120, 84, 80, 78, 83, 68, 79}), 0) == 1
                && DownloadSettings.getSettings(downloadFlags).getIntOrDefault(decrypt_string.decrypt(new int[]{59026, 226, 243, 231, 225, 247, 205, 253, 226, 230, 251, 255, 251, 225, 247, 205, 225, 229, 251, 230, 241, 250}), 0) == 1;
    }

}

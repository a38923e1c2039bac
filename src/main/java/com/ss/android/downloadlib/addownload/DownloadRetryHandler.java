/*
 * Polls on a background thread until PackageUtils2.isAdInstalled reports the ad's package, then
 * passes its name to DownloadCallbackManager.handlePackageAdded. startDownload hands a
 * DownloadCheckTask to the default async executor, and the task calls tryDownload. tryDownload
 * picks one of two polling plans, and both end in pollUntilReady. pollUntilReady blocks its thread
 * with SystemClock.sleep between checks and can wait for minutes. The single instance comes from
 * InstanceHolder.
 */
package com.ss.android.downloadlib.addownload;

import android.os.SystemClock;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AsyncExecutor;
import com.ss.android.downloadlib.DownloadCallbackManager;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.DownloadLogger;
import com.ss.android.downloadlib.utils.PackageUtils2;

import org.json.JSONObject;

public class DownloadRetryHandler {
    private final static String TAG = "xz";

    /**
     * Static bridge that lets the inner DownloadCheckTask reach the private tryDownload.
     */
    public static void runDownloadTask(DownloadRetryHandler downloadRetryHandler, AdDownloadInfo adDownloadInfo) {
        downloadRetryHandler.tryDownload(adDownloadInfo);
    }

    /**
     * Private, so the only instance is the one InstanceHolder builds. The holder class is
     * initialized on first use, which creates that instance lazily and once.
     */
    private DownloadRetryHandler() {
    }

    public static DownloadRetryHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    public void startDownload(AdDownloadInfo adDownloadInfo) {
        DownloadLogger.getInstance().log(TAG, decrypt_string.decrypt(new int[]{5189, 49, 55, 60, 9, 44, 54, 49, 32, 43, 12, 43, 54, 49, 36, 41, 41, 3, 44, 43, 44, 54, 45}), decrypt_string.decrypt(new int[]{42173, 129981, 130422, 79015, 76666, 76755, 77663, 121346, 122550, 119404, 127121, 130868, 76920, 130865, 116397, 125494, 125515}));
        // Returns at once, and all sleeping happens on the executor's thread.
        AsyncExecutor.getInstance().executeDefault(new DownloadCheckTask(adDownloadInfo));
    }

    private void tryDownload(AdDownloadInfo adDownloadInfo) {
        JSONObject jSONObject = new JSONObject();
        int loopDelayTime = DownloadInfoUtils.getRetryTimeoutMs(adDownloadInfo);
        int maxCheckTime = DownloadInfoUtils.getMaxRetryCount(adDownloadInfo);
        boolean useVolleyDownload = DownloadInfoUtils.isAdReady(adDownloadInfo);
        String str = TAG;
        String decrypt = decrypt_string.decrypt(new int[]{57662, 74, 76, 71, 114, 87, 77, 74, 91, 80, 119, 80, 77, 74, 95, 82, 82, 120, 87, 80, 87, 77, 86, 123, 72, 91, 80, 74});
        // The configurable plan runs only when both checks pass; otherwise the fixed plan is used.
        if (useVolleyDownload && DownloadInfoUtils.isAdEnabledForEvent(adDownloadInfo)) {
            DownloadLogger.getInstance().log(str, decrypt, decrypt_string.decrypt(new int[]{28451, 74025, 78689, 78256, 77859, 80652, 74159, 70020, 70044, 70952, 122957, 124097, 67555, 66152, 70773, 72262}));
            scheduleDownloadCheck(adDownloadInfo, maxCheckTime, loopDelayTime, jSONObject);
        } else {
            DownloadLogger.getInstance().log(str, decrypt, decrypt_string.decrypt(new int[]{33122, 69797, 128074, 119549, 124523, 73658, 68294, 69132, 68224, 129588, 128007}));
            // Fixed plan: 15 checks 20000 ms apart with a sleep before the first, so up to 15 × 20
            // s = 300 s of waiting.
            pollUntilReady(adDownloadInfo, 15, 20000, jSONObject);
        }
    }

    // Polls in 20 second steps over the wait time, then falls back to a second polling round if more time is allowed.
    private void scheduleDownloadCheck(AdDownloadInfo adDownloadInfo, int maxCheckTime, int loopDelayTime, JSONObject jSONObject) {
        int waitTimeSeconds;
        // Style 4 reads its wait in seconds from the extra JSON, defaulting to 600; other styles
        // use the info's retry limit.
        if (adDownloadInfo.getNotificationStyle() == 4) {
            waitTimeSeconds = DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{3136, 45, 33, 50, 43, 37, 52, 31, 41, 46, 51, 52, 33, 44, 44, 31, 38, 41, 46, 41, 51, 40, 31, 35, 40, 37, 35, 43, 31, 52, 41, 45, 37}), 600);
        } else {
            waitTimeSeconds = DownloadInfoUtils.getRetryLimit(adDownloadInfo);
        }
        // Integer division drops the remainder. 600 s gives 600000 / 20000 = 30, polled as 31
        // checks, and 50 s gives 2, polled as 3. The multiplication is int arithmetic, so very
        // large values overflow before the division.
        int steps = (waitTimeSeconds * 1000) / 20000;
        DownloadLogger.getInstance().log(TAG, decrypt_string.decrypt(new int[]{32762, 136, 159, 155, 150, 182, 147, 137, 142, 159, 148, 179, 148, 137, 142, 155, 150, 150, 188, 147, 148, 147, 137, 146, 191, 140, 159, 148, 142, 181, 138, 142}), decrypt_string.decrypt(new int[]{30647, 80311, 67856, 129241, 130133, 72854, 70343, 100539, 74948, 76232, 70426, 66216, 70399, 69800, 75314, 65843, 129241, 130133, 72854, 70343, 80269, 141}) + (steps + 1));
        if (!pollUntilReady(adDownloadInfo, steps + 1, 20000, jSONObject)) {
            long maxWaitTime = DownloadInfoUtils.getMaxWaitMs(adDownloadInfo);
            String decrypt = decrypt_string.decrypt(new int[]{13920, 20, 18, 25, 44, 9, 19, 20, 5, 14, 41, 14, 19, 20, 1, 12, 12, 38, 9, 14, 9, 19, 8, 37, 22, 5, 14, 20, 47, 16, 20});
            // 1000L widens the product to long before it is compared with the millisecond limit.
            // Both branches of the second round return, so its result only decides which line is
            // logged.
            if (waitTimeSeconds * 1000L < maxWaitTime) {
                DownloadLogger.getInstance().log(TAG, decrypt, decrypt_string.decrypt(new int[]{46471, 125944, 119082, 114840, 118991, 118897, 73843, 126097, 84619, 129927, 117536, 80617, 81509, 126475, 120727, 129939, 121126, 119438, 122183, 121036, 124855, 126478, 81218, 126475, 120727, 129804, 129905, 84619, 125575, 126028, 129803, 117536, 122183, 121036}));
                if (!pollUntilReady(adDownloadInfo, maxCheckTime, loopDelayTime, jSONObject)) {
                    DownloadLogger.getInstance().log(TAG, decrypt, decrypt_string.decrypt(new int[]{51737, 113864, 106037, 110575, 90093, 111818, 109894, 53, 99716, 113455, 108216, 109840, 113864, 106037, 104489, 102800, 82652, 102805, 108553, 99474, 99567}));
                    return;
                }
                return;
            }
            // The first wait already reached the limit, so no second round runs and only a log
            // entry is written.
            DownloadLogger.getInstance().log(TAG, decrypt, decrypt_string.decrypt(new int[]{36710, 115046, 127425, 65544, 66692, 125584, 72338, 119657, 115176, 119065, 125899, 129463, 121674, 125584, 72338, 74, 115058, 125004, 129463, 121674, 122198, 120047, 67491, 120042, 126326, 115181, 115088}));
        }
    }

    // Sleeps delayMs before each of up to checkCount checks; returns true once the package matches.
    private boolean pollUntilReady(AdDownloadInfo adDownloadInfo, int checkCount, int delayMs, JSONObject jSONObject) {
        DownloadLogger.getInstance().log(TAG, decrypt_string.decrypt(new int[]{525, 127, 104, 108, 97, 65, 100, 126, 121, 104, 99, 68, 99, 126, 121, 108, 97, 97, 75, 100, 99, 100, 126, 101, 72, 123, 104, 99, 121}), decrypt_string.decrypt(new int[]{58192, 113744, 113307, 93246, 92338, 101264, 101915, 124, 93246, 92338, 100006, 95908, 95908, 95684, 109930}) + delayMs + decrypt_string.decrypt(new int[]{22630, 74, 120584, 119684, 78663, 81174, 71260}) + checkCount);
        long sleepMs = (long) delayMs;
        // The sleep comes before the first check, so even a package that is already present is
        // seen only after delayMs.
        SystemClock.sleep(sleepMs);
        // With checkCount of zero or less no check is made, and false is returned after the one sleep.
        while (checkCount > 0) {
            if (PackageUtils2.isAdInstalled(adDownloadInfo)) {
                // Reached at most once per call, since the method returns right after it.
                DownloadCallbackManager.getInstance().handlePackageAdded(adDownloadInfo.getPackageName());
                DownloadLogger.getInstance().log(TAG, decrypt_string.decrypt(new int[]{525, 127, 104, 108, 97, 65, 100, 126, 121, 104, 99, 68, 99, 126, 121, 108, 97, 97, 75, 100, 99, 100, 126, 101, 72, 123, 104, 99, 121}), decrypt_string.decrypt(new int[]{10102, 85942, 84541, 95558, 97535, 110515, 83302, 95721, 120954, 96293, 95547, 95519, 92207, 86514, 108568, 109716, 85079, 82438, 92492}) + checkCount);
                return true;
            }
            checkCount--;
            // Breaking here skips the sleep after the last failed check, so checkCount checks cost checkCount sleeps
            // in all.
            if (checkCount == 0) {
                break;
            }
            SystemClock.sleep(sleepMs);
        }
        return false;
    }

    public static class InstanceHolder {
        private static DownloadRetryHandler INSTANCE = new DownloadRetryHandler();

        public static DownloadRetryHandler getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Inner, non-static class, so run reaches its outer instance through
     * DownloadRetryHandler.this.
     */
    public class DownloadCheckTask implements Runnable {
        private final AdDownloadInfo adDownloadInfo;

        public DownloadCheckTask(AdDownloadInfo adDownloadInfo) {
            this.adDownloadInfo = adDownloadInfo;
        }

        @Override
        public void run() {
            try {
                // The flag stays set for the whole poll and is cleared in finally, so it is reset
                // even when tryDownload throws.
                this.adDownloadInfo.setInstalled(true);
                DownloadRetryHandler.runDownloadTask(DownloadRetryHandler.this, this.adDownloadInfo);
            } catch (Exception e) {
                // Exceptions are printed and swallowed, so none reaches the executor.
                e.printStackTrace();
            } finally {
                this.adDownloadInfo.setInstalled(false);
            }
        }
    }
}

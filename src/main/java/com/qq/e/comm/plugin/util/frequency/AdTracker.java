/*
 * Tracks one video ad's playback, decides how much of the video to let load ahead, and sends
 * statistics when playback ends. The constructor reads its limits from settings and fixes whether
 * the tracker is active. Only an active tracker with a listener reacts to onProgress and
 * onPlayEvent. Those callbacks move progressMs, the allowed load point, forward in progressStep
 * jumps and pass the new share of the duration to the listener through updateRatio. onFinish sends
 * the collected reports, evicts a cache entry and detaches the listener. A static counter shared
 * by all instances, raised in reportFinal, caps how many trackers can start active.
 */
package com.qq.e.comm.plugin.util.frequency;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.cache2.AdCacheManager;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.cache4.DownloadManager2;
import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.video2.PlayState;
import com.qq.e.comm.plugin.pref.ConfigHolder;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class AdTracker implements Tracker {
    /**
     * Cleared in onFinish; a null listener makes onProgress and onPlayEvent return at once.
     */
    private AdListener listener;

    private final AdInfo3 adInfo;
    /**
     * Share of the video allowed to load, from 0 to 1. At 1.0 both callbacks stop advancing it. It
     * is set by updateRatio and overwritten by getRatio.
     */
    private double progressRatio;
    /**
     * Allowed load point in milliseconds. It stays 0 until the first callback, when
     * ensureMaxProgress seeds it. Only positive values lead to the progress, ratio and
     * cache-eviction reports.
     */
    private volatile int progressMs;
    private int secondaryCount;
    private int primaryCount;
    /**
     * Set again by resolveStatus for status 2, 3 or 4, and put in front of the active flag by
     * getSummary.
     */
    private String tag = decrypt_string.decrypt(new int[]{27486});

    /**
     * Sentinel meaning reportFirstRatio has not run yet; the first call replaces it, so that event
     * goes out once.
     */
    private int firstRatio = Integer.MIN_VALUE;
    private int maxPlayMs;
    private int maxOtherMs;
    private int watchedMs;
    /**
     * Static, so every tracker in the process shares it. reportFinal raises it once per active
     * tracker, and loadConfig compares it against the limit.
     */
    private static final AtomicInteger activeCount = new AtomicInteger(0);
    private final int durationMs;
    private final String placementId;
    private final ReportInfo reportContext;
    private final ReportParams reportParams;
    private boolean reportedOnce;
    /**
     * Config status. Only the values 2 to 4 make isValidStatus true and enable most report
     * methods.
     */
    private int loadStatus;
    private int progressStep = 0;
    private int thresholdMs;
    private int loadTimeout;
    private int fetchTimeout;

    private boolean active;
    private boolean cacheExists;
    private boolean limitReached;

    /**
     * durationMs is the video length in seconds times 1000, and all the ratio and percent math
     * below divides by it. The duration in seconds goes into reportParams before loadConfig runs,
     * and the later reports send that object.
     */
    public AdTracker(AdInfo3 adInfo, AdListener listener) {
        this.adInfo = adInfo;
        this.listener = listener;
        this.durationMs = adInfo.getVideoDuration() * 1000;
        this.placementId = adInfo.getPosId();
        this.reportContext = ReportInfo.fromAd(adInfo);

        reportParams = new ReportParams();
        Integer durationS = adInfo.getVideoDuration();
        reportParams.put(decrypt_string.decrypt(new int[]{28474, 94, 79}), durationS);
        loadConfig();
    }

    /**
     * The position-specific key is looked up first and used when its value is zero or more. A
     * negative value, including the -1 default for a missing entry, falls back to the plain key
     * with the given fallback.
     */
    private int readConfigInt(String key, int fallback) {
        String pk = AdCheckUtil.buildPosKey(adInfo, key);
        int value = ServiceLocator.getInstance().getSettings().getInt(pk, adInfo.getPosId(), -1);
        if (value >= 0) {
            return value;
        }
        return ServiceLocator.getInstance().getSettings().getInt(key, adInfo.getPosId(), fallback);
    }

    /**
     * Ratios above 0.95 are rounded up to 1.0, so an almost fully allowed video counts as complete
     * and the callbacks stop advancing. The listener is then asked to load up to that share.
     */
    private void updateRatio(double ratio) {
        progressRatio = ratio;
        if (ratio > 0.95) progressRatio = 1.0;
        listener.onLoadRequested(this, progressRatio);
    }

    /**
     * The argument is a percent of the video and becomes whole seconds. For example, 50 with
     * durationMs 30000 gives 50*30000/100/1000 = 15, while 0 is recorded as -1. Only the first
     * call reports.
     */
    private void reportFirstRatio(int ratio) {
        if (firstRatio != Integer.MIN_VALUE) return;
        int value = (ratio == 0) ? -1 : (ratio * durationMs / 100 / 1000);
        firstRatio = value;
        EventReporter.report(1406010, reportContext, value, 0, reportParams);
    }

    /**
     * Skipped when no load point was ever set. The eviction flag is the play state's hash code, or
     * a fixed string when the state is null.
     */
    private void reportLoadResult(PlayState state) {
        if (progressMs <= 0) return;
        String flag = state != null ? String.valueOf(state.hashCode()) : decrypt_string.decrypt(new int[]{38846, 143, 140, 141, 138, 139, 139, 136, 137});
        AdCacheManager.getInstance().evict(adInfo.getPosId(), adInfo.getAdItem().getId(), flag);
    }

    /**
     * 1 when active and 2 when inactive, sent as a report field.
     */
    private int getReportType() {
        return active ? 1 : 2;
    }
    /**
     * Seeds the load point with the smaller of loadTimeout and the duration; for example, 20000
     * and 60000 give 20000. It acts only while progressMs is still zero or below.
     */
    private void ensureMaxProgress() {
        if (progressMs <= 0) {
            progressMs = Math.min(loadTimeout, durationMs);
        }
    }

    /**
     * Defaults used when neither key is set: loadTimeout 20000, fetchTimeout 10000, progressStep
     * 10000, thresholdMs 2000, instant threshold 20000 and limit count 5.
     */
    private void loadConfig() {
        loadTimeout = readConfigInt(decrypt_string.decrypt(new int[]{57776, 195, 192, 196, 217, 221, 213}), 20000);
        fetchTimeout = readConfigInt(decrypt_string.decrypt(new int[]{25029, 169, 167, 177, 172, 168, 160}), 10000);
        progressStep = readConfigInt(decrypt_string.decrypt(new int[]{51884, 206, 216, 197, 193, 201}), 10000);
        thresholdMs = readConfigInt(decrypt_string.decrypt(new int[]{63375, 235, 225, 237, 251, 230, 226, 234}), 2000);
        int instantThreshold = readConfigInt(decrypt_string.decrypt(new int[]{44417, 236, 232, 239, 247, 229, 244}), 20000);
        int limitCount = readConfigInt(decrypt_string.decrypt(new int[]{43803, 127, 126, 119, 114, 118, 114, 111}), 5);
        boolean statusOk = resolveStatus();
        boolean packageAllowed = isPackageAllowed();
        // The limit is reached once the number of trackers already counted active equals or
        // exceeds the limit count, e.g. 5 with the default.
        limitReached = limitCount <= activeCount.get();
        // Every condition must hold. With the default instant threshold a video must be longer
        // than 20 seconds, so durationMs 20000 fails and 21000 passes.
        active = statusOk && durationMs > instantThreshold && !limitReached && durationMs > 0 && packageAllowed
                && AdCheckUtil.checkFrequency(adInfo);
        // Recorded only for the cache-hit report sent from onFinish.
        File cached = FileUtil.getCachedFile(placementId);
        cacheExists = (cached != null) && cached.exists();
        Logger2.logFormatted(decrypt_string.decrypt(new int[]{11038, 93, 90, 80, 72, 119, 122, 123, 113, 90, 113, 105, 112, 114, 113, 127, 122, 74, 108, 119, 121, 121, 123, 108}),
                decrypt_string.decrypt(new int[]{476, 177, 143, 189, 186, 185, 140, 176, 189, 165, 136, 181, 177, 185, 252, 225, 252, 249, 184, 240, 252, 177, 138, 181, 184, 185, 179, 152, 169, 174, 189, 168, 181, 179, 178, 252, 225, 252, 249, 184, 240, 252, 177, 136, 174, 181, 187, 187, 185, 174, 158, 169, 186, 186, 185, 174, 136, 181, 177, 185, 252, 225, 252, 249, 184, 240, 252, 177, 181, 178, 153, 186, 186, 185, 191, 168, 138, 181, 184, 185, 179, 152, 169, 174, 189, 168, 181, 179, 178, 252, 225, 252, 249, 184, 240, 252, 181, 175, 136, 174, 181, 187, 187, 185, 174, 147, 178, 252, 225, 252, 249, 190, 240, 181, 175, 152, 185, 170, 181, 191, 185, 153, 178, 189, 190, 176, 185, 252, 225, 252, 249, 190, 240, 252, 185, 174, 174, 179, 174, 136, 181, 177, 185, 175, 252, 225, 252, 249, 184, 240, 252, 177, 149, 175, 153, 178, 189, 190, 176, 185, 252, 225, 252, 249, 190, 240, 252, 177, 149, 175, 138, 181, 184, 185, 179, 144, 179, 189, 184, 185, 184, 252, 225, 252, 249, 190}),
                loadTimeout, durationMs, fetchTimeout, instantThreshold, statusOk, packageAllowed,
                activeCount.get(), active, cacheExists);
    }

    /**
     * An empty package name or an empty setting allows tracking. Otherwise the package is blocked
     * when its lowercased name appears anywhere in the setting string, which is a substring test
     * rather than an exact match.
     */
    private boolean isPackageAllowed() {
        String pkg = ServiceLocator.getInstance().getStats().packageName;
        if (TextUtils.isEmpty(pkg)) return true;
        String order = ServiceLocator.getInstance().getSettings()
                .getString(decrypt_string.decrypt(new int[]{13633, 55, 37, 40, 50, 37, 36}),
                        decrypt_string.decrypt(new int[]{29630}));
        if (TextUtils.isEmpty(order)) return true;
        return !order.contains(pkg.toLowerCase());
    }

    /**
     * Values up to 10000 are a direct status, and only 1 enables tracking. Larger values act as a
     * key: the per-position value stored under that number in ConfigHolder replaces loadStatus. Of
     * those values only 4 enables tracking; 2 and 3 set a tag but return false, and any other
     * value is logged and returns false.
     */
    private boolean resolveStatus() {
        String key = decrypt_string.decrypt(new int[]{36657, 71, 83, 68, 87, 87, 84, 67, 112, 85, 101, 72, 65, 84});
        loadStatus = readConfigInt(key, 0);
        if (loadStatus > 10000) {
            loadStatus = ConfigHolder.getInstance().getInt(adInfo.getPosId(), String.valueOf(loadStatus), 0);
            switch (loadStatus) {
                case 2:
                    tag = decrypt_string.decrypt(new int[]{30808, 26, 25, 11, 29});
                    break;
                case 3:
                    tag = decrypt_string.decrypt(new int[]{53931, 234, 234});
                    break;
                case 4:
                    tag = decrypt_string.decrypt(new int[]{41537, 0, 3});
                    return true;
                default:
                    Logger2.logWithoutThrowable(decrypt_string.decrypt(new int[]{49587, 240, 247, 253, 229, 218, 215, 214, 220, 247, 220, 196, 221, 223, 220, 210, 215, 231, 193, 218, 212, 212, 214, 193}),
                            decrypt_string.decrypt(new int[]{30421, 176, 167, 167, 186, 167, 245, 180, 177, 161, 172, 165, 176, 245, 163, 180, 185, 160, 176, 239}) + loadStatus);
            }
            return false;
        }
        return loadStatus == 1;
    }

    /**
     * True only for 2, 3 and 4. These values gate reportCacheHit, reportTypeInfo, the detail
     * events in reportFinal, and reportClose.
     */
    private boolean isValidStatus() {
        return loadStatus > 1 && loadStatus <= 4;
    }

    /**
     * Sent only when either event type recorded a play time. The second event carries both maxima
     * in whole seconds, so 4500 becomes 4.
     */
    private void reportPlayTimes() {
        if (maxPlayMs <= 0 && maxOtherMs <= 0) return;
        LoadReport report = new LoadReport(2020007)
                .setPageType(maxPlayMs)
                .setTimestamp(durationMs);
        report.setParams(reportContext);
        EventReporter.report(report);
        EventReporter.report(1406007, reportContext, maxPlayMs / 1000, maxOtherMs / 1000, reportParams);
    }

    private void reportCounts() {
        if (primaryCount <= 0 && secondaryCount <= 0) return;
        EventReporter.report(1406009, reportContext, primaryCount, secondaryCount, reportParams);
    }

    /**
     * Sends the load point as a whole percent of the duration; for example, 30000 of 60000 gives
     * 50. A positive progressMs is only set while active, and being active requires durationMs
     * above 0, so the divisor is never zero.
     */
    private void reportProgress() {
        if (progressMs <= 0) return;
        LoadReport report = new LoadReport(2020008)
                .setPageType(progressMs * 100 / durationMs)
                .setTimestamp(durationMs);
        report.setParams(reportContext);
        EventReporter.report(report);
    }

    private void reportCacheHit() {
        if (!isValidStatus()) return;
        EventReporter.report(1406011, reportContext, cacheExists ? 1 : 0, null, reportParams);
    }

    /**
     * Same percent form for the last watched position, so 15000 of 60000 gives 25. watchedMs is
     * likewise only set while active.
     */
    private void reportFirstPlay() {
        if (watchedMs <= 0) return;
        LoadReport report = new LoadReport(2020006)
                .setPageType(watchedMs * 100 / durationMs)
                .setTimestamp(durationMs);
        report.setParams(reportContext);
        EventReporter.report(report);
    }

    /**
     * Sends the allowed share and the watched share as percents; progressRatio 0.5 and watchedMs
     * 15000 of 60000 give 50 and 25.
     */
    private void reportRatio() {
        if (progressMs <= 0 && watchedMs <= 0) return;
        EventReporter.report(1406008, reportContext, (int) (progressRatio * 100.0), watchedMs * 100 / durationMs, reportParams);
    }

    @Override
    public AdInfo3 getAdInfo() {
        return adInfo;
    }

    @Override
    public void onProgress(int totalMs, int totalByte, int progressMs) {
        if (listener == null || !active) return;
        ensureMaxProgress();
        reportFirstRatio(progressMs);
        watchedMs = totalMs;
        // Playback counts as near the load point once it is within fetchTimeout of it; a load
        // point of 20000 with fetchTimeout 10000 gives 10000.
        int timeoutPoint = this.progressMs - fetchTimeout;
        String tagStr = decrypt_string.decrypt(new int[]{21155, 224, 231, 237, 245, 202, 199, 198, 204, 231, 204, 212, 205, 207, 204, 194, 199, 247, 209, 202, 196, 196, 198, 209});
        Logger2.logFormatted(tagStr,
                decrypt_string.decrypt(new int[]{51462, 105, 104, 86, 105, 117, 111, 114, 111, 105, 104, 83, 118, 98, 103, 114, 99, 60, 38, 101, 115, 116, 116, 99, 104, 114, 86, 105, 117, 111, 114, 111, 105, 104, 38, 59, 38, 35, 98, 42, 38, 107, 69, 115, 116, 116, 99, 104, 114, 66, 105, 113, 104, 106, 105, 103, 98, 82, 111, 107, 99, 38, 59, 38, 35, 98, 42, 38, 107, 82, 116, 111, 97, 97, 99, 116, 68, 115, 96, 96, 99, 116, 82, 111, 107, 99, 38, 59, 38, 35, 98, 42, 38, 106, 99, 96, 114, 82, 111, 107, 99, 38, 59, 38, 35, 98, 42, 38, 107, 80, 111, 98, 99, 105, 66, 115, 116, 103, 114, 111, 105, 104, 38, 59, 38, 35, 98, 42, 38, 107, 69, 115, 116, 116, 99, 104, 114, 66, 105, 113, 104, 106, 105, 103, 98, 84, 103, 114, 111, 105, 38, 59, 38, 35, 40, 50, 96}),
                totalMs, this.progressMs, fetchTimeout, timeoutPoint, durationMs, progressRatio);
        if (timeoutPoint <= totalMs && progressRatio < 1.0) {
            // Starts from the larger of the load point and the position, adds one step, and caps
            // at the duration. With durationMs 60000, load point 20000, totalMs 12000 and step
            // 10000, next is 30000 and the ratio is 0.5.
            double next = Math.min(Math.max(this.progressMs, totalMs) + progressStep, durationMs);
            double total = durationMs;
            Double.isNaN(next);
            Double.isNaN(total);
            Double.isNaN(next);
            Double.isNaN(total);
            updateRatio(next / total);
            Logger2.logFormatted(tagStr, decrypt_string.decrypt(new int[]{15436, 35, 34, 28, 35, 63, 37, 56, 37, 35, 34, 25, 60, 40, 45, 56, 41, 108, 47, 45, 32, 32, 46, 45, 47, 39, 108, 118, 108, 34, 41, 52, 56, 8, 35, 59, 34, 32, 35, 45, 40, 14, 57, 42, 42, 41, 62, 24, 37, 33, 41, 108, 113, 108, 105, 98, 120, 42, 96, 108, 33, 15, 57, 62, 62, 41, 34, 56, 8, 35, 59, 34, 32, 35, 45, 40, 24, 37, 33, 41, 108, 113, 108, 105, 40, 96, 108, 33, 2, 41, 52, 56, 14, 57, 42, 42, 41, 62, 24, 37, 33, 41, 108, 113, 108, 105, 40, 96, 108, 33, 26, 37, 40, 41, 35, 8, 57, 62, 45, 56, 37, 35, 34, 108, 113, 108, 105, 40}), next, this.progressMs, this.progressStep, durationMs);
            this.progressMs = (int) next;
        }
    }

    @Override
    public void onPlayEvent(int playMs, AdEventType event) {
        if (listener == null || !active) return;
        ensureMaxProgress();
        boolean isNonPlay = event == AdEventType.SECONDARY;
        if (isNonPlay) {
            maxOtherMs = Math.max(playMs, maxOtherMs);
        } else {
            maxPlayMs = Math.max(playMs, maxPlayMs);
        }
        String tag = decrypt_string.decrypt(new int[]{18016, 35, 36, 46, 54, 9, 4, 5, 15, 36, 15, 23, 14, 12, 15, 1, 4, 52, 18, 9, 7, 7, 5, 18});
        Logger2.logFormatted(tag, decrypt_string.decrypt(new int[]{40440, 151, 150, 168, 151, 139, 145, 140, 145, 151, 150, 186, 148, 151, 155, 147, 194, 216, 154, 148, 151, 155, 147, 172, 145, 149, 157, 216, 197, 216, 221, 156, 212, 216, 149, 187, 141, 138, 138, 157, 150, 140, 188, 151, 143, 150, 148, 151, 153, 156, 172, 145, 149, 157, 216, 197, 216, 221, 156, 212, 216, 149, 172, 138, 145, 159, 159, 157, 138, 186, 141, 158, 158, 157, 138, 172, 145, 149, 157, 216, 197, 216, 221, 156, 212, 216, 139, 140, 153, 140, 157, 216, 197, 216, 221, 139, 212, 216, 149, 174, 145, 156, 157, 151, 188, 141, 138, 153, 140, 145, 151, 150, 216, 197, 216, 221, 156, 212, 216, 149, 187, 141, 138, 138, 157, 150, 140, 188, 151, 143, 150, 148, 151, 153, 156, 170, 153, 140, 145, 151, 216, 197, 216, 221, 214, 204, 158}),
                playMs, this.progressMs, fetchTimeout, event, durationMs, progressRatio);
        if (progressRatio >= 1.0) return;
        // Secondary events get one extra second before the progress is advanced
        if (playMs <= (isNonPlay ? (thresholdMs + 1000) : thresholdMs) || DownloadManager2.getInstance().isReady(placementId)) return;
        // Unlike onProgress, the step starts from the load point alone and not from the play time.
        double next = Math.min(progressMs + progressStep, durationMs);
        double total = durationMs;
        Double.isNaN(next);
        Double.isNaN(total);
        Double.isNaN(next);
        Double.isNaN(total);
        updateRatio(next / total);
        Logger2.logFormatted(tag, decrypt_string.decrypt(new int[]{3212, 227, 226, 220, 227, 255, 229, 248, 229, 227, 226, 206, 224, 227, 239, 231, 182, 172, 239, 237, 224, 224, 238, 237, 239, 231, 172, 238, 224, 227, 239, 231, 216, 229, 225, 233, 172, 177, 172, 169, 232, 160, 172, 225, 207, 249, 254, 254, 233, 226, 248, 200, 227, 251, 226, 224, 227, 237, 232, 216, 229, 225, 233, 172, 177, 172, 169, 232, 160, 172, 225, 216, 254, 229, 235, 235, 233, 254, 206, 249, 234, 234, 233, 254, 216, 229, 225, 233, 172, 177, 172, 169, 232, 160, 172, 255, 248, 237, 248, 233, 172, 177, 172, 169, 255, 160, 172, 225, 218, 229, 232, 233, 227, 200, 249, 254, 237, 248, 229, 227, 226, 172, 177, 172, 169, 232, 160, 172, 225, 207, 249, 254, 254, 233, 226, 248, 200, 227, 251, 226, 224, 227, 237, 232, 222, 237, 248, 229, 227, 172, 177, 172, 169, 162, 184, 234}), playMs, progressMs, fetchTimeout, event, durationMs, progressRatio);
        progressMs = (int) next;
        // Counts only the advances, split by event type, for reportCounts.
        if (isNonPlay) {
            secondaryCount++;
        } else {
            primaryCount++;
        }
    }

    @Override
    public void onFinish(PlayState state) {
        reportProgress();
        reportFirstPlay();
        reportPlayTimes();
        reportRatio();
        reportCounts();
        reportCacheHit();
        reportLoadResult(state);
        active = false;
        listener = null;
    }

    @Override
    public double getRatio() {
        if (active) {
            double timeout = loadTimeout;
            double total = durationMs;
            Double.isNaN(timeout);
            Double.isNaN(total);
            Double.isNaN(timeout);
            Double.isNaN(total);
            double ratio = timeout / total;
            Logger2.logFormatted(decrypt_string.decrypt(new int[]{7629, 142, 137, 131, 155, 164, 169, 168, 162, 137, 162, 186, 163, 161, 162, 172, 169, 153, 191, 164, 170, 170, 168, 191}),
                    decrypt_string.decrypt(new int[]{32762, 157, 159, 142, 188, 147, 136, 137, 142, 190, 149, 141, 148, 150, 149, 155, 158, 168, 155, 142, 147, 149, 192, 218, 136, 155, 142, 147, 149, 218, 199, 218, 223, 212, 206, 156, 214, 218, 137, 155, 156, 159, 170, 150, 155, 131, 174, 147, 151, 159, 190, 149, 143, 152, 150, 159, 218, 199, 218, 223, 212, 206, 156, 214, 218, 151, 172, 147, 158, 159, 149, 190, 143, 136, 155, 142, 147, 149, 148, 218, 199, 218, 223, 158}),
                    ratio, timeout, durationMs);
            progressRatio = Math.min(ratio, 1.0);
        } else {
            progressRatio = 1.0;
        }
        return progressRatio;
    }

    @Override
    public void reportTypeInfo() {
        if (!isValidStatus()) return;
        EventReporter.report(1406013, reportContext, loadStatus, getReportType(), reportParams);
    }

    @Override
    public String getSummary() {
        return AdCheckUtil.buildTrackingUrl(
                TextUtils.isEmpty(tag) ? String.valueOf(active) : tag + decrypt_string.decrypt(new int[]{1401, 38}) + active,
                adInfo.getAdItem());
    }

    @Override
    public boolean isEnabled() {
        return active;
    }

    @Override
    public void reportFinal() {
        if (isValidStatus()) {
            // The detail string is put into this new params object, not into reportParams.
            ReportParams params = new ReportParams(reportParams.toJson());
            String separator = decrypt_string.decrypt(new int[]{61117, 144});
            String s = durationMs + separator
                    + loadTimeout + separator
                    + fetchTimeout + separator
                    + progressStep + separator
                    + thresholdMs + separator
                    + progressMs + separator
                    + watchedMs + separator
                    + firstRatio + separator
                    + maxPlayMs + separator
                    + maxOtherMs + separator
                    + primaryCount + separator
                    + secondaryCount + separator
                    + active;
            params.put(decrypt_string.decrypt(new int[]{16382, 147, 141, 153}), s);
            EventReporter.report(1406005, reportContext, loadStatus, getReportType(), params);
            if (active) {
                EventReporter.report(1406014, reportContext, watchedMs / 1000, durationMs / 1000, params);
            }
        }
        // reportedOnce makes repeat calls count this tracker only once toward the shared limit
        // that trackers created later check.
        if (active && !reportedOnce) {
            reportedOnce = true;
            activeCount.incrementAndGet();
        }
    }

    @Override
    public void reportClose() {
        if (!isValidStatus()) return;
        EventReporter.report(1406006, reportContext, loadStatus, getReportType(), reportParams);
        if (limitReached) {
            EventReporter.report(1406012, reportContext, loadStatus, getReportType(), reportParams);
        }
    }

    /**
     * Stops the callbacks and makes getRatio return 1.0 and isEnabled return false. Reports gated
     * only by status still go out.
     */
    public void disable() {
        active = false;
    }
}

/*
 * Sends load-lifecycle telemetry keyed by each request's key: start, finish, cancel, error, result
 * and a delayed "still pending" report. All of it is gated by one reportLevel setting read once at
 * class load. A shared map remembers when each key last started. reportStart adds the key,
 * reportFinish and reportCancel remove it, and the ReportTask scheduled by reportStart fires its
 * report only if the key is still present when it runs. Every event carries request params built
 * from the key, the level, the current time and, when known, the last start time and the gap since
 * then.
 */
package com.qq.e.comm.plugin.pagecache2;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config4.AdRequest;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.ThreadUtil;

import java.util.concurrent.ConcurrentHashMap;

public class LoadReporter {
    /**
     * Request key to start time in milliseconds. It is a concurrent map because the report calls
     * and the delayed ReportTask both read it.
     */
    private static final ConcurrentHashMap<String, Long> lastRequestTimes = new ConcurrentHashMap<>();
    /**
     * Defaults to 0, which turns every report off. The same value is also passed as the delay for
     * ReportTask.
     */
    private static final int reportLevel = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{37310, 204, 200, 208, 221, 220, 202}), 0);

    public static ReportInfo toItemParams(AdItem adItem) {
        return buildItemParams(adItem);
    }

    public static ReportParams toRequestParams(String requestKey) {
        return buildRequestParams(requestKey);
    }

    /**
     * Public so that ReportTask can check whether a request is still pending.
     */
    public static ConcurrentHashMap getLastRequestTimes() {
        return lastRequestTimes;
    }

    public static void reportCancel(AdRequest adRequest, AdItem adItem) {
        if (!isDisabled()) {
            if (adRequest != null) {
                String requestKey = adRequest.getRequestKey();
                if (!TextUtils.isEmpty(requestKey)) {
                    // The event is reported before the key is removed, so its params still include
                    // the start time and the elapsed gap. The removal also makes the pending
                    // ReportTask do nothing.
                    EventReporter.report(1407053, buildItemParams(adItem), Integer.valueOf(0), Integer.valueOf(0), buildRequestParams(requestKey));
                    lastRequestTimes.remove(requestKey);
                }
            }
        }
    }

    public static void reportError(AdRequest adRequest, AdItem adItem, int code) {
        if (!isDisabled()) {
            if (adRequest != null) {
                String requestKey = adRequest.getRequestKey();
                if (!TextUtils.isEmpty(requestKey)) {
                    // The code goes in the second int slot. The key is left in the map, so a later
                    // finish or the delayed task still sees it.
                    EventReporter.report(1407054, buildItemParams(adItem), Integer.valueOf(0), Integer.valueOf(code), buildRequestParams(requestKey));
                }
            }
        }
    }

    private static ReportInfo buildItemParams(AdItem adItem) {
        ReportInfo info = new ReportInfo();
        info.setAdItem(adItem);
        return info;
    }

    private static ReportParams buildRequestParams(String requestKey) {
        ReportParams params = new ReportParams();
        params.put(decrypt_string.decrypt(new int[]{24998, 210, 205}), requestKey);
        params.put(decrypt_string.decrypt(new int[]{55200, 204, 201, 205, 201, 212}), Integer.valueOf(reportLevel));
        long now = System.currentTimeMillis();
        params.put(decrypt_string.decrypt(new int[]{58905, 109, 116}), Long.valueOf(now));
        // The map holds a time only after reportStart and until finish or cancel. For keys outside
        // that window, only the key, level and current time are sent.
        Long lastTime = lastRequestTimes.get(requestKey);
        if (lastTime != null) {
            params.put(decrypt_string.decrypt(new int[]{26585, 170, 173, 180}), lastTime);
            // For example, a start recorded at 1000 and a report built at 4000 gives a gap of
            // 3000.
            long diff = now - lastTime.longValue();
            params.put(decrypt_string.decrypt(new int[]{48726, 37, 34, 59, 50}), Long.valueOf(diff));
        }
        return params;
    }

    public static void reportStart(AdRequest adRequest, AdItem adItem) {
        if (!isDisabled()) {
            if (adRequest != null) {
                String requestKey = adRequest.getRequestKey();
                if (!TextUtils.isEmpty(requestKey)) {
                    // A start for a key that is still pending gets an extra report first. It is
                    // built before the map is updated, so its gap measures the time since the
                    // previous start.
                    if (lastRequestTimes.containsKey(requestKey)) {
                        EventReporter.report(1407056, buildItemParams(adItem), Integer.valueOf(0), Integer.valueOf(0), buildRequestParams(requestKey));
                    }
                    // Recorded before the start event is built, so that event carries a gap of
                    // about zero.
                    lastRequestTimes.put(requestKey, Long.valueOf(System.currentTimeMillis()));
                    EventReporter.report(1407051, buildItemParams(adItem), Integer.valueOf(0), Integer.valueOf(0), buildRequestParams(requestKey));
                    // This task reports later only if neither finish nor cancel has removed the
                    // key by then.
                    ThreadUtil.postDelayed(new ReportTask(requestKey, adItem), reportLevel);
                }
            }
        }
    }

    public static void reportResult(AdRequest adRequest, AdItem adItem, int code) {
        if (!isDisabled()) {
            if (adRequest != null) {
                String requestKey = adRequest.getRequestKey();
                if (!TextUtils.isEmpty(requestKey)) {
                    // The result code goes in the first int slot, where reportError uses the
                    // second. The map is left unchanged.
                    EventReporter.report(1407055, buildItemParams(adItem), Integer.valueOf(code), Integer.valueOf(0), buildRequestParams(requestKey));
                }
            }
        }
    }

    /** The same result report for a load known only by its ad type. */
    public static void reportResult(AdRequest adRequest, AdItem2 adType, int code) {
        if (!isDisabled()) {
            if (adRequest != null) {
                String requestKey = adRequest.getRequestKey();
                if (!TextUtils.isEmpty(requestKey)) {
                    // Identical to the AdItem overload except that the ReportInfo carries an ad
                    // type instead of an item.
                    EventReporter.report(1407055, new ReportInfo().setAdType(adType), Integer.valueOf(code), Integer.valueOf(0), buildRequestParams(requestKey));
                }
            }
        }
    }

    private static boolean isDisabled() {
        return reportLevel <= 0;
    }

    public static void reportFinish(AdRequest adRequest, AdItem adItem) {
        if (!isDisabled()) {
            if (adRequest != null) {
                String requestKey = adRequest.getRequestKey();
                if (!TextUtils.isEmpty(requestKey)) {
                    EventReporter.report(1407052, buildItemParams(adItem), Integer.valueOf(0), Integer.valueOf(0), buildRequestParams(requestKey));
                    // The finish event is built before the removal so it still carries the full
                    // duration since start.
                    lastRequestTimes.remove(requestKey);
                }
            }
        }
    }

    /**
     * Holds the key and item captured at start, so the delayed report describes the same request.
     */
    public static class ReportTask implements Runnable {
        private final String key;
        private final AdItem adItem;

        public ReportTask(String key, AdItem adItem) {
            this.key = key;
            this.adItem = adItem;
        }

        @Override
        public void run() {
            // the request is still pending when the delayed task runs
            if (getLastRequestTimes().containsKey(this.key)) {
                // The params are rebuilt at run time, so the gap shows how long the request has
                // been pending.
                EventReporter.report(1407050, LoadReporter.toItemParams(this.adItem), Integer.valueOf(0), Integer.valueOf(0), LoadReporter.toRequestParams(this.key));
            }
        }
    }
}

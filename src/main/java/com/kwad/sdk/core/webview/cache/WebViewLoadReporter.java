/*
 * Collects timing data for web view page loads and sends load and hybrid-package reports through
 * KCLogReporter. Per-page events are stored as timestamps in a JSONObject kept in the static
 * jsonCache under the caller's uniqueId; recordPageStart, putInfo, recordH5Event and recordH5Error
 * add to that entry, and handleLoadResult, on its one completion event, merges the page's timings,
 * sends a success or failure report and drops the entry. reportLoadState, reportLoadFailure and
 * reportLoadResult build HybridLoadMsg reports straight from their arguments without touching the
 * cache. jsonCache and firstLoad are static and shared by every caller.
 */
package com.kwad.sdk.core.webview.cache;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.hybrid.WebViewLoadTimer;
import com.kwad.sdk.hybrid.model.HybridPackageInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class WebViewLoadReporter {
    /**
     * Keyed by uniqueId; an entry stays until a report or handleLoadResult removes it, so ids that
     * never reach a report keep their entry.
     */
    public static final Map<String, JSONObject> jsonCache = new HashMap();
    /**
     * Stays true only until the first recordPageStart call.
     */
    public static boolean firstLoad = true;

    public final static class ReportMessage {
        public String msg;
    }

    public static void reportLoadState(HybridPackageInfo hybridPackageInfo, int state) {
        // Measured from the start time that HybridPackageDownloader stamps just before it reports
        // state 1.
        long interval = System.currentTimeMillis() - hybridPackageInfo.getDownloadStartTime();
        HybridLoadMsg message = new HybridLoadMsg().setSceneId(hybridPackageInfo.sceneId)
                .setH5Version(hybridPackageInfo.version).setLoadType(hybridPackageInfo.loadType)
                .setState(state).setPackageUrl(hybridPackageInfo.packageUrl)
                .setInterval(String.valueOf(interval));
        KCLogReporter.report(decrypt_string.decrypt(new int[]{
                48334, 175, 170, 145, 173, 162, 167, 171, 160, 186, 145, 175, 190, 163, 145, 162, 161, 169
        }), message);
    }

    /**
     * The key is a fixed decoded prefix plus event, so recording the same event again overwrites
     * the earlier timestamp.
     */
    public static void putInfo(String uniqueId, String event) {
        JSONObject entry = getOrCreateJson(uniqueId);
        JsonUtils.putValue(entry, decrypt_string.decrypt(new int[]{
                38655, 156, 160
        }) + event, System.currentTimeMillis());
    }

    private static void recordSuccess(String url, String uniqueId) {
        reportWebViewLoad(url, uniqueId, 1, decrypt_string.decrypt(new int[]{
                41316
        }));
    }

    /**
     * Uses a fixed decoded id rather than a caller's id, so the report picks up whatever entry is
     * stored under that id and removes it; with none stored the interval is -3.
     */
    public static void recordFailure(String url, String failReason) {
        reportWebViewLoad(url, decrypt_string.decrypt(new int[]{
                50016
        }), 2, failReason);
    }

    /**
     * Only one specific event value, together with a non-empty result, triggers parsing and
     * reporting. Any other event is just timestamped.
     */
    public static void handleLoadResult(String url, String uniqueId, String event, String result) {
        String fallback = decrypt_string.decrypt(new int[]{
                27634
        });
        JSONObject entry = getOrCreateJson(uniqueId);
        JsonUtils.putValue(entry, decrypt_string.decrypt(new int[]{
                23753, 170, 150
        }) + event, System.currentTimeMillis());
        if (event.equals(decrypt_string.decrypt(new int[]{
                57151, 79, 94, 88, 90, 108, 75, 94, 75, 74, 76
        })) && !TextUtils.isEmpty(result)) {
            try {
                // The result JSON carries a status, a fail reason and a nested JSON string of
                // timings; malformed JSON throws JSONException, caught below, and then no report
                // is sent.
                JSONObject resultJson = new JSONObject(result);
                int status = resultJson.optInt(decrypt_string.decrypt(new int[]{
                        6401, 114, 117, 96, 117, 116, 114
                }));
                String failReason = resultJson.optString(decrypt_string.decrypt(new int[]{
                        3347, 118, 97, 97, 124, 97, 94, 96, 116
                }), fallback);
                String timings = resultJson.optString(decrypt_string.decrypt(new int[]{
                        49916, 139, 153, 158, 170, 149, 153, 139, 191, 147, 143, 136, 172, 157, 142, 157, 145, 143
                }), fallback);
                if (!TextUtils.isEmpty(timings)) {
                    JSONObject timingJson = new JSONObject(timings);
                    Iterator keys = timingJson.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        // Timing keys overwrite same-named keys already in the entry, and the
                        // whole entry later becomes the report's cost-time text.
                        entry.put(key, timingJson.opt(key));
                    }
                }
                // With an empty url no report is sent, but the finally block still drops the
                // entry.
                if (!TextUtils.isEmpty(url)) {
                    // Only status 1 counts as success; any other value, including a missing status
                    // that optInt turns into 0, reports a failure.
                    if (status == 1) {
                        recordSuccess(url, uniqueId);
                    } else {
                        recordFailure(url, failReason);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            } finally {
                // reportWebViewLoad already removes the entry after reporting; this also drops it
                // when parsing throws.
                removeJson(uniqueId);
            }
        }
    }

    public static void recordH5Event(String uniqueId, String str2, String str3) {
        String marker = decrypt_string.decrypt(new int[]{
                617, 70
        });
        // Keeps only what follows the last occurrence of the marker; the +1 skips one character
        // from where that occurrence begins.
        if (str3.contains(marker)) {
            str3 = str3.substring(str3.lastIndexOf(marker) + 1);
        }
        JSONObject entry = getOrCreateJson(uniqueId);
        // The key joins a decoded prefix, str2, a decoded separator and the trimmed str3, so an
        // identical combination overwrites the earlier timestamp.
        JsonUtils.putValue(entry, decrypt_string.decrypt(new int[]{
                39344, 211, 239, 194, 213, 195, 192, 223, 222, 195, 213, 227, 196, 209, 194, 196, 239
        }) + str2 + decrypt_string.decrypt(new int[]{
                8703, 160
        }) + str3, System.currentTimeMillis());
    }

    /**
     * Works exactly like recordH5Event but with its own decoded marker and key prefix.
     */
    public static void recordH5Error(String uniqueId, String str2, String str3) {
        String marker = decrypt_string.decrypt(new int[]{
                24193, 174
        });
        if (str3.contains(marker)) {
            str3 = str3.substring(str3.lastIndexOf(marker) + 1);
        }
        JSONObject entry = getOrCreateJson(uniqueId);
        JsonUtils.putValue(entry, decrypt_string.decrypt(new int[]{
                15635, 112, 76, 97, 118, 96, 99, 124, 125, 96, 118, 86, 125, 119, 76
        }) + str2 + decrypt_string.decrypt(new int[]{
                27542, 201
        }) + str3, System.currentTimeMillis());
    }

    /**
     * A miss stores a new empty entry, so every call through here leaves an entry in jsonCache.
     */
    private static JSONObject getOrCreateJson(String key) {
        Map<String, JSONObject> map = jsonCache;
        JSONObject entry = map.get(key);
        if (entry != null) {
            return entry;
        }
        JSONObject created = new JSONObject();
        map.put(key, created);
        return created;
    }

    private static void removeJson(String key) {
        jsonCache.remove(key);
    }

    /**
     * Every report removes the entry for uniqueId, even when none existed.
     */
    private static void reportWebViewLoad(String url, String uniqueId, int state, String failReason) {
        long interval;
        JSONObject entry = jsonCache.get(uniqueId);
        // -3: nothing recorded, -2: no start time, -1: interval out of range
        if (entry == null) {
            interval = -3;
        } else {
            // optLong gives 0 for a missing or non-numeric start time, which selects -2.
            long startTime = entry.optLong(decrypt_string.decrypt(new int[]{
                    57276, 223, 227, 208, 211, 221, 216, 233, 206, 208
            }));
            if (startTime <= 0) {
                interval = -2;
            } else {
                interval = System.currentTimeMillis() - startTime;
                // A start stored 1,000 ms ago gives 1000; one 150,000 ms ago, or a clock that
                // moved backwards, gives -1.
                if (interval > 100000 || interval < 0) {
                    interval = -1;
                }
            }
        }
        // State 2 selects the failure event name; any other state, here 1, selects the other name.
        String event = state == 2 ? decrypt_string.decrypt(new int[]{
                49810, 243, 246, 205, 241, 254, 251, 247, 252, 230, 205, 247, 224, 224, 253, 224, 205, 254, 253, 245
        }) : decrypt_string.decrypt(new int[]{
                46768, 209, 212, 239, 211, 220, 217, 213, 222, 196, 239, 209, 192, 221, 239, 220, 223, 215
        });
        // The cost time is the whole entry serialized as JSON text, or a fixed decoded value when
        // there is no entry.
        KCLogReporter.report(event, new WebViewLoadMsg().setUrl(url).setState(state).setCostTime(entry != null ? entry.toString() : decrypt_string.decrypt(new int[]{
                59388
        })).setInterval(String.valueOf(interval)).setFailReason(failReason));
        removeJson(uniqueId);
    }

    /**
     * Stores the current time, the milliseconds since WebViewLoadTimer's load start (-1 when that
     * start is 0 or less), and 1 for the first call or 2 for later ones.
     */
    public static void recordPageStart(String uniqueId) {
        JSONObject entry = getOrCreateJson(uniqueId);
        long loadStartTime = WebViewLoadTimer.getInstance().getLoadStartTime();
        long sinceLoadStart = -1;
        if (loadStartTime > 0) {
            sinceLoadStart = System.currentTimeMillis() - loadStartTime;
        }
        JsonUtils.putValue(entry, decrypt_string.decrypt(new int[]{
                2827, 104, 84, 103, 100, 106, 111, 94, 121, 103
        }), System.currentTimeMillis());
        JsonUtils.putValue(entry, decrypt_string.decrypt(new int[]{
                11524, 103, 91, 109, 106, 109, 112, 91, 109, 106, 112, 97, 118, 114, 101, 104
        }), sinceLoadStart);
        JsonUtils.putValue(entry, decrypt_string.decrypt(new int[]{
                27442, 81, 109, 91, 92, 91, 70, 109, 65, 70, 83, 70, 87
        }), firstLoad ? 1 : 2);
        firstLoad = false;
    }

    public static void reportLoadFailure(HybridPackageInfo hybridPackageInfo, int i, int failState, String msg) {
        // Sends state 0 together with the given failState and msg, with the interval taken from
        // the download start time.
        long interval = System.currentTimeMillis() - hybridPackageInfo.getDownloadStartTime();
        HybridLoadMsg message = new HybridLoadMsg().setSceneId(hybridPackageInfo.sceneId)
                .setH5Version(hybridPackageInfo.version).setLoadType(hybridPackageInfo.loadType).setState(0)
                .setPackageUrl(hybridPackageInfo.packageUrl).setFailState(failState)
                .setInterval(String.valueOf(interval)).setFailReason(msg);
        KCLogReporter.report(decrypt_string.decrypt(new int[]{
                3272, 169, 172, 151, 171, 164, 161, 173, 166, 188, 151, 173, 186, 186, 167, 186, 151, 164, 167, 175
        }), message);
    }

    public static void reportLoadResult(String url, String sceneId, int state, String failReason, long interval) {
        String event = state == 2 ? decrypt_string.decrypt(new int[]{
                21990, 135, 130, 185, 133, 138, 143, 131, 136, 146, 185, 131, 148, 148, 137, 148, 185, 138, 137, 129
        }) : decrypt_string.decrypt(new int[]{
                28428, 109, 104, 83, 111, 96, 101, 105, 98, 120, 83, 109, 124, 97, 83, 96, 99, 107
        });
        // The limit here is 60,000 ms, against 100,000 in reportWebViewLoad, so 70,000 is sent as
        // -1; this report goes through reportImmediately instead of report.
        HybridLoadMsg message = new HybridLoadMsg().setSceneId(sceneId).setUrl(url).setState(state).setInterval(String.valueOf((interval > 60000 || interval < 0) ? -1 : interval)).setFailReason(failReason);
        KCLogReporter.reportImmediately(event, message);
    }
}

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

/**
 * Collects timing data per key in jsonCache and sends load reports. Each key's entry is removed
 * once its report is sent.
 */
public final class WebViewLoadReporter {
    public static final Map<String, JSONObject> jsonCache = new HashMap();
    /**
     * Only the first recordPageStart call in the process sees true; every later call sees false.
     */
    public static boolean firstLoad = true;

    public final static class ReportMessage {
        public String msg;
    }

    /**
     * The interval is measured from the download start time, so that time must already be set.
     */
    public static void reportLoadState(HybridPackageInfo hybridPackageInfo, int state) {
        long currentTimeMillis = System.currentTimeMillis() - hybridPackageInfo.getDownloadStartTime();
        HybridLoadMsg packageUrl = new HybridLoadMsg().setSceneId(hybridPackageInfo.sceneId)
                .setH5Version(hybridPackageInfo.version).setLoadType(hybridPackageInfo.loadType)
                .setState(state).setPackageUrl(hybridPackageInfo.packageUrl)
                .setInterval(String.valueOf(currentTimeMillis));
        KCLogReporter.report(decrypt_string.decrypt(new int[]{
                48334, 175, 170, 145, 173, 162, 167, 171, 160, 186, 145, 175, 190, 163, 145, 162, 161, 169
        }), packageUrl);
    }

    public static void putInfo(String str, String str2) {
        JSONObject orCreateJson = getOrCreateJson(str);
        JsonUtils.putValue(orCreateJson, decrypt_string.decrypt(new int[]{
                38655, 156, 160
        }) + str2, System.currentTimeMillis());
    }

    private static void recordSuccess(String str, String str2) {
        reportWebViewLoad(str, str2, 1, decrypt_string.decrypt(new int[]{
                41316
        }));
    }

    public static void recordFailure(String str, String str2) {
        reportWebViewLoad(str, decrypt_string.decrypt(new int[]{
                50016
        }), 2, str2);
    }

    /**
     * Only one specific str3 value, together with a non-empty str4, triggers parsing and
     * reporting. Any other event is just timestamped.
     */
    public static void handleLoadResult(String str, String str2, String str3, String str4) {
        String decrypt = decrypt_string.decrypt(new int[]{
                27634
        });
        JSONObject orCreateJson = getOrCreateJson(str2);
        JsonUtils.putValue(orCreateJson, decrypt_string.decrypt(new int[]{
                23753, 170, 150
        }) + str3, System.currentTimeMillis());
        if (str3.equals(decrypt_string.decrypt(new int[]{
                57151, 79, 94, 88, 90, 108, 75, 94, 75, 74, 76
        })) && !TextUtils.isEmpty(str4)) {
            try {
                JSONObject jSONObject = new JSONObject(str4);
                int optInt = jSONObject.optInt(decrypt_string.decrypt(new int[]{
                        6401, 114, 117, 96, 117, 116, 114
                }));
                String optString = jSONObject.optString(decrypt_string.decrypt(new int[]{
                        3347, 118, 97, 97, 124, 97, 94, 96, 116
                }), decrypt);
                String optString2 = jSONObject.optString(decrypt_string.decrypt(new int[]{
                        49916, 139, 153, 158, 170, 149, 153, 139, 191, 147, 143, 136, 172, 157, 142, 157, 145, 143
                }), decrypt);
                // Every key in the embedded JSON is copied into the cached entry, overwriting
                // timestamps that share a name.
                if (!TextUtils.isEmpty(optString2)) {
                    JSONObject jSONObject2 = new JSONObject(optString2);
                    Iterator keys = jSONObject2.keys();
                    while (keys.hasNext()) {
                        String str5 = (String) keys.next();
                        orCreateJson.put(str5, jSONObject2.opt(str5));
                    }
                }
                // With an empty str no report is sent, but the finally block still drops the
                // entry.
                if (!TextUtils.isEmpty(str)) {
                    // Only status 1 counts as success. A missing status reads as 0 and is reported
                    // as a failure.
                    if (optInt == 1) {
                        recordSuccess(str, str2);
                    } else {
                        recordFailure(str, optString);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            } finally {
                // Runs even when parsing throws, so a malformed result never leaves a stale entry
                // behind.
                removeJson(str2);
            }
        }
    }

    /**
     * Keeps only the text after the last occurrence of the marker before building the key.
     */
    public static void recordH5Event(String str, String str2, String str3) {
        String decrypt = decrypt_string.decrypt(new int[]{
                617, 70
        });
        if (str3.contains(decrypt)) {
            str3 = str3.substring(str3.lastIndexOf(decrypt) + 1);
        }
        JSONObject orCreateJson = getOrCreateJson(str);
        JsonUtils.putValue(orCreateJson, decrypt_string.decrypt(new int[]{
                39344, 211, 239, 194, 213, 195, 192, 223, 222, 195, 213, 227, 196, 209, 194, 196, 239
        }) + str2 + decrypt_string.decrypt(new int[]{
                8703, 160
        }) + str3, System.currentTimeMillis());
    }

    public static void recordH5Error(String str, String str2, String str3) {
        String decrypt = decrypt_string.decrypt(new int[]{
                24193, 174
        });
        if (str3.contains(decrypt)) {
            str3 = str3.substring(str3.lastIndexOf(decrypt) + 1);
        }
        JSONObject orCreateJson = getOrCreateJson(str);
        JsonUtils.putValue(orCreateJson, decrypt_string.decrypt(new int[]{
                15635, 112, 76, 97, 118, 96, 99, 124, 125, 96, 118, 86, 125, 119, 76
        }) + str2 + decrypt_string.decrypt(new int[]{
                27542, 201
        }) + str3, System.currentTimeMillis());
    }

    /**
     * Creates the entry on first use, so recording functions never see null.
     */
    private static JSONObject getOrCreateJson(String str) {
        Map<String, JSONObject> map = jsonCache;
        JSONObject jSONObject = map.get(str);
        if (jSONObject != null) {
            return jSONObject;
        }
        JSONObject jSONObject2 = new JSONObject();
        map.put(str, jSONObject2);
        return jSONObject2;
    }

    private static void removeJson(String str) {
        jsonCache.remove(str);
    }

    /**
     * Every report removes the entry for str2, even when none existed.
     */
    private static void reportWebViewLoad(String str, String str2, int i, String str3) {
        long j;
        JSONObject jSONObject = jsonCache.get(str2);
        // -3: nothing recorded, -2: no start time, -1: interval out of range
        if (jSONObject == null) {
            j = -3;
        } else {
            long optLong = jSONObject.optLong(decrypt_string.decrypt(new int[]{
                    57276, 223, 227, 208, 211, 221, 216, 233, 206, 208
            }));
            if (optLong <= 0) {
                j = -2;
            } else {
                j = System.currentTimeMillis() - optLong;
                // A negative interval means the clock moved backwards. Anything over 100000 ms
                // (100 s) is treated as invalid.
                if (j > 100000 || j < 0) {
                    j = -1;
                }
            }
        }
        String decrypt = i == 2 ? decrypt_string.decrypt(new int[]{
                49810, 243, 246, 205, 241, 254, 251, 247, 252, 230, 205, 247, 224, 224, 253, 224, 205, 254, 253, 245
        }) : decrypt_string.decrypt(new int[]{
                46768, 209, 212, 239, 211, 220, 217, 213, 222, 196, 239, 209, 192, 221, 239, 220, 223, 215
        });
        KCLogReporter.report(decrypt, new WebViewLoadMsg().setUrl(str).setState(i).setCostTime(jSONObject != null ? jSONObject.toString() : decrypt_string.decrypt(new int[]{
                59388
        })).setInterval(String.valueOf(j)).setFailReason(str3));
        removeJson(str2);
    }

    public static void recordPageStart(String str) {
        JSONObject orCreateJson = getOrCreateJson(str);
        long loadStartTime = WebViewLoadTimer.getInstance().getLoadStartTime();
        // -1 is recorded when the timer has no start time.
        long j = -1;
        if (loadStartTime > 0) {
            j = System.currentTimeMillis() - loadStartTime;
        }
        JsonUtils.putValue(orCreateJson, decrypt_string.decrypt(new int[]{
                2827, 104, 84, 103, 100, 106, 111, 94, 121, 103
        }), System.currentTimeMillis());
        JsonUtils.putValue(orCreateJson, decrypt_string.decrypt(new int[]{
                11524, 103, 91, 109, 106, 109, 112, 91, 109, 106, 112, 97, 118, 114, 101, 104
        }), j);
        JsonUtils.putValue(orCreateJson, decrypt_string.decrypt(new int[]{
                27442, 81, 109, 91, 92, 91, 70, 109, 65, 70, 83, 70, 87
        }), firstLoad ? 1 : 2);
        // Cleared after the first recording, so later pages are marked 2.
        firstLoad = false;
    }

    /**
     * State is always 0 here. The interval still depends on the download start time being set.
     */
    public static void reportLoadFailure(HybridPackageInfo hybridPackageInfo, int i, int failState, String msg) {
        long currentTimeMillis = System.currentTimeMillis() - hybridPackageInfo.getDownloadStartTime();
        HybridLoadMsg failReason = new HybridLoadMsg().setSceneId(hybridPackageInfo.sceneId)
                .setH5Version(hybridPackageInfo.version).setLoadType(hybridPackageInfo.loadType).setState(0)
                .setPackageUrl(hybridPackageInfo.packageUrl).setFailState(failState)
                .setInterval(String.valueOf(currentTimeMillis)).setFailReason(msg);
        KCLogReporter.report(decrypt_string.decrypt(new int[]{
                3272, 169, 172, 151, 171, 164, 161, 173, 166, 188, 151, 173, 186, 186, 167, 186, 151, 164, 167, 175
        }), failReason);
    }

    public static void reportLoadResult(String str, String str2, int i, String str3, long j) {
        String decrypt = i == 2 ? decrypt_string.decrypt(new int[]{
                21990, 135, 130, 185, 133, 138, 143, 131, 136, 146, 185, 131, 148, 148, 137, 148, 185, 138, 137, 129
        }) : decrypt_string.decrypt(new int[]{
                28428, 109, 104, 83, 111, 96, 101, 105, 98, 120, 83, 109, 124, 97, 83, 96, 99, 107
        });
        // Intervals over 60000 ms or below 0 are sent as -1; for example, 75000 becomes -1. This
        // report is sent immediately rather than queued.
        HybridLoadMsg failReason = new HybridLoadMsg().setSceneId(str2).setUrl(str).setState(i).setInterval(String.valueOf((j > 60000 || j < 0) ? -1 : j)).setFailReason(str3);
        KCLogReporter.reportImmediately(decrypt, failReason);
    }
}

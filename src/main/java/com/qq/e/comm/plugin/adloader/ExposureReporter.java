/*
 * Keeps per-ad report data in static maps and sends analytics events built from it. cacheAdInfo
 * must run first for an ad object. It stores a JSON snapshot of the ad's fields, keyed by the
 * object's hashCode, together with its position id. The exposure, duration, impression and close
 * methods later look up that snapshot by the same int and pass it to sendReport, which uses the
 * position id as the trace id. reportAdEvent and reportFailure copy one field from the snapshot,
 * while reportBatch builds a JSON array over a list of ads without the cache.
 */
package com.qq.e.comm.plugin.adloader;

import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.mediation.model.AdItem;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.e.comm.util.GDTLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExposureReporter {

    /**
     * Keyed by the ad object's hashCode and holding the JSON snapshot built in cacheAdInfo plus
     * the position id later used as trace id. A second cacheAdInfo call for an object with the
     * same hash replaces the earlier entry.
     */
    private static final Map<Integer, Pair<JSONObject, String>> cachedReports = new HashMap<Integer, Pair<JSONObject, String>>();
    /**
     * Maps a unified id to a (report type id, position id) pair; putParams writes it and getParams
     * reads it.
     */
    private static final Map<String, Pair<String, String>> cachedParams = new HashMap<String, Pair<String, String>>();
    /**
     * Maps a unified id to a type id; putTypeId skips empty ids, so getTypeId returns null for
     * those and for ids never stored.
     */
    private static final Map<String, Integer> cachedTypeIds = new HashMap<String, Integer>();

    public static Integer getTypeId(String unifiedId) {
        return cachedTypeIds.get(unifiedId);
    }

    /**
     * Sends event 1230001 with the cached snapshot for id, which must be the ad object's hashCode
     * used in cacheAdInfo; with no entry it only logs.
     */
    public static void reportExposure(int id) {
        Pair<JSONObject, String> pair = cachedReports.get(id);
        if (pair == null) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{9366, 219, 197, 210, 221, 182, 196, 243, 230, 249, 228, 226, 195, 226, 255, 250, 182, 228, 243, 230, 249, 228, 226, 213, 250, 255, 245, 253, 182, 243, 228, 228, 249, 228, 182, 230, 247, 255, 228, 182, 171, 171, 182, 248, 227, 250, 250}),
                    new Object[] {});
            return;
        }
        ReportParams params = new ReportParams(pair.first);
        sendReport(1230001, params, pair.second);
    }

    /**
     * Same lookup as reportExposure, but adds the duration before sending event 1230000.
     */
    public static void reportDuration(int id, long duration) {
        Pair<JSONObject, String> pair = cachedReports.get(id);
        if (pair == null) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{46172, 17, 15, 24, 23, 124, 14, 57, 44, 51, 46, 40, 9, 40, 53, 48, 124, 46, 57, 44, 51, 46, 40, 21, 49, 44, 124, 57, 46, 46, 51, 46, 124, 44, 61, 53, 46, 124, 97, 97, 124, 50, 41, 48, 48}),
                    new Object[] {});
            return;
        }
        ReportParams params = new ReportParams(pair.first);
        // The duration is the only field sent beyond the cached snapshot.
        params.put(decrypt_string.decrypt(new int[]{8746, 79, 82, 90, 69, 89, 79, 110, 95, 88, 75, 94, 67, 69, 68}), duration);
        sendReport(1230000, params, pair.second);
    }

    /**
     * Builds a ReportEvent of the given type: a ReportInfo carrying the trace id goes to
     * setParams, the field set goes to setInfo, and the event is passed to EventReporter with the
     * flag true. Every caller in this class passes a position id as reportTypeId.
     */
    private static void sendReport(int eventType, ReportParams params, String reportTypeId) {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{40677, 168, 182, 161, 174, 197, 183, 128, 149, 138, 151, 145, 176, 145, 140, 137, 197, 151, 128, 149, 138, 151, 145, 223, 197}) + eventType +
                decrypt_string.decrypt(new int[]{30972, 208, 220, 153, 132, 136, 142, 157, 198, 220}) + params,
                new Object[] {});
        ReportEvent event = new ReportEvent(eventType);
        event.setParams(new ReportInfo().setTraceId(reportTypeId));
        event.setInfo(params);
        EventReporter.reportEvent(event, true);
    }

    /**
     * Fields are collected from the event and the cache before the report id is chosen, so event
     * types with no mapping do the collection work and then return without reporting.
     */
    public static void reportAdEvent(ADEvent adEvent, String reportTraceId, AdItem2 adInfo, Object adObject) {
        // The same key is used to read from the cached snapshot and to write into the new params.
        String k = decrypt_string.decrypt(new int[]{25150, 95, 90, 80, 91, 74, 97, 87, 90});
        ReportParams params = new ReportParams();
        String traceId = null;
        // Event params 0 to 3 are read as strings; param 0 becomes the trace id and the rest
        // become fields. Any exception is logged and stops the remaining puts, such as one from a
        // null adObject or from no cached snapshot for its hash. Fields already put stay, and the
        // report still goes out.
        try {
            traceId = adEvent.getParam(0, String.class);
            params.put(decrypt_string.decrypt(new int[]{37884, 157, 140, 140, 149, 152}), adEvent.getParam(1, String.class));
            params.put(decrypt_string.decrypt(new int[]{18501, 55, 32, 52, 48, 32, 54, 49, 26, 44, 33}), adEvent.getParam(2, String.class));
            params.put(decrypt_string.decrypt(new int[]{38302, 255, 238, 238, 193, 240, 255, 243, 251}), adEvent.getParam(3, String.class));
            params.put(decrypt_string.decrypt(new int[]{39738, 87, 101, 74, 85, 73, 83, 94}), reportTraceId);
            params.put(k, cachedReports.get(adObject.hashCode()).first.optString(k));
        } catch (Exception e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{39592, 136, 220, 192, 218, 199, 223, 136, 205, 208, 203, 205, 216, 220, 193, 199, 198}), e);
        }
        // traceId is still null here if reading param 0 failed.
        ReportInfo info = new ReportInfo()
                .setTraceId(traceId)
                .setOrientation(adInfo);
        int reportId;
        // Types 401 to 406 map to 1143000 + (type - 400); for example 403 gives 1143003.
        switch (adEvent.getType()) {
            case 401:
                reportId = 1143001;
                break;
            case 402:
                reportId = 1143002;
                break;
            case 403:
                reportId = 1143003;
                break;
            case 404:
                reportId = 1143004;
                break;
            case 405:
                reportId = 1143005;
                break;
            case 406:
                reportId = 1143006;
                break;
            // Any other event type is dropped without a report.
            default:
                return;
        }
        EventReporter.report(reportId, info, null, null, params);
    }

    /**
     * Sends reportType as the report id with one field copied from adObject's cached snapshot. A
     * null adObject sends nothing; a missing snapshot is logged and the report goes out with empty
     * params.
     */
    public static void reportFailure(Object adObject, int reportType) {
        String key = decrypt_string.decrypt(new int[]{21621, 20, 17, 27, 16, 1, 42, 28, 17});
        if (adObject == null) {
            return;
        }
        ReportParams params = new ReportParams();
        try {
            params.put(key, cachedReports.get(adObject.hashCode()).first.optString(key));
        } catch (Exception e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{60429, 45, 121, 101, 127, 98, 122, 45, 104, 117, 110, 104, 125, 121, 100, 98, 99}), e);
        }
        EventReporter.report(reportType, null, null, null, params);
    }

    /**
     * Builds and stores the snapshot that the other report methods read. A null ad object or ad
     * item is logged and nothing is stored.
     */
    public static void cacheAdInfo(Object adObject, AdItem adItem, String sid, int loadType) {
        if (adObject == null || adItem == null) {
            Logger2
                    .logWithoutThrowable(decrypt_string.decrypt(new int[]{30638, 227, 253, 234, 229, 142, 252, 203, 222, 193, 220, 218, 251, 218, 199, 194, 142}), 
                    decrypt_string.decrypt(new int[]{15894, 100, 115, 117, 121, 100, 114, 83, 96, 115, 120, 98, 83, 110, 98, 100, 119, 54, 119, 114, 119, 102, 98, 115, 100, 54, 43, 54}) + adObject +decrypt_string.decrypt(new int[]{55014, 202, 198, 133, 137, 136, 128, 143, 129, 198, 219, 198}) + adObject);
            return;
        }
        
        
        // posID is both a field of the snapshot and the second half of the cached pair.
        String posID = adItem.getPosId();
        ReportParams params = new ReportParams()
                .put(decrypt_string.decrypt(new int[]{49397, 152, 144, 145, 156, 148, 129, 156, 154, 155, 170, 156, 145}), adItem.getPosId())
                .put(decrypt_string.decrypt(new int[]{47530, 203, 206, 196, 207, 222, 245, 195, 206}), adItem.getNetworkType())
                .put(decrypt_string.decrypt(new int[]{50598, 214, 202, 199, 197, 195, 203, 195, 200, 210, 249, 207, 194}), adItem.getPlacementId())
                .put(decrypt_string.decrypt(new int[]{18415, 137, 131, 128, 152, 176, 136, 157, 128, 154, 159, 176, 134, 139}), adItem.getThresholdFlag())
                .put(decrypt_string.decrypt(new int[]{46559, 171, 173, 190, 188, 186, 128, 182, 187}), sid)
                .put(decrypt_string.decrypt(new int[]{25965, 29, 31, 4, 14, 8}), adItem.getPriority());
        // When caching applies, the plain value is replaced by -1 and the cached value and cached
        // type are added; otherwise only the value is put.
        if (shouldCache(posID, adItem)) {
            params.put(decrypt_string.decrypt(new int[]{752, 149, 147, 128, 157}), -1)
                    .put(decrypt_string.decrypt(new int[]{37491, 17, 3, 20}), adItem.getCachedValue())
                    .put(decrypt_string.decrypt(new int[]{20, 109, 113, 119, 100, 121}), adItem.getCachedType());
        } else {
            params.put(decrypt_string.decrypt(new int[]{752, 149, 147, 128, 157}), adItem.getValue());
        }
        // One field is read from the ad's extra JSON under this key and stored under the same key;
        // optString gives an empty string when the key is absent.
        String extraKey = decrypt_string.decrypt(new int[]{63996, 142, 153, 140, 147, 142, 136, 163, 150, 143, 147, 146});
        JSONObject jsonObject = 
                params.put(decrypt_string.decrypt(new int[]{1516, 158, 137, 157, 153, 137, 159, 152, 179, 133, 136}), adItem.getSessionId())
                .put(decrypt_string.decrypt(new int[]{64274, 119, 106, 98, 77, 117, 96, 125, 103, 98, 77, 123, 118}), loadType)
                .put(extraKey, new JsonBuilder(adItem.getExtraJson()).getJson().optString(extraKey))
                .toJson();
        // Keyed by hashCode, so reportExposure and the other int-based methods must be given
        // adObject.hashCode() to find this entry.
        cachedReports.put(adObject.hashCode(), new Pair<>(jsonObject, posID));
    }

    /**
     * True only when the item has caching enabled, its network type is not 100, and the settings
     * switch for posID is on.
     */
    private static boolean shouldCache(String posID, AdItem adItem) {
        return adItem.isCacheEnabled() && adItem.getNetworkType() != 100 && isSwitchOn(posID);
    }

    /**
     * Empty ids are logged and ignored; a repeated id overwrites its earlier type id.
     */
    public static void putTypeId(String unifiedId, int typeId) {
        if (TextUtils.isEmpty(unifiedId)) {
            GDTLogger.d(decrypt_string.decrypt(new int[]{24004, 137, 151, 128, 143, 228, 150, 161, 180, 171, 182, 176, 145, 176, 173, 168, 228, 228, 182, 161, 167, 171, 182, 160, 134, 173, 160, 160, 173, 170, 163, 133, 160, 165, 180, 176, 161, 182, 129, 188, 180, 131, 182, 171, 177, 180, 141, 160, 254}));
        } else {
            cachedTypeIds.put(unifiedId, typeId);
        }
    }

    /**
     * Logs the three values and stores the pair, replacing any earlier pair for unifiedId.
     */
    public static void putParams(String unifiedId, String reportTypeId, String posId) {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{10631, 202, 212, 195, 204, 167, 213, 226, 247, 232, 245, 243, 210, 243, 238, 235, 167, 245, 226, 228, 232, 245, 227, 192, 195, 211, 198, 227, 230, 247, 243, 226, 245, 194, 255, 247, 232, 244, 226, 215, 230, 245, 230, 234, 167, 247, 232, 244, 206, 227, 167, 186, 167}) + unifiedId +
                decrypt_string.decrypt(new int[]{36194, 78, 66, 3, 6, 12, 43, 6, 66, 95, 66}) + reportTypeId + 
                decrypt_string.decrypt(new int[]{63244, 32, 44, 109, 104, 98, 92, 99, 127, 69, 104, 44, 49, 44}) + posId, new Object[] {});
        cachedParams.put(unifiedId, new Pair<String, String>(reportTypeId, posId));
    }

    // 批量上报广告加载信息
    public static void reportBatch(List<AdItem> adItemList, String abTestId, int loadType) {
        // Key for the one field copied from each item's extra JSON.
        String id = decrypt_string.decrypt(new int[]{20977, 131, 148, 129, 158, 131, 133, 174, 155, 130, 158, 159});
        JSONArray jsonArray = new JSONArray();
        // A null or empty list returns before anything is sent.
        if (adItemList == null || adItemList.size() <= 0) {
            return;
        }
        // posId and isThresholdPass start at fixed defaults and are overwritten by each non-null
        // item, so the batch-level fields carry the last non-null item's values. For example,
        // items with position ids A then B report B.
        String posId = decrypt_string.decrypt(new int[]{40420});
        int isThresholdPass = 0;
        for (AdItem adItem : adItemList) {
            // Null items are logged and left out of the array.
            if (adItem == null) {
                Logger2.logWithoutThrowable(decrypt_string.decrypt(new int[]{19849, 196, 218, 205, 194, 169, 219, 236, 249, 230, 251, 253, 220, 253, 224, 229, 169}), decrypt_string.decrypt(new int[]{38329, 203, 220, 201, 214, 203, 205, 153, 218, 214, 215, 223, 208, 222, 153, 208, 202, 153, 215, 204, 213, 213}));
                continue;
            }
            JSONObject adInfoObj = new JSONObject();
            try {
                // These are set before any JSON put, so they keep the item's values even if a
                // later put throws.
                posId = adItem.getPosId();
                isThresholdPass = adItem.getThresholdFlag();
                adInfoObj.put(decrypt_string.decrypt(new int[]{64975, 174, 171, 161, 170, 187, 144, 166, 171}), adItem.getNetworkType());
                adInfoObj.put(decrypt_string.decrypt(new int[]{31438, 190, 162, 175, 173, 171, 163, 171, 160, 186, 145, 167, 170}), adItem.getPlacementId());
                adInfoObj.put(decrypt_string.decrypt(new int[]{33857, 49, 51, 40, 34, 36}), adItem.getPriority());
                // Same value rule as cacheAdInfo: -1 plus the cached value and type when caching
                // applies.
                if (!shouldCache(posId, adItem)) {
                    adInfoObj.put(decrypt_string.decrypt(new int[]{20096, 229, 227, 240, 237}), adItem.getValue());
                } else {
                    adInfoObj.put(decrypt_string.decrypt(new int[]{20096, 229, 227, 240, 237}), -1);
                    adInfoObj.put(decrypt_string.decrypt(new int[]{19331, 225, 243, 228}), adItem.getCachedValue());
                    adInfoObj.put(decrypt_string.decrypt(new int[]{13068, 117, 105, 111, 124, 97}), adItem.getCachedType());
                }
                adInfoObj.put(decrypt_string.decrypt(new int[]{5357, 159, 136, 156, 152, 136, 158, 153, 178, 132, 137}), adItem.getSessionId());

                int thresholdPassFlag;
                // The flag is 1 only for load state 3; every other state gives 0.
                if (adItem.getLoadState() == 3) {
                    thresholdPassFlag = 1;
                } else {
                    thresholdPassFlag = 0;
                }
                adInfoObj.put(decrypt_string.decrypt(new int[]{47086, 135, 157, 177, 136, 135, 130, 130}), thresholdPassFlag);
                
                // Only items whose flag is 0 carry their load state, error code and error message.
                if (thresholdPassFlag == 0) {
                    adInfoObj.put(decrypt_string.decrypt(new int[]{16139, 126, 101, 109, 98, 103, 103, 84, 121, 110, 106, 120, 100, 101}), adItem.getLoadState());
                    adInfoObj.put(decrypt_string.decrypt(new int[]{55396, 8, 11, 5, 0, 59, 1, 7}), adItem.getErrorCode());
                    adInfoObj.put(decrypt_string.decrypt(new int[]{784, 124, 127, 113, 116, 79, 117, 125}), adItem.getErrorMessage());
                }
                adInfoObj.put(decrypt_string.decrypt(new int[]{33462, 223, 197, 233, 193, 223, 216}), adItem.isFromCache() ? 1 : 0);
                adInfoObj.put(decrypt_string.decrypt(new int[]{56371, 95, 92, 82, 87, 108, 87, 70, 65, 82, 71, 90, 92, 93}), adItem.getCostTime());
                // As in cacheAdInfo, one field is copied from the extra JSON under the same key.
                adInfoObj.put(id, new JsonBuilder(adItem.getExtraJson()).getJson().optString(id));
                // The item is appended only after all its puts succeed; a JSONException drops it
                // from the array and the loop continues.
                jsonArray.put(adInfoObj);
            } catch (JSONException e) {
                Logger2.logThrowable(decrypt_string.decrypt(new int[]{26666, 10, 94, 66, 88, 69, 93, 10, 96, 121, 101, 100, 111, 82, 73, 79, 90, 94, 67, 69, 68}), e);
            }
        }
        // The array may be empty if every item was null or failed.
        ReportParams params = new ReportParams()
                .put(decrypt_string.decrypt(new int[]{23307, 102, 110, 111, 98, 106, 127, 98, 100, 101, 84, 98, 111}), posId)
                .put(decrypt_string.decrypt(new int[]{45406, 56, 50, 49, 41, 1, 57, 44, 49, 43, 46, 1, 55, 58}), isThresholdPass)
                .put(decrypt_string.decrypt(new int[]{12999, 166, 163, 169, 180}), jsonArray)
                .put(decrypt_string.decrypt(new int[]{25569, 132, 153, 145, 190, 134, 147, 142, 148, 145, 190, 136, 133}), loadType)
                .put(decrypt_string.decrypt(new int[]{580, 48, 54, 37, 39, 33, 27, 45, 32}), abTestId);

        // Sent as event 1230002 with the last item's position id as trace id.
        sendReport(1230002, params, posId);
    }

    /**
     * Reads an int setting for the given id with default 1, so an id with no stored value counts
     * as on; any other stored value turns caching off.
     */
    private static boolean isSwitchOn(String unionId) {
        return ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{15977, 4, 27, 12, 12, 10, 25, 4, 14}), unionId, 1) == 1;
    }

    /**
     * Returns a new map on each call. The map is empty for an empty id or one with no putParams
     * entry; otherwise it holds two entries, the stored report type id and position id.
     */
    public static Map<String, String> getParams(String uionId) {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{42637, 192, 222, 201, 198, 173, 223, 232, 253, 226, 255, 249, 216, 249, 228, 225, 173, 234, 232, 249, 192, 232, 233, 228, 236, 249, 228, 226, 227, 197, 232, 236, 233, 232, 255, 173, 253, 226, 254, 196, 233, 173, 176, 173}) + uionId, new Object[]{});
        Map<String, String> params = new HashMap<String, String>();
        if (TextUtils.isEmpty(uionId)) {
            return params;
        }
        Pair<String, String> pair = cachedParams.get(uionId);
        if (pair == null) {
            return params;
        }
        params.put(decrypt_string.decrypt(new int[]{62956, 141, 136, 130, 133, 136}), pair.first);
        params.put(decrypt_string.decrypt(new int[]{64921, 248, 253, 247, 233, 246, 234, 240, 253}), pair.second);
        return params;
    }

    /**
     * Like reportExposure but sends event 1230004; adHashCode must be the hashCode used in
     * cacheAdInfo.
     */
    public static void reportClose(int adHashCode) {
        Pair<JSONObject, String> pair = cachedReports.get(adHashCode);
        if (pair == null) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{50946, 79, 81, 70, 73, 34, 80, 103, 114, 109, 112, 118, 87, 118, 107, 110, 34, 112, 103, 114, 109, 112, 118, 80, 103, 117, 99, 112, 102, 34, 103, 112, 112, 109, 112, 34, 114, 99, 107, 112, 34, 63, 63, 34, 108, 119, 110, 110}), new Object[]{});
            return;
        }
        ReportParams params = new ReportParams(pair.first);
        sendReport(1230004, params, pair.second);
    }

    /**
     * Sends event 1230003 from the cached snapshot, or only logs when none exists.
     */
    public static void reportImpression(int adHashCode) {
        Pair<JSONObject, String> pair = cachedReports.get(adHashCode);
        if (pair == null) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{24961, 204, 210, 197, 202, 161, 211, 228, 241, 238, 243, 245, 212, 245, 232, 237, 161, 243, 228, 241, 238, 243, 245, 210, 233, 238, 246, 161, 228, 243, 243, 238, 243, 161, 241, 224, 232, 243, 161, 188, 188, 161, 239, 244, 237, 237}), new Object[]{});
            return;
        }
        ReportParams params = new ReportParams(pair.first);
        sendReport(1230003, params, pair.second);
    }
}

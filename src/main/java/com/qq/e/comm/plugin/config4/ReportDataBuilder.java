/*
 * Builds the parameter map for one ad request. buildRequestParams writes flat fields from the
 * AdItem into the RequestParams, then asks buildBaseInfo for a nested device JSON object, which it
 * serializes into a single parameter. buildDeviceJson fills that object through helper methods in
 * a fixed order. Because JSONObject.put replaces an existing key, later writes win over earlier
 * ones, and the sign covers only fields present when it is computed. Static state shared across
 * calls is a time-seeded Random for sampling, a lazily filled map of per-key length limits, and a
 * set of keys whose oversized values are dropped without logging.
 */
package com.qq.e.comm.plugin.config4;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.apkmanager.util.InstallPermissionChecker;
import com.qq.e.comm.plugin.cache3.CacheHelper;
import com.qq.e.comm.plugin.charset.Constants;
import com.qq.e.comm.plugin.config.ActionManager;
import com.qq.e.comm.plugin.config2.BehaviorInfo;
import com.qq.e.comm.plugin.config2.PrivacyInfo;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.config.setting.DeviceInfo;
import com.qq.e.comm.plugin.config.setting.NetworkInfo2;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsConfig;
import com.qq.e.comm.plugin.extra.ExtraInfo;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.info.DeviceInfoItem;
import com.qq.e.comm.plugin.identity.CachedDeviceInfo;
import com.qq.e.comm.plugin.reward.RewardSettings;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.AdFeatureUtil;
import com.qq.ads.comm.plugin.util.CheckUtil;
import com.qq.ads.comm.plugin.util.ConfigSwitch;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.DeviceIdProvider;
import com.qq.ads.comm.plugin.util.DeviceIdUtil;
import com.qq.ads.comm.plugin.util.FeatureChecker;
import com.qq.ads.comm.plugin.util.InstalledAppChecker;
import com.qq.ads.comm.plugin.util.JsonUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.NetworkUtil;
import com.qq.ads.comm.plugin.util.ScreenInfo;
import com.qq.ads.comm.plugin.util.SdkInfo;
import com.qq.ads.comm.plugin.util.SdkVersion;
import com.qq.ads.comm.plugin.util.StorageAccessUtil;
import com.qq.ads.comm.plugin.util.SystemInfo;
import com.qq.ads.comm.plugin.util.VersionGatedApi;
import com.qq.e.comm.plugin.util.diagnostic.ViewSettings;
import com.qq.e.comm.util.GDTLogger;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yaq.gdtadv;

public class ReportDataBuilder {

    /**
     * Seeded with the wall clock at class load. Within this class it is used only by shouldSample.
     */
    private static final Random random = new Random(System.currentTimeMillis());
    /**
     * Length limits for extra user data, keyed by config name. buildExtraUserData fills the map
     * once when it finds it empty and never refills it while it holds any entry.
     */
    private static final Map<String, Integer> extraDataLengths = new ConcurrentHashMap<>();
    /**
     * Keys whose over-limit values buildExtraUserData drops without logging an error. The static
     * block below seeds it with one key.
     */
    private static final Set<String> ignoredExtraKeys = new CopyOnWriteArraySet<>();

    static {
        ignoredExtraKeys.add(decrypt_string.decrypt(new int[]{22979, 176, 171, 162, 168, 162, 161, 175, 166}));
    }

    /**
     * Only SPLASH produces a size. An index of 320 or more gives LARGE, so 320 gives LARGE and 319
     * gives DEFAULT.
     */
    public static ConnectionInfo resolveAdSize(AdItem2 adType, int adSpecIndex) {
        switch (adType) {
            case SPLASH:
                return adSpecIndex >= 320 ? ConnectionInfo.LARGE : ConnectionInfo.DEFAULT;
        }
        // Every type other than SPLASH falls through to null, so callers must handle a null
        // result.
        return null;
    }

    /**
     * The size an ad of the given type takes when its page gives none: the device's screen.
     */
    public static ADSize resolveAdSize(AdItem2 adType, DeviceInfo deviceInfo) {
        // adType is not consulted. The result is always the width and height reported by
        // deviceInfo, in whatever orientation those getters return.
        return new ADSize(deviceInfo.getScreenWidth(), deviceInfo.getScreenHeight());
    }

    /**
     * Concatenates six device fields and the placement id, then CRC32s the bytes in
     * Constants.CHARSET. optString yields an empty string for a missing key and optInt yields 0,
     * so absent fields still hash. deviceJson must already hold those fields when this runs.
     */
    private static String computeSign(JSONObject deviceJson, AdItem adItem) {
        StringBuilder builder = new StringBuilder()
                .append(deviceJson.optString(decrypt_string.decrypt(new int[]{57356, 127, 104, 103, 122, 105, 126})))
                .append(deviceJson.optString(decrypt_string.decrypt(new int[]{50973, 126, 66, 114, 110})))
                .append(deviceJson.optString(decrypt_string.decrypt(new int[]{62417, 188, 164, 184, 181, 165, 168, 161, 180})))
                .append(deviceJson.optString(decrypt_string.decrypt(new int[]{58320, 189, 165, 185, 180})))
                .append(deviceJson.optString(decrypt_string.decrypt(new int[]{21537, 66, 126, 81, 74, 70, 79, 64, 76, 68})))
                .append(deviceJson.optInt(decrypt_string.decrypt(new int[]{23104, 48, 47, 51, 52, 57, 48, 37})))
                .append(adItem.getPlacementId());
        // CRC32 gives a non-negative value below 2^32 that depends only on the concatenated text,
        // so identical inputs always produce the same sign.
        CRC32 crc32 = new CRC32();
        crc32.update(builder.toString().getBytes(Constants.CHARSET));
        // Long.toHexString drops leading zeros, so the suffix length varies. A CRC of 0x0000abcd
        // becomes "abcd" after the fixed prefix, not "0000abcd".
        return decrypt_string.decrypt(new int[]{20126, 174, 174, 174, 175}) + Long.toHexString(crc32.getValue());
    }

    /**
     * Entry point for a request. It writes scalar AdItem fields, then the serialized base info,
     * extra params, the optional data list, a random value and an optional trace id, and returns
     * request.toMap(). Any JSONException from the nested builders propagates to the caller.
     */
    public static Map<String, String> buildRequestParams(final RequestParams request,
                                                         final ServiceLocator locator, final AdItem adItem) throws JSONException {
        request.put(decrypt_string.decrypt(new int[]{6856, 169, 172, 184, 167, 187, 171, 167, 189, 166, 188}), String.valueOf(adItem.getAdCount()));
        request.put(decrypt_string.decrypt(new int[]{12482, 161, 173, 183, 172, 182}), String.valueOf(adItem.getDeliveryType()));
        // The placement id goes under one of two keys depending on VersionGatedApi.isValidLength.
        // The first branch also marks the item as a special placement.
        if (VersionGatedApi.isValidLength(adItem.getPlacementId())) {
            request.put(decrypt_string.decrypt(new int[]{32081, 60, 33, 62, 34, 56, 53}), adItem.getPlacementId());
            // This mutates the caller's AdItem, so the flag stays set after this method returns.
            adItem.setSpecialPlacement(true);
            if (!VersionGatedApi.isVersionSupported()) {
                // A special placement on an unsupported version reports event 1450000 with the
                // placement id as its trace id. The request is still built normally.
                EventReporter.report(1450000, new ReportInfo().setTraceId(adItem.getPlacementId()), 0, null);
            }
        } else {
            request.put(decrypt_string.decrypt(new int[]{51521, 49, 46, 50, 40, 37}), adItem.getPlacementId());
        }
        request.put(decrypt_string.decrypt(new int[]{1202, 223, 199, 237, 194}), ActionManager.getInstance().getInfo(adItem.getPlacementId()));
        // A token is sent only when non-empty, and whenever it is sent a fixed companion flag is
        // added next to it.
        if (!TextUtils.isEmpty(adItem.getToken())) {
            request.put(decrypt_string.decrypt(new int[]{50108, 200, 211, 215, 217, 210}), adItem.getToken());
            request.put(decrypt_string.decrypt(new int[]{49323, 216, 201, 223}), decrypt_string.decrypt(new int[]{58928, 2}));
        }
        // Only SPLASH and NATIVE add type-specific fields here. NATIVE also sends the template
        // width and height even when they are zero.
        if (adItem.getAdType() == AdItem2.SPLASH.getType()) {
            request.put(decrypt_string.decrypt(new int[]{42867, 0, 3, 0, 18}), decrypt_string.decrypt(new int[]{51667, 226}));
        } else if (adItem.getAdType() == AdItem2.NATIVE.getType()) {
            request.put(decrypt_string.decrypt(new int[]{36326, 146, 131, 139, 150, 138, 135, 146, 131, 185, 133, 137, 147,
                    136, 146}), String.valueOf(1));
            request.put(decrypt_string.decrypt(new int[]{49333, 212, 214, 193, 192, 212, 217, 234, 194, 220, 209, 193, 221}), String.valueOf(adItem.getTemplateWidth()));
            request.put(decrypt_string.decrypt(new int[]{28182, 119, 117, 98, 99, 119, 122, 73, 126, 115, 127, 113, 126, 98}), String.valueOf(adItem.getTemplateHeight()));
        }
        // Width and height are sent together or not at all. If either is zero or negative, both
        // are omitted.
        if (adItem.getWidth() > 0 && adItem.getHeight() > 0) {
            request.put(decrypt_string.decrypt(new int[]{31102, 14, 17, 13, 9}), String.valueOf(adItem.getWidth()));
            request.put(decrypt_string.decrypt(new int[]{25621, 101, 122, 102, 125}), String.valueOf(adItem.getHeight()));
        }
        // Zero or negative durations are omitted rather than sent.
        if (adItem.getAdDuration() > 0) {
            request.put(decrypt_string.decrypt(new int[]{56598, 114, 119, 98, 119, 98, 111, 102, 115}), String.valueOf(adItem.getAdDuration()));
        }
        // A null load mode and a mode whose value is zero or less are both skipped.
        if (adItem.getLoadMode() != null && adItem.getLoadMode().getValue() > 0) {
            request.put(decrypt_string.decrypt(new int[]{15142, 74, 73, 65, 79, 72, 121, 82, 95, 86, 67}), String.valueOf(adItem.getLoadMode().getValue()));
        }
        // Each of the three user fields is added only when non-empty, independently of the others.
        if (!TextUtils.isEmpty(adItem.getUserId())) {
            request.put(decrypt_string.decrypt(new int[]{18226, 94, 93, 85, 91, 92, 109, 83, 66, 66, 91, 86}), adItem.getUserId());
        }
        if (!TextUtils.isEmpty(adItem.getUserToken())) {
            request.put(decrypt_string.decrypt(new int[]{33676, 224, 227, 235, 229, 226, 211, 227, 252, 233, 226, 229, 232}), adItem.getUserToken());
        }
        if (!TextUtils.isEmpty(adItem.getUid())) {
            request.put(decrypt_string.decrypt(new int[]{36503, 226, 254, 249}), adItem.getUid());
        }

        // The config default is 0, so this flag is sent only when the config value is exactly 1.
        if (locator.getConfigReader().getInt(decrypt_string.decrypt(new int[]{12630, 48, 58, 57, 33, 9, 53, 57, 56, 34, 36, 57, 58}), 0) == 1) {
            request.put(decrypt_string.decrypt(new int[]{22165, 243, 246}), decrypt_string.decrypt(new int[]{51667, 226}));
        }
        // The default here is 1, so the flag is sent unless config sets another value. The same
        // key names both the config entry and the request parameter.
        if (locator.getConfigReader().getInt(decrypt_string.decrypt(new int[]{7155, 128, 134, 131, 131, 156, 129, 135, 172, 155, 135, 135, 131, 128}), 1) == 1) {
            request.put(decrypt_string.decrypt(new int[]{7155, 128, 134, 131, 131, 156, 129, 135, 172, 155, 135, 135, 131, 128}), decrypt_string.decrypt(new int[]{51667, 226}));
        }
        // This must run before putExtraParams. putAppInfo, reached through buildDeviceJson,
        // removes three entries from adItem's extra info map, and swapping the order would send
        // those entries in the extra parameter as well.
        final JSONObject baseInfo = buildBaseInfo(locator, request, adItem);
        request.put(decrypt_string.decrypt(new int[]{14263, 210, 207, 195}), baseInfo.toString());
        putExtraParams(request, adItem);

        // buildDataList returns null for a missing or empty list, and in that case the parameter
        // is left out entirely.
        final JSONObject dataListJson = buildDataList(adItem);
        if (dataListJson != null) {
            request.put(decrypt_string.decrypt(new int[]{11133, 18, 8, 9, 24, 15, 24, 5, 9}), dataListJson.toString());
        }

        // A fresh Math.random value is added each call, so two otherwise identical requests never
        // share all parameters.
        request.put(decrypt_string.decrypt(new int[]{9926, 180}), String.valueOf(Math.random()));

        // The trace id is added only when non-empty and is fetched a second time for the value
        // itself.
        if (!TextUtils.isEmpty(NetworkUtil.getTraceId(ServiceLocator.getInstance().getContext()))) {
            request.put(decrypt_string.decrypt(new int[]{64363, 7, 10, 24, 31, 52, 10, 15, 24}),
                    NetworkUtil.getTraceId(locator.getContext()));
        }
        return request.toMap();
    }

    /**
     * Turns GlobalSetting's extra user data into JSON. Each entry is kept only if its value length
     * fits a configured limit, and kept keys get a fixed prefix. With no extra data the method
     * returns an empty object without touching the limits map.
     */
    private static JSONObject buildExtraUserData() throws JSONException {
        final JSONObject extraUserDataJson = new JSONObject();
        final Map<String, String> extraData = GlobalSetting.getExtraUserData();
        if (extraData == null || extraData.isEmpty()) {
            return extraUserDataJson;
        }

        // This key names both the fallback limit entry and the entry the catch block writes, so it
        // is checked first for every value.
        final String defaultConfigKey = decrypt_string.decrypt(new int[]{17891, 201});
        // The map is loaded only while empty. If config yields no complete pair, the map stays
        // empty and loading is retried on the next call.
        if (extraDataLengths.isEmpty()) {
            // Length limits come from config as alternating key/limit pairs
            try {
                final ConfigReader configReader = ServiceLocator.getInstance().getConfigReader();
                final String key = decrypt_string.decrypt(new int[]{27813, 202, 208, 193, 210});
                final String defaultValue = decrypt_string.decrypt(new int[]{31589, 79, 70, 84, 85, 85, 85});
                final String value = configReader.getStringOrDefault(key, defaultValue);
                final String split = decrypt_string.decrypt(new int[]{37822, 157});
                // Parts are read as key, limit, key, limit. parts.length / 2 counts whole pairs,
                // so with five parts only two pairs are stored and the fifth part is ignored.
                final String[] parts = value.split(split);
                int i = 0;
                while (i < parts.length / 2) {
                    extraDataLengths.put(parts[i * 2], Integer.valueOf(parts[i * 2 + 1]));
                    i++;
                }
            } catch (Exception e) {
                // Any failure adds a limit of 1000 under the fallback key, but pairs stored before
                // the failure stay. For parts [k1, 10, k2, x], k1→10 is kept, Integer.valueOf("x")
                // throws, and the fallback entry is added.
                extraDataLengths.put(defaultConfigKey, 1000);
            }
        }

        for (Map.Entry<String, String> entry : extraData.entrySet()) {
            // Values must be non-null, because length() is called without a check and a null value
            // would throw here.
            int length = entry.getValue().length();
            // The fallback limit is tried first, so a per-key limit only helps when it is larger.
            // With a fallback of 1000 and a key limit of 2000, a value of length 1500 passes the
            // second check; with a key limit of 500, a value of length 800 already passes the
            // first.
            Integer limitLength = extraDataLengths.get(defaultConfigKey);
            if (limitLength != null && length <= limitLength.intValue()) {
                extraUserDataJson.put(decrypt_string.decrypt(new int[]{12254, 177, 171, 170, 187, 172, 129}) + entry.getKey(), entry.getValue());
                continue;
            }
            limitLength = extraDataLengths.get(entry.getKey());
            if (limitLength != null && length <= limitLength.intValue()) {
                extraUserDataJson.put(decrypt_string.decrypt(new int[]{12254, 177, 171, 170, 187, 172, 129}) + entry.getKey(), entry.getValue());
                continue;
            }
            // A value that passes neither check is dropped. An error is logged unless its key is
            // in ignoredExtraKeys.
            if (!ignoredExtraKeys.contains(entry.getKey())) {
                GDTLogger.e(decrypt_string.decrypt(new int[]{58071, 144, 187, 184, 181, 182, 187, 132, 178,
                        163, 163, 190, 185, 176, 249, 178, 175, 163, 165, 182, 130, 164, 178, 165, 147, 182,
                        163, 182, 247, 110869, 100263, 109786, 112351, 101890, 73179, 110869, 100263,
                        114469, 109813, 114132, 73179, 92448, 100887, 99634, 73174}));
            }
        }
        return extraUserDataJson;
    }

    /**
     * Returns null rather than an empty object, so buildRequestParams can skip the parameter. A
     * non-empty list is wrapped in a JSONArray under a single key.
     */
    private static JSONObject buildDataList(AdItem adItem) throws JSONException {
        if (adItem.getDataList() == null || adItem.getDataList().size() == 0) {
            return null;
        }
        final JSONObject json = new JSONObject();
        final JSONArray jsonArr = new JSONArray(adItem.getDataList());
        json.put(decrypt_string.decrypt(new int[]{45866, 73, 75, 94, 79, 77, 69, 88, 83}), jsonArr);
        return json;
    }

    /**
     * Collects the identifier fields held statically on SdkIdentity, plus a MAC address read
     * through the locator's context. buildDeviceJson includes the result only when shouldSample
     * passes.
     */
    private static JSONObject buildIdentifiers(ServiceLocator locator) {
        JSONObject identifiers = new JSONObject();
        String oaid = SdkIdentity.oaid;
        String imei = SdkIdentity.imei;
        String imsi = SdkIdentity.imsi;
        String iccid = SdkIdentity.iccid;
        String androidId = SdkIdentity.androidId;
        try {
            // Empty strings become null, and org.json's put with a null value removes the key, so
            // empty identifiers are absent from the object rather than present as empty strings.
            String value = TextUtils.isEmpty(oaid) ? null : oaid;
            identifiers.put(decrypt_string.decrypt(new int[]{9078, 20, 4}), value);
            value = TextUtils.isEmpty(imei) ? null : imei;
            identifiers.put(decrypt_string.decrypt(new int[]{49234, 54, 55}), value);
            value = TextUtils.isEmpty(imsi) ? null : imsi;
            identifiers.put(decrypt_string.decrypt(new int[]{60380, 186, 172}), value);
            value = TextUtils.isEmpty(iccid) ? null : iccid;
            identifiers.put(decrypt_string.decrypt(new int[]{51475, 123, 100}), value);
            value = TextUtils.isEmpty(androidId) ? null : androidId;
            identifiers.put(decrypt_string.decrypt(new int[]{6982, 54, 52}), value);
            identifiers.put(decrypt_string.decrypt(new int[]{34863, 70, 92, 112, 75}), SdkIdentity.getMacAddress(locator.getContext()));
        } catch (JSONException ignore) {
        }
        return identifiers;
    }

    /**
     * Nests the device JSON under one key, adds the numeric request type when present, and merges
     * adItem's extra JSON into the result.
     */
    private static JSONObject buildBaseInfo(final ServiceLocator locator,
                                            final RequestParams request, final AdItem adItem) throws JSONException {
        final JSONObject result = new JSONObject();
        final JSONObject deviceJson = buildDeviceJson(locator, request, adItem);
        result.put(decrypt_string.decrypt(new int[]{61780, 38, 49, 37}), deviceJson);

        if (!TextUtils.isEmpty(adItem.getRequestType())) {
            // Integer.parseInt is not guarded, so a non-numeric request type throws
            // NumberFormatException out of the whole request build.
            final int requestType = Integer.parseInt(adItem.getRequestType());
            result.put(decrypt_string.decrypt(new int[]{15861, 156, 155, 144, 141}), requestType);
        }
        return JsonUtil.merge(result, adItem.getExtraJson());
    }

    /**
     * Writes page and view ids, taking one of two paths. A LOCAL config uses the local app id and
     * ViewSettings.getId. Any other config takes values from adItem's extra info map and
     * ViewSettings.getIdByAppId, and can be switched off per placement.
     */
    private static void putAppInfo(final Context context, final AdItem adItem,
                                   final JSONObject deviceJson) throws JSONException {
        String appid;
        int viewId;
        final String pageKey = decrypt_string.decrypt(new int[]{16202, 39, 41, 21, 44});
        if (adItem.getAdConfig() == AdConfig.LOCAL) {
            if (!TextUtils.isEmpty(adItem.getLocalAppId())) {
                deviceJson.put(decrypt_string.decrypt(new int[]{6166, 123, 113, 102, 127}), adItem.getLocalAppId());
            }
            // LOCAL always reports page 1, whatever ViewSettings holds for the placement.
            deviceJson.put(pageKey, 1);
            // Only a negative id stops here, so an id of 0 from getId is still written under the
            // view key.
            if ((viewId = ViewSettings.getInstance().getId(adItem.getPlacementId(), context)) < 0) {
                return;
            }
        } else {
            int pageId = ViewSettings.getInstance().getPageId(adItem.getPlacementId());
            if (pageId >= 0) {
                deviceJson.put(pageKey, pageId);
            }
            // A per-placement switch that defaults to 1. It is read before the map check but only
            // acted on after the removals below.
            boolean targetAppInfoEnable = ServiceLocator.getInstance().getConfigReader().getPlacementInt(
                    decrypt_string.decrypt(new int[]{8410, 191, 180, 170, 187, 183, 191, 190, 179}), adItem.getPlacementId(),
                    1) == 1;
            final Map<String, String> extraInfoMap = adItem.getExtraInfoMap();

            // A null or empty map returns before the removals, leaving the page id from
            // ViewSettings as the only value written.
            if (extraInfoMap == null || extraInfoMap.size() <= 0) {
                return;
            }
            // The three entries are removed even when the switch is off, so putExtraParams never
            // sees them. This is why buildRequestParams builds base info first.
            appid = extraInfoMap.remove(decrypt_string.decrypt(new int[]{62668, 191, 184, 173, 133, 162}));
            final String pagid = extraInfoMap.remove(decrypt_string.decrypt(new int[]{2039, 154, 146, 164, 133, 148}));
            final String viewidKey = decrypt_string.decrypt(new int[]{345, 45, 49, 43, 52, 60, 48});
            final String viewid = extraInfoMap.remove(viewidKey);
            if (!targetAppInfoEnable) {
                return;
            }
            // A numeric string replaces the page id written earlier. A parse failure is ignored
            // and leaves that earlier value in place.
            if (!TextUtils.isEmpty(pagid)) {
                try {
                    deviceJson.put(pageKey, Integer.valueOf(pagid));
                } catch (final Exception ignore) {
                }
            }
            if (!TextUtils.isEmpty(viewid)) {
                deviceJson.put(viewidKey, viewid);
            }
            // Unlike the LOCAL path, an id of 0 is also rejected here, so getIdByAppId must return
            // at least 1 for the view id to be written.
            if ((viewId = ViewSettings.getInstance().getIdByAppId(appid)) <= 0) {
                return;
            }
        }
        deviceJson.put(decrypt_string.decrypt(new int[]{42425, 212, 218, 230, 202}), viewId);
    }

    /**
     * Writes the sequence number and the concurrency limit. With sequence 3 and limit 5, both are
     * written. With sequence 3 and limit 0, only the sequence is written. With sequence 5 and
     * limit 2, the sequence is skipped and the limit is replaced from config, which defaults to
     * 301.
     */
    private static void putSequenceInfo(AdItem adItem, JSONObject deviceJson) throws JSONException {
        int sequenceNumber = adItem.getSequenceNumber();
        int loadConcurrentLimit = adItem.getLoadConcurrentLimit();
        if (loadConcurrentLimit <= 0 || loadConcurrentLimit >= sequenceNumber) {
            if (sequenceNumber > 0) {
                deviceJson.put(decrypt_string.decrypt(new int[]{6300, 241, 245, 242, 195, 248, 233, 238, 253, 232, 245, 243,
                        242}), sequenceNumber);
            }
            // A zero or negative limit is never written. Only the sequence number, if positive,
            // reaches the JSON.
            if (loadConcurrentLimit <= 0) {
                return;
            }
        } else {
            // This branch runs only when 0 < limit < sequence. It logs an error and replaces the
            // limit instead of rejecting the request.
            GDTLogger.e(decrypt_string.decrypt(new int[]{29773, 75663, 69949, 131059, 68387, 123220, 130978, 109, 97,
                    109, 32, 36, 35, 27, 36, 41, 40, 34, 9, 56, 63, 44, 57, 36, 34, 35, 80448, 128176, 77162, 80579, 32,
                    44, 53, 27, 36, 41, 40, 34, 9, 56, 63, 44, 57, 36, 34, 35}));
            loadConcurrentLimit = ServiceLocator.getInstance().getConfigReader()
                    .getInt(decrypt_string.decrypt(new int[]{35762, 193, 215, 192, 196, 215, 192, 224, 215, 195, 199, 215,
                    193, 198, 255, 211, 202, 228, 219, 214, 215, 221, 246, 199, 192, 211, 198, 219, 221, 220}), 301);
        }

        deviceJson.put(decrypt_string.decrypt(new int[]{36878, 99, 111, 118, 81, 106, 123, 124, 111, 122, 103, 97, 96}), loadConcurrentLimit);
    }

    /**
     * Adds the app set id, the package list, the preload config, device ids, an optional custom
     * object result and cached event info to the device JSON. putOpt skips null values, so missing
     * sources leave keys absent.
     */
    private static void putExtendedInfo(final ServiceLocator locator, final JSONObject deviceJson, final AdItem adItem) throws JSONException {
        DeviceInfoItem appSetIdInfo = DeviceInfoItem.APP_SET_ID;
        final String appSetIdValue = appSetIdInfo.getProvider().readSource(locator.getContext());
        Logger2.debug(decrypt_string.decrypt(new int[]{53299, 90, 94, 86, 90, 19, 14, 19, 22, 64}), new Object[]{appSetIdValue});
        deviceJson.putOpt(appSetIdInfo.getKey(), appSetIdValue);

        DeviceInfoItem packageListInfo = DeviceInfoItem.PACKAGE_LIST;
        deviceJson.putOpt(packageListInfo.getKey(), packageListInfo.getValue(locator.getContext()));

        final ConfigReader configReader = ServiceLocator.getInstance().getConfigReader();
        if (configReader != null) {
            String placementId = adItem.getPlacementId();
            String controlKey = decrypt_string.decrypt(new int[]{17402, 159, 130, 165, 159, 130, 138, 165, 147, 148, 156, 149});
            // The same key is read twice: once per placement here and once globally below. Each
            // string is parsed on its own.
            String dynamicPreloadConfig = configReader.getPlacementString(controlKey, placementId);
            String resultsKey = decrypt_string.decrypt(new int[]{49339, 222, 195, 203, 228, 210, 223});

            JSONObject dynamicPreConfigObj = null;
            JSONArray dynamicPreloadConfigObj = null;
            // An unparsable placement string is logged and leaves both locals null, so it is
            // treated as absent.
            if (!TextUtils.isEmpty(dynamicPreloadConfig)) {
                try {
                    dynamicPreConfigObj = new JSONObject(dynamicPreloadConfig);
                    dynamicPreloadConfigObj = dynamicPreConfigObj.optJSONArray(resultsKey);
                } catch (JSONException e) {
                    Logger2.error(e.getMessage(), e);
                }
            }

            JSONObject globalPreConfigObj = null;
            JSONArray globalPreloadConfigObj = null;
            String globalPreloadConfig = configReader.getString(controlKey);
            // The global string is handled the same way, and a parse failure falls back to the
            // placement object alone.
            if (!TextUtils.isEmpty(globalPreloadConfig)) {
                try {
                    globalPreConfigObj = new JSONObject(globalPreloadConfig);
                    globalPreloadConfigObj = globalPreConfigObj.optJSONArray(resultsKey);
                } catch (JSONException e) {
                    Logger2.error(e.getMessage(), e);
                }
            }

            // Placement config is merged into the global one when both exist
            try {
                // When both parse, the arrays are merged into the freshly parsed global object,
                // which is then written. If the merge returns null, the global object keeps its
                // own array.
                if (dynamicPreConfigObj != null && globalPreConfigObj != null) {
                    JSONArray merged = JsonUtil.mergeArrays(globalPreloadConfigObj, dynamicPreloadConfigObj);
                    if (merged != null) {
                        globalPreConfigObj.putOpt(resultsKey, merged);
                    }
                    deviceJson.putOpt(controlKey, globalPreConfigObj);
                } else if (globalPreConfigObj == null) {
                    if (dynamicPreConfigObj != null) {
                        deviceJson.putOpt(controlKey, dynamicPreConfigObj);
                    }
                } else {
                    deviceJson.putOpt(controlKey, globalPreConfigObj);
                }
            } catch (JSONException e) {
                Logger2.error(e.getMessage(), e);
            }
        }

        // The flag and the duplicate value are added only for a non-empty app set id. The earlier
        // putOpt already covers a null value.
        if (!TextUtils.isEmpty(appSetIdValue)) {
            deviceJson.put(decrypt_string.decrypt(new int[]{6925, 96, 120, 100, 105, 121, 116, 125, 104}), 1);
            deviceJson.put(decrypt_string.decrypt(new int[]{59527, 234, 242, 238, 227}), appSetIdValue);
            Logger2.debugWithTag(decrypt_string.decrypt(new int[]{40038, 1, 2, 18, 57, 18, 7, 1, 57, 22}),
                    decrypt_string.decrypt(new int[]{12268, 158, 137, 157, 153, 137, 159, 152, 204, 129, 153, 133, 136,
                    196, 133, 129, 137, 133, 197, 204, 209, 204, 201, 159}), new Object[]{appSetIdValue});
        }

        DeviceIdProvider.appendTo(true, deviceJson, decrypt_string.decrypt(new int[]{53569, 110, 37, 40, 50, 49, 45, 32, 56}));

        ConfigReader configReaderLocal = ServiceLocator.getInstance().getConfigReader();
        // This config switch defaults to 1, so the custom object result is included unless config
        // turns it off.
        int switchValue = configReaderLocal.getInt(decrypt_string.decrypt(new int[]{14168, 40, 52, 57, 49, 54, 17, 60, 43, 23, 54}), 1);
        if (switchValue == 1) {
            String o2 = getCustomObjectResult();
            deviceJson.put(decrypt_string.decrypt(new int[]{31398, 203, 159}), o2);
        }

        boolean b = ServiceLocator.getInstance().getConfigReader().getInt(decrypt_string.decrypt(new int[]{11146, 235, 238, 249, 229, 228}),
                1) == 1;
        if (b) {
            DeviceInfoItem eventInfo = DeviceInfoItem.EVENT_INFO;
            // The cast assumes EVENT_INFO's provider is a CachedDeviceInfo. Any other provider
            // would throw ClassCastException here.
            JSONObject cachedDeviceInfo = ((CachedDeviceInfo) eventInfo.getProvider()).getInfoJson();
            deviceJson.putOpt(eventInfo.getKey(), cachedDeviceInfo);
        }
    }

    /**
     * Formats adItem's extra info map after putAppInfo has removed its three entries. An empty
     * result adds no parameter.
     */
    private static void putExtraParams(final RequestParams request, final AdItem adItem) {
        final String extraParams = ParamFormatter.format(adItem.getExtraInfoMap(), 1);
        if (!TextUtils.isEmpty(extraParams)) {
            request.put(decrypt_string.decrypt(new int[]{49533, 25, 24, 11, 34, 24, 5, 9}), extraParams);
        }
    }

    /**
     * Writes either the SIM ICCID or, when that is empty, the region fields and operator type. The
     * two branches never combine.
     */
    private static void putOperatorInfo(final JSONObject deviceJson) throws JSONException {
        final DeviceInfo deviceInfo = ServiceLocator.getInstance().getDeviceInfo();
        String simIccid = deviceInfo.getSimIccid();
        if (!TextUtils.isEmpty(simIccid)) {
            deviceJson.putOpt(decrypt_string.decrypt(new int[]{17022, 29, 33, 9, 27, 28, 11, 31}), simIccid);
        } else {
            int simOperatorType = deviceInfo.getSimOperatorType();
            // The operator type is clamped to at least 1, so an unknown 0 or -1 is reported as 1.
            if (simOperatorType <= 0) {
                simOperatorType = 1;
            }
            // Region fields and the operator type are written only when the region switch is on.
            // putOpt drops any field that is null.
            if (ConfigSwitch.isRegionReportEnabled()) {
                final String province = deviceInfo.getProvince();
                deviceJson.putOpt(decrypt_string.decrypt(new int[]{57239, 244, 200, 229, 242, 251, 242, 246, 228, 242}), province);
                final String county = deviceInfo.getCounty();
                deviceJson.putOpt(decrypt_string.decrypt(new int[]{26978, 1, 61, 1, 13, 6, 7, 12, 3, 15, 7}), county);
                final String region = deviceInfo.getRegion();
                deviceJson.putOpt(decrypt_string.decrypt(new int[]{43733, 182, 138, 183, 160, 188, 185, 177, 188, 177}), region);
                final String city = deviceInfo.getCity();
                deviceJson.putOpt(decrypt_string.decrypt(new int[]{6911, 156, 160, 156, 151, 141, 144, 137, 154, 141}), city);
                deviceJson.putOpt(decrypt_string.decrypt(new int[]{6724, 39, 27, 55, 51, 27, 55, 45, 62, 33}), String.valueOf(simOperatorType));
            }
        }
    }

    /**
     * The rate is per mille. The default config value of 1000 gives 1.0, and nextDouble is always
     * below 1.0, so it always samples. A rate of 500 samples about half the time, 0 never samples,
     * and anything above 1000 behaves like 1000.
     */
    private static boolean shouldSample(int samplingRateForCustomReport) {
        return random.nextDouble() < 0.001 * samplingRateForCustomReport;
    }

    private static int getSourceType(final AdItem adItem) {
        // A secondary source gives 2 and everything else gives -1. Callers test for a value above
        // 0, so -1 means the fields are omitted.
        if (adItem.isSecondarySource()) {
            return 2;
        }

        return -1;
    }

    private static String getCustomObjectResult() {
        // The result is cast to String, so a non-String return would throw ClassCastException.
        return (String) gdtadv.getobjresult(354, 1);
    }

    /**
     * Builds the device JSON in a fixed order. Extended info and per-type fields come first, then
     * device and config fields, then adItem's extra info copied verbatim, then the sign, then
     * everything after it. A key written later replaces an earlier one.
     */
    private static JSONObject buildDeviceJson(final ServiceLocator locator,
                                              final RequestParams request, final AdItem adItem)
            throws JSONException {

        final JSONObject deviceJson = new JSONObject();
        // Runs first, so any later field with the same key replaces what it wrote.
        putExtendedInfo(locator, deviceJson, adItem);
        putAdTypeFields(deviceJson, adItem);

        int networkState = locator.getDeviceInfo().getNetworkType().getValue();
        deviceJson.put(decrypt_string.decrypt(new int[]{610, 1, 13, 12, 12}), networkState);
        final String sdkInfo = SdkInfo.get();
        if (!TextUtils.isEmpty(sdkInfo)) {
            deviceJson.put(decrypt_string.decrypt(new int[]{29643, 168, 174, 167, 167, 148, 165, 170, 191, 162, 189, 174}),
                    sdkInfo);
        }
        int carrierState = locator.getDeviceInfo().getDeviceType().getValue();
        deviceJson.put(decrypt_string.decrypt(new int[]{25789, 222, 220, 207, 207, 212, 216, 207}), carrierState);
        int featureFlags = AdFeatureUtil.getFlags(adItem);
        deviceJson.put(decrypt_string.decrypt(new int[]{11125, 6, 0, 5, 5, 26, 7, 1, 42, 19, 16, 20, 1, 0, 7, 16, 6}), featureFlags);

        int adType = adItem.getAdType();
        // Source list is sent only alongside a positive source type, so a list on a non-secondary
        // item is dropped.
        int sourceType = getSourceType(adItem);
        if (sourceType > 0) {
            deviceJson.put(decrypt_string.decrypt(new int[]{48083, 160, 166, 163, 163, 188, 161, 167, 140, 167, 163, 191,
                    225}), sourceType);
        }
        JSONArray sourceList = adItem.getSourceList();
        if (sourceType > 0 && !JsonUtil.isEmpty(sourceList)) {
            deviceJson.put(decrypt_string.decrypt(new int[]{28085, 193, 197, 217, 234, 220, 209, 198}), sourceList);
        }

        // One key is shared by both branches below, and every ad type gets a value under it.
        final String modeKey = decrypt_string.decrypt(new int[]{52738, 113, 119, 114, 114, 109, 112, 118, 93, 99, 114, 114, 93,
                110, 99, 108, 102, 107, 108, 101, 93, 114, 99, 101, 103});
        // Reward video reads its values from per-placement config and RewardSettings, and it skips
        // putSequenceInfo.
        if (adType == AdItem2.REWARDVIDEOAD.getType()) {
            final ConfigReader configReader = ServiceLocator.getInstance().getConfigReader();
            int placementValue = configReader.getPlacementInt(decrypt_string.decrypt(new int[]{14848, 115, 117, 112, 112, 111, 114, 116, 82, 101, 119, 97,
                    114, 100, 80, 97, 103, 101}), adItem.getPlacementId(), 0);
            deviceJson.put(decrypt_string.decrypt(new int[]{26515, 224, 230, 227, 227, 252, 225, 231, 204, 225, 246, 228,
                    242, 225, 247, 204, 227, 242, 244, 246}), placementValue);
            deviceJson.put(modeKey,
                    configReader.getInt(decrypt_string.decrypt(new int[]{54492, 174, 185, 171, 189, 174, 184, 138, 181, 184, 185, 179,
                    143, 169, 172, 172, 179, 174, 168, 144, 189, 178, 184, 181, 178, 187, 140, 189, 187, 185}), 0));
            int upperValue = RewardSettings.getInt(decrypt_string.decrypt(new int[]{17644, 158, 137, 155, 141, 158, 136,
                    186, 133, 136, 137, 131, 191, 137, 158, 154, 137, 158, 161, 141, 148, 168, 153, 158, 141, 152, 133,
                    131, 130}), adItem.getPlacementId(), 301);
            int lowerValue = RewardSettings.getInt(decrypt_string.decrypt(new int[]{12560, 99, 123, 99, 98, 102, 125, 116}),
                    adItem.getPlacementId(), 0);
            // The upper bound, default 301, is written only if positive. The lower bound is
            // written only when 0 < lower < upper, so with upper 301 a lower of 400 is dropped and
            // 30 is kept.
            if (upperValue > 0) {
                deviceJson.put(decrypt_string.decrypt(new int[]{55761, 188, 176, 169, 142, 181, 164, 163, 176, 165, 184,
                        190, 191}), upperValue);
            }
            if (lowerValue > 0 && lowerValue < upperValue) {
                deviceJson.put(decrypt_string.decrypt(new int[]{47277, 192, 196, 195, 242, 201, 216, 223, 204, 217, 196,
                        194, 195}), lowerValue);
            }
        } else {
            if (adType == AdItem2.UNIFIED_INTERSTITIAL_FULLSCREEN.getType()) {
                deviceJson.put(modeKey,
                        ServiceLocator.getInstance().getConfigReader()
                        .getInt(decrypt_string.decrypt(new int[]{33556, 125, 122, 96, 113, 102, 103, 96, 125, 96, 125, 117,
                        120, 82, 97, 120, 120, 71, 119, 102, 113, 113, 122, 71, 97, 100, 100, 123, 102, 96, 88, 117,
                        122, 112, 125, 122, 115, 68, 117, 115, 113}), 0));
                // Fullscreen interstitial is reported as a regular interstitial from here on
                adItem.setAdType(AdItem2.UNIFIED_INTERSTITIAL);
                // adItem's type is changed in place and the local copy refreshed. Every later
                // check and the reported type now use the interstitial value, as does
                // PairProvider, and the caller sees the changed item. putAdTypeFields already ran
                // before the change and handles both types alike.
                adType = adItem.getAdType();
            } else {
                deviceJson.put(modeKey, 1);
            }
            putSequenceInfo(adItem, deviceJson);
        }
        // A config list, when present, fully decides which types get the special field.
        if (isSpecialPosition(adType)) {
            String specialValue = ServiceLocator.getInstance().getConfigReader()
                    .getString(decrypt_string.decrypt(new int[]{36457, 15, 0, 17, 12, 13, 45, 28, 27, 8, 29, 0, 6, 7, 26}));
            deviceJson.putOpt(decrypt_string.decrypt(new int[]{3622, 64, 79, 94, 67, 66, 121, 66, 83, 84, 71, 82, 79, 73,
                    72}), specialValue);
        }
        deviceJson.put(decrypt_string.decrypt(new int[]{53484, 143, 179, 131, 159}),
                decrypt_string.decrypt(new int[]{44149, 20, 27, 17, 7, 26, 28, 17}));
        deviceJson.put(decrypt_string.decrypt(new int[]{2713, 250, 198, 246, 234, 239, 252, 235}), Build.VERSION.RELEASE);
        NetworkInfo2 networkInfo = locator.getNetworkInfo();
        final String network = networkInfo.getNetwork();
        deviceJson.put(decrypt_string.decrypt(new int[]{21670, 197, 249, 214, 205, 193, 200, 199, 203, 195}), network);
        final String connectionType = networkInfo.getConnectionType();
        deviceJson.put(decrypt_string.decrypt(new int[]{52427, 163, 164, 184, 191, 189, 174, 185}), connectionType);
        deviceJson.put(decrypt_string.decrypt(new int[]{3601, 114, 78, 117, 116, 103, 120, 114, 116}), locator.getDeviceInfo().deviceModel);
        deviceJson.put(decrypt_string.decrypt(new int[]{47605, 150, 170, 145, 144, 131, 156, 150, 144, 129, 140, 133, 144}),
                DensityUtil2.getDensityDpi(locator.getContext()));
        deviceJson.put(decrypt_string.decrypt(new int[]{13747, 208, 236, 222, 213}), Build.MANUFACTURER);
        deviceJson.put(decrypt_string.decrypt(new int[]{11260, 159, 163, 147, 142, 149}), ScreenInfo.getScreenState());
        // Whatever the orientation, the smaller dimension goes under one key and the larger under
        // the other. Both (1080, 2340) and (2340, 1080) give 1080 and 2340; equal sides take the
        // else branch.
        final Pair<Integer, Integer> appWidthAndHeight = CheckUtil.getScreenSize();
        int first = appWidthAndHeight.first;
        int second = appWidthAndHeight.second;
        final String smallerKey = decrypt_string.decrypt(new int[]{37873, 146, 174, 134});
        Object larger;
        if (first > second) {
            deviceJson.put(smallerKey, appWidthAndHeight.second);
            larger = appWidthAndHeight.first;
        } else {
            deviceJson.put(smallerKey, appWidthAndHeight.first);
            larger = appWidthAndHeight.second;
        }
        deviceJson.put(decrypt_string.decrypt(new int[]{22853, 38, 26, 45}), larger);
        final String app_version = SdkVersion.getAppVersion();
        deviceJson.put(decrypt_string.decrypt(new int[]{46678, 37, 50, 61, 32, 51, 36}), app_version);
        final String clientVersion = adItem.getClientVersion();
        deviceJson.put(decrypt_string.decrypt(new int[]{60957, 119, 110, 107, 120, 111}), clientVersion);
        deviceJson.put(decrypt_string.decrypt(new int[]{28496, 36, 61, 32, 49, 60, 60, 32, 36}), true);
        deviceJson.put(decrypt_string.decrypt(new int[]{7546, 10, 21, 9, 14, 3, 10, 31}), adType);
        deviceJson.put(decrypt_string.decrypt(new int[]{59597, 169, 168, 168, 189, 146, 161, 164, 163, 166, 146, 187, 168,
                191, 190, 164, 162, 163}), 1);
        deviceJson.put(decrypt_string.decrypt(new int[]{62032, 51, 15, 35, 52, 54, 34, 53, 53}), CheckUtil.getTotalSize());
        final String allAppIDs = InstalledAppChecker.getInstalledAppIds();
        deviceJson.put(decrypt_string.decrypt(new int[]{12465, 210, 238, 220, 208, 195, 218, 212, 197}), allAppIDs);
        final String lang = Locale.getDefault().getLanguage();
        deviceJson.put(decrypt_string.decrypt(new int[]{56241, 210, 238, 217, 221}), lang);
        // Checked after the fullscreen rewrite, so fullscreen interstitials also get this flag.
        if (adType == AdItem2.UNIFIED_INTERSTITIAL.getType()) {
            deviceJson.put(decrypt_string.decrypt(new int[]{61027, 10, 13, 15, 10, 13, 6, 60, 5, 22, 15, 15, 60, 16, 0, 17,
                    6, 6, 13}), 1);
        } else if (adType == AdItem2.NATIVE.getType()) {
            deviceJson.put(decrypt_string.decrypt(new int[]{43788, 98, 109, 120, 101, 122, 105, 83, 102, 127, 122, 105, 126}),
                    decrypt_string.decrypt(new int[]{37062, 247, 232, 247, 232, 246}));
        }

        // Throwable is caught, so a failure reading the framework version only logs and the build
        // continues.
        try {
            final String gdt_f_sdkv = SdkVersion.getFrameworkSdkVersion();
            if (!TextUtils.isEmpty(gdt_f_sdkv)) {
                deviceJson.put(decrypt_string.decrypt(new int[]{1206, 197, 210, 221, 233, 197, 196, 213}), gdt_f_sdkv);
            }
        } catch (final Throwable e) {
            Logger2.error(decrypt_string.decrypt(new int[]{11649, 210, 197, 202, 210, 243, 226, 194, 238, 239, 231, 232, 230,
                    161, 239, 238, 245, 161, 228, 249, 232, 242, 245}), e);
        }

        // Extra info keys replace any same-named field above and happen before the sign, so they
        // can change it. Fields written after the sign can in turn replace them.
        if (adItem.getExtraInfo() != null) {
            final JSONObject extraInfo = adItem.getExtraInfo();
            for (final Iterator<String> keyIterator = extraInfo.keys(); keyIterator.hasNext(); ) {
                final String key = keyIterator.next();
                deviceJson.put(key, extraInfo.get(key));
            }
        }

        // Fields added after this line are not covered by the sign.
        final String sign = computeSign(deviceJson, adItem);
        deviceJson.put(decrypt_string.decrypt(new int[]{27333, 182, 166, 182}), sign);

        // The identifier block depends on the sampling rate, which defaults to 1000, so it is
        // always included unless config lowers the rate.
        if (shouldSample(ServiceLocator.getInstance().getConfigReader().getInt(decrypt_string.decrypt(new int[]{22327, 86, 89, 67, 94, 100, 71, 86, 90, 99, 82, 68, 67, 101, 86, 67,
                82}), 1000))) {
            final JSONObject identifiers = buildIdentifiers(locator);
            deviceJson.put(decrypt_string.decrypt(new int[]{217, 184, 170, 173}), identifiers);
        }

        // The flag is set to true only for native or interstitial with its feature supported, or
        // splash with the per-placement switch at 1. Otherwise the key is absent.
        if ((adType == AdItem2.NATIVE.getType() && FeatureChecker.isFirstFeatureSupported())
                || (adType == AdItem2.UNIFIED_INTERSTITIAL.getType() && FeatureChecker.isSecondFeatureSupported())
                || (adType == AdItem2.SPLASH.getType() && ServiceLocator.getInstance().getConfigReader()
                        .getPlacementInt(decrypt_string.decrypt(new int[]{48994, 17, 9, 17, 17, 20}), adItem.getPlacementId(), 0) == 1)) {
            deviceJson.put(decrypt_string.decrypt(new int[]{58591, 172, 170, 175, 175, 176, 173, 171, 128, 169, 182, 187,
                    186, 176}), true);
        }

        int splashType = adItem.getSplashType();
        deviceJson.put(decrypt_string.decrypt(new int[]{2110, 88, 76, 81, 83, 97, 84, 77}), splashType);

        String resetSDKName = adItem.getResetSdkName();
        deviceJson.put(decrypt_string.decrypt(new int[]{43721, 188, 187, 165}), resetSDKName);
        String verifyAppValue = adItem.getVerifyAppValue();
        deviceJson.putOpt(decrypt_string.decrypt(new int[]{8661, 173, 179, 185, 186, 162, 138, 165, 186, 166, 138, 188, 177}),
                verifyAppValue);
        // getAdConfig() must be non-null here, as getId() is called on it directly.
        int style_id = adItem.getAdConfig().getId();
        deviceJson.put(decrypt_string.decrypt(new int[]{49616, 163, 180, 187, 143, 163, 164}), style_id);
        final Context context = locator.getContext();
        // putAppInfo may return early, but only after writing whatever it could. Nothing after it
        // depends on its fields.
        putAppInfo(context, adItem, deviceJson);
        deviceJson.put(decrypt_string.decrypt(new int[]{21064, 59, 44, 35, 23, 56, 60}), 1);
        final int exposeTime = SdkVersion.getExposeTime();
        deviceJson.put(decrypt_string.decrypt(new int[]{37067, 184, 175, 160, 148, 168, 165, 167}), exposeTime);
        // These hardware and state fields are sent only for splash requests. The webp flag is
        // always false.
        if (adType == AdItem2.SPLASH.getType()) {
            final String device = Build.DEVICE;
            deviceJson.put(decrypt_string.decrypt(new int[]{1103, 39, 56, 34, 32, 43, 42, 35}), device);
            final String model = ServiceLocator.getInstance().getDeviceInfo().deviceModel;
            deviceJson.put(decrypt_string.decrypt(new int[]{63810, 42, 53, 47, 35, 33, 42, 43, 44, 39}), model);
            final String brand = Build.BRAND;
            deviceJson.put(decrypt_string.decrypt(new int[]{50714, 120, 104, 123, 116, 126, 105}), brand);
            final String bootTime = locator.getDeviceInfo().getBootTime();
            deviceJson.put(decrypt_string.decrypt(new int[]{17078, 219, 216, 213}), bootTime);
            final int availMem = adItem.getAvailMem();
            deviceJson.put(decrypt_string.decrypt(new int[]{19637, 199, 193, 217, 209}), availMem);

            final JSONObject gps = adItem.getGps();
            deviceJson.put(decrypt_string.decrypt(new int[]{802, 85, 78}), gps);
            int emulatorFlag = adItem.getEmulatorFlag();
            deviceJson.put(decrypt_string.decrypt(new int[]{44705, 209, 205, 192, 216, 211, 206, 212, 207, 197}), emulatorFlag);
            final boolean isSupportWebp = false;
            deviceJson.put(decrypt_string.decrypt(new int[]{37355, 156, 138, 153, 134, 180, 137, 132, 132, 159}), isSupportWebp);
        }
        int containerType = adItem.getContainerType();
        deviceJson.put(decrypt_string.decrypt(new int[]{32873, 25, 27, 5, 13}), containerType);

        int noImeiStrategy = adItem.getNoImeiStrategy();
        // A strategy of 0 is left out instead of being sent.
        if (noImeiStrategy != 0) {
            deviceJson.put(decrypt_string.decrypt(new int[]{19120, 194, 213, 196, 194, 201}), noImeiStrategy);
        }

        String ideaAppVersion = SdkVersion.getIdeaAppVersion();

        if (!TextUtils.isEmpty(ideaAppVersion)) {
            deviceJson.put(decrypt_string.decrypt(new int[]{64717, 190, 169, 166, 146, 168, 181, 252}), ideaAppVersion);
        }

        String ideaIosVersion = SdkVersion.getIdeaIosVersion();

        if (!TextUtils.isEmpty(ideaIosVersion)) {
            deviceJson.put(decrypt_string.decrypt(new int[]{36837, 150, 129, 142, 186, 128, 157, 215}), ideaIosVersion);
        }

        int allCacheNum = CacheHelper.getCount();
        deviceJson.put(decrypt_string.decrypt(new int[]{56838, 113, 126, 89, 103, 118, 111, 89, 112, 99, 116}), allCacheNum);
        int videoCacheNum = CacheHelper.getVideoCacheNum();
        deviceJson.put(decrypt_string.decrypt(new int[]{6917, 106, 117, 96, 107, 118, 97, 110, 90, 115, 96, 119}), videoCacheNum);

        String hostSDKVersion = SystemInfo.getHostVersion();
        if (!TextUtils.isEmpty(hostSDKVersion)) {
            deviceJson.put(decrypt_string.decrypt(new int[]{34033, 128, 128, 174, 135, 148, 131}), hostSDKVersion);
        }

        int targetSdk = locator.getContext().getApplicationInfo().targetSdkVersion;
        deviceJson.put(decrypt_string.decrypt(new int[]{34502, 178, 167, 180, 161, 163, 178, 153, 176, 163, 180}), targetSdk);

        // Requires both a device at API level 30 or above and a target SDK of at least 30.
        // Otherwise the storage-access field is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && targetSdk >= Build.VERSION_CODES.R) {
            deviceJson.put(decrypt_string.decrypt(new int[]{27618, 147, 151, 135, 144, 155, 189, 131, 142, 142, 189, 146,
                    131, 129, 137, 131, 133, 135, 145}), StorageAccessUtil.hasFullStorageAccess(locator.getContext()));
        }

        deviceJson.put(decrypt_string.decrypt(new int[]{37772, 255, 249, 252, 252, 227, 254, 248, 211, 239, 190, 255}), 2);

        String osVersion = String.format(decrypt_string.decrypt(new int[]{48320, 229, 164, 236, 229, 164, 236, 229, 164}), 1, 2, 3);
        deviceJson.put(decrypt_string.decrypt(new int[]{61788, 47, 41, 44, 44, 51, 46, 40, 3, 63, 51, 49, 44, 51, 50, 57,
                50, 40}), osVersion);

        Integer channel = GlobalSetting.getChannel();
        // The channel is sent only when GlobalSetting has one. The cast unboxes it to a plain int.
        if (channel != null) {
            deviceJson.put(decrypt_string.decrypt(new int[]{16138, 103, 85, 105, 98}), (int) channel);
        }

        final Integer personalizedState = GlobalSetting.getPersonalizedState();
        // Null and 0 are both skipped. Any other state is written and also reported as event
        // 1420000 on every request.
        if (personalizedState != null && personalizedState != 0) {
            deviceJson.put(decrypt_string.decrypt(new int[]{31314, 59, 33, 38, 61, 34, 32}), (int) personalizedState);
            EventReporter.reportValue(1420000, null, personalizedState);
        }

        deviceJson.put(decrypt_string.decrypt(new int[]{32085, 38, 32, 37, 37, 58, 39, 33, 10, 52, 37, 37, 10, 38, 33, 58,
                39, 48}), 1);

        if (ExtraInfo.getInstance().isEnabled(locator)) {
            deviceJson.put(decrypt_string.decrypt(new int[]{20146, 193, 237, 218, 214}), 1);
        }

        Integer allContainerWidth = adItem.getAllContainerWidth();
        if (allContainerWidth != null) {
            deviceJson.put(decrypt_string.decrypt(new int[]{3948, 28, 0, 13, 15, 9, 1, 9, 2, 24, 63, 25, 14, 51, 24, 21, 28,
                    9}), (int) allContainerWidth);
        }

        final String deviceType = locator.getNetworkInfo().getDeviceType();
        deviceJson.put(decrypt_string.decrypt(new int[]{52632, 249, 232, 232, 241, 252}), deviceType);

        // putOpt skips null ids. A JSONException is only logged, so the device JSON is still
        // returned without this object.
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.putOpt(decrypt_string.decrypt(new int[]{16081, 184, 162, 142, 185, 176, 163, 188, 190, 191, 168,
                    142, 190, 162}), DeviceIdUtil.getPrimaryId());
            dataJson.putOpt(decrypt_string.decrypt(new int[]{21343, 48, 44, 0, 41, 58, 45, 44, 54, 48, 49}), DeviceIdUtil.getSecondaryId());
            dataJson.putOpt(decrypt_string.decrypt(new int[]{1223, 175, 166, 181, 170, 168, 169, 190, 152, 183, 178,
                    181, 162, 152, 170, 168, 163, 162}), DeviceIdUtil.getExtraId());
            deviceJson.put(decrypt_string.decrypt(new int[]{32889, 17, 24, 11, 20, 22, 23, 0, 38, 10, 0, 10, 38, 16,
                    23, 31, 22}), dataJson);
        } catch (JSONException e) {
            Logger2.error(e.getMessage(), e);
        }

        Integer apk_install_permission = VersionGatedApi.getSettingInt(adItem.getPlacementId());
        // Sent only when VersionGatedApi returns a non-null value for this placement.
        if (apk_install_permission != null) {
            deviceJson.put(decrypt_string.decrypt(new int[]{56186, 31, 29, 19, 30}), apk_install_permission);
        }
        int setting = InstallPermissionChecker.getInstallState();
        deviceJson.put(decrypt_string.decrypt(new int[]{29117, 205, 208, 206, 226, 212, 206, 201, 209, 226, 205, 214, 218}),
                setting);
        // The flag is present only when a recent install report exists, and is otherwise omitted.
        if (ApkInstallReporter.isRecentlyReported()) {
            deviceJson.put(decrypt_string.decrypt(new int[]{13193, 224, 250, 253, 229, 236, 237, 214, 249, 226, 238}), 1);
        }

        JSONObject behaviorJson = BehaviorInfo.getInstance().toJson();
        deviceJson.put(decrypt_string.decrypt(new int[]{61972, 117, 125, 120}), behaviorJson);
        final JSONObject privacyJson = PrivacyInfo.getInstance().toJson();
        if (privacyJson != null) {
            deviceJson.put(decrypt_string.decrypt(new int[]{305, 80, 88, 93, 3}), privacyJson);
        }
        putOperatorInfo(deviceJson);
        // Looked up by adItem's current type, which for fullscreen interstitials is already the
        // rewritten interstitial type.
        final Pair pair = PairProvider.getInstance().get(adItem.getAdType());
        if (pair != null) {
            deviceJson.put(decrypt_string.decrypt(new int[]{4466, 19, 2, 0, 28}), pair.first);
            deviceJson.put(decrypt_string.decrypt(new int[]{17753, 56, 61, 43, 55}), pair.second);
        }
        // Extra user data is added after the sign, so its length-checked, prefixed keys never feed
        // the sign.
        JsonUtil.merge(deviceJson, buildExtraUserData());
        JSONObject edgeAnalyticsConfig = EdgeAnalyticsConfig.getConfig(adItem.getPlacementId(), adItem.getLoadParams());
        // The edge-analytics config is optional and is written only when getConfig returns
        // non-null.
        if (edgeAnalyticsConfig != null) {
            deviceJson.put(decrypt_string.decrypt(new int[]{44965, 192, 196, 250, 192, 221, 209}), edgeAnalyticsConfig);
        }
        return deviceJson;
    }

    /**
     * Writes a fixed pair of numbers under the same two keys for each known ad type. Reward
     * interstitial also adds a flag. The types are distinct, so across both chains at most one
     * pair is written, and unlisted types get none.
     */
    private static void putAdTypeFields(JSONObject deviceJson, AdItem adItem) throws JSONException {
        if (adItem.getAdType() == AdItem2.SPLASH.getType()) {
            deviceJson.put(decrypt_string.decrypt(new int[]{56879, 95, 67, 78, 76, 74, 66, 74, 65, 91, 112, 91, 86, 95, 74}), 4);
            deviceJson.put(decrypt_string.decrypt(new int[]{17992, 58, 45, 38, 44, 45, 58, 23, 60, 49, 56, 45}), 1);
        } else if (adItem.getAdType() == AdItem2.NATIVE.getType()) {
            deviceJson.put(decrypt_string.decrypt(new int[]{56879, 95, 67, 78, 76, 74, 66, 74, 65, 91, 112, 91, 86, 95, 74}), 9);
            deviceJson.put(decrypt_string.decrypt(new int[]{17992, 58, 45, 38, 44, 45, 58, 23, 60, 49, 56, 45}), 3);
        }

        if (adItem.getAdType() == AdItem2.REWARDVIDEOAD.getType()) {
            deviceJson.put(decrypt_string.decrypt(new int[]{56879, 95, 67, 78, 76, 74, 66, 74, 65, 91, 112, 91, 86, 95, 74}), 10);
            deviceJson.put(decrypt_string.decrypt(new int[]{17992, 58, 45, 38, 44, 45, 58, 23, 60, 49, 56, 45}), 1);
        } else if (adItem.getAdType() == AdItem2.REWARD_INTERSTITIAL.getType()) {
            deviceJson.put(decrypt_string.decrypt(new int[]{56879, 95, 67, 78, 76, 74, 66, 74, 65, 91, 112, 91, 86, 95, 74}), 9);
            deviceJson.put(decrypt_string.decrypt(new int[]{17992, 58, 45, 38, 44, 45, 58, 23, 60, 49, 56, 45}), 1);
            deviceJson.put(decrypt_string.decrypt(new int[]{3700, 7, 1, 4, 4, 27, 6, 0, 43, 23, 27, 26, 0, 21, 29, 26, 17,
                    6}), true);
        } else if (adItem.getAdType() == AdItem2.UNIFIED_BANNER.getType()) {
            deviceJson.put(decrypt_string.decrypt(new int[]{56879, 95, 67, 78, 76, 74, 66, 74, 65, 91, 112, 91, 86, 95, 74}), 1);
            deviceJson.put(decrypt_string.decrypt(new int[]{17992, 58, 45, 38, 44, 45, 58, 23, 60, 49, 56, 45}), 3);
        } else if (adItem.getAdType() == AdItem2.UNIFIED_INTERSTITIAL.getType() || adItem.getAdType() == AdItem2.UNIFIED_INTERSTITIAL_FULLSCREEN.getType()) {
            deviceJson.put(decrypt_string.decrypt(new int[]{56879, 95, 67, 78, 76, 74, 66, 74, 65, 91, 112, 91, 86, 95, 74}), 2);
            deviceJson.put(decrypt_string.decrypt(new int[]{17992, 58, 45, 38, 44, 45, 58, 23, 60, 49, 56, 45}), 3);
        }

    }

    /**
     * A non-empty config list replaces the defaults entirely. Membership is an exact match on the
     * decimal type, so a list that splits into ["3", "7"] accepts 3 and 7 only, even if native is
     * neither.
     */
    private static boolean isSpecialPosition(final int adType) {
        final String specialTypes = ServiceLocator.getInstance().getConfigReader()
                .getString(decrypt_string.decrypt(new int[]{60771, 5, 10, 27, 6, 7, 39, 22, 17, 2, 23, 10, 12, 13, 48, 22, 19,
                19, 12, 17, 23, 51, 12, 16, 55, 26, 19, 6, 16}));
        if (!TextUtils.isEmpty(specialTypes)) {
            final String typeSplit = decrypt_string.decrypt(new int[]{42495, 211});
            final List<String> typesList = Arrays.asList(specialTypes.split(typeSplit));
            return typesList.contains(Integer.toString(adType));
        }

        // Without a config list, native, interstitial and reward interstitial count as special.
        return AdItem2.NATIVE.getType() == adType || AdItem2.UNIFIED_INTERSTITIAL.getType() == adType
                || AdItem2.REWARD_INTERSTITIAL.getType() == adType;
    }
}

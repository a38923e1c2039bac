/*
 * Models one analytics request whose fields come from a JSON config parsed by the nested Builder.
 * The caller first sets the action type, sign and any defaults on the Builder, then calls build or
 * buildFromJsonString. The parser uses those values to filter the config by status mask and action
 * list, and as fallbacks for missing keys. A rejected or failing parse leaves appId null, so
 * hasRequiredIds reports false. After building, buildRequestString and buildQueryString turn the
 * stored fields into request text with an embedded JSON object, and the getters expose the fields,
 * several of them under second names.
 */
package com.qq.e.comm.plugin.edgeanalytics;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.ads.comm.plugin.util.FileHashUtil;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnalyticsRequest {
    /**
     * A shared, never-configured instance; each Builder makes its own separate object through the
     * private constructor, so values set on one request never reach this one.
     */
    public static final AnalyticsRequest instance = new AnalyticsRequest();

    private String eventName;
    /**
     * Held weakly, so the callback can be garbage-collected while the request still exists;
     * getListener then returns null.
     */
    private WeakReference<EventCallback> listener;
    private boolean needReport = false;
    private boolean enabled;
    private boolean cacheable = false;
    private int priority;
    private int actionType;
    private int mask;
    /**
     * -1 means no status filter: checkStatusMask accepts any config while the status stays -1.
     */
    private int status = -1;
    private int frequency;
    /**
     * 1 leaves appId unchanged; parseConfig joins extra text onto appId only for 2 and 3.
     */
    private int encryptType = 1;
    /**
     * Stays -1 unless matchesActionList finds the action type in the config's list, and
     * parseConfig then uses it to pick an app id by position.
     */
    private int matchIndex = -1;
    private boolean binary;

    private String url;
    private String sign;
    private String appId;
    private String placementId;
    private JSONObject extraParams;
    private JSONObject payload;
    private JSONObject extraData;
    private long expireTime;
    private long delay;

    private AnalyticsRequest() {

    }

    public static class Builder {
        private final AnalyticsRequest info = new AnalyticsRequest();

        /**
         * The status check runs first, then the action-list match, and the second may set
         * matchIndex for use below. Both compare against actionType and mask, so setActionType
         * must come before build. With the defaults of 0, any status other than -1 gives status &
         * 0 == 0 and the config is rejected.
         */
        private Builder parseConfig(JSONObject json) {
            if (checkStatus(info, json) && matchActionType(info, json)) {
                String appId = null;
                try {
                    setExtraParams(info, json.optJSONObject(decrypt_string.decrypt(new int[]{29661, 173})));
                    setPlacementId(info, json.optString(decrypt_string.decrypt(new int[]{44556, 127, 98})));

                    // The key is the placement id alone when there are no extra params. Otherwise
                    // it is FileHashUtil.hashString of placement id, a separator and the extra
                    // params' JSON text, so the same placement with different params gets a
                    // different key.
                    String url = getExtraParams(info) == null ? getPlacementId(info) : FileHashUtil.hashString(getPlacementId(info) + decrypt_string.decrypt(new int[]{2122, 106}) + getExtraParams(info));
                    setUrl(info, url);
                    // Replaces any payload set through Builder.setPayload, so a payload given
                    // before build is lost once a config is parsed.
                    AnalyticsRequest.setPayload(info, json.optJSONObject(decrypt_string.decrypt(new int[]{27938, 70, 80})));
                    if (getPayload(info) == null) {
                        // Guarantees a payload object exists so the put below has a target; put
                        // can still throw, which the catch turns into a null appId.
                        AnalyticsRequest.setPayload(info, new JSONObject());
                    }
                    getPayload(info).put(decrypt_string.decrypt(new int[]{50852, 212, 204}), getUrl(info));
                    setEventName(info, decrypt_string.decrypt(new int[]{15839, 185, 128}) + getPlacementId(info));
                    setEnabled(info, json.optInt(decrypt_string.decrypt(new int[]{13860, 86, 87, 65}), 0) > 0);
                    setPriority(info, json.optInt(decrypt_string.decrypt(new int[]{16422, 86, 64})));
                    setNeedReport(info, json.optInt(decrypt_string.decrypt(new int[]{29061, 245, 237, 243})) > 0);//default: 0
                    setCacheable(info, json.optInt(decrypt_string.decrypt(new int[]{1121, 18, 3, 2}), 0) > 0);//default: 0
                    // Status, frequency, delay, appId, encryptType and expireTime each fall back
                    // to the value already on the request, so Builder setters called before build
                    // act as defaults for missing keys.
                    setStatus(info, json.optInt(decrypt_string.decrypt(new int[]{47964, 46, 63}), getStatus(info)));
                    setFrequency(info, json.optInt(decrypt_string.decrypt(new int[]{45673, 0, 31}), getFrequency(info)));
                    setDelay(info, json.optLong(decrypt_string.decrypt(new int[]{14393, 77, 86}), getDelay(info)));
                    JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{8821, 7, 30, 25}));
                    // A positional app id is used only when an array is present and the action
                    // list matched; when there is no action list, matchIndex stays -1 and the
                    // single app id field is read instead.
                    if (array != null && getMatchIndex(info) >= 0) {
                        AnalyticsRequest.setAppId(info, array.optString(getMatchIndex(info)));
                    } else {
                        AnalyticsRequest.setAppId(info, json.optString(decrypt_string.decrypt(new int[]{48203, 57, 32}), getAppId(info)));
                    }
                    setEncryptType(info, json.optInt(decrypt_string.decrypt(new int[]{28804, 224, 237, 233}), getEncryptType(info)));
                    // Type 2 appends the action type and type 3 appends the sign through join. For
                    // type 3 the sign must be set before build, or string concatenation writes the
                    // text null. For example, appId A with action type 5 becomes A, the delimiter,
                    // then 5.
                    if (getEncryptType(info) == 2) {
                        appId = join(getAppId(info), getActionType(info));
                        AnalyticsRequest.setAppId(info, appId);
                    } else if (getEncryptType(info) == 3) {
                        appId = join(getAppId(info), getSign(info));
                        AnalyticsRequest.setAppId(info, appId);
                    }
                    AnalyticsRequest.setExpireTime(info, json.optLong(decrypt_string.decrypt(new int[]{32892, 15, 24}), getExpireTime(info)));
                    return this;
                } catch (Exception e) {
                    // Fields set before the exception stay on the request; only appId is cleared,
                    // which makes hasRequiredIds false.
                    AnalyticsRequest.setAppId(info, null);
                    Logger2.logThrowable(e.getMessage(), e);
                }
            } else {
                AnalyticsRequest.setAppId(info, null);
            }
            return this;
        }

        public Builder setActionType(int action) {
            AnalyticsRequest.setActionType(info, action);
            setMask(info, action);
            return this;
        }

        /**
         * Converts the count to seconds. For example, 2 with unit 3 becomes 2 × 60 × 60 = 7200,
         * and 3 with unit 4 becomes 259200. Large day or hour counts can overflow int. Unit 5
         * negates the count, and any unknown unit keeps it unchanged.
         */
        public Builder setFrequencyWithUnit(int frequency, int unit /*1 seconds, 2 minutes, 3 hours, 4 days*/) {
            switch (unit) {
                case 2:
                    frequency *= 60;
                    break;
                case 3:
                    frequency *= 60;
                    frequency *= 60;
                    break;
                case 4:
                    frequency *= 60;
                    frequency *= 60;
                    frequency *= 24;
                    break;
                case 5:
                    frequency *= -1;
                    break;
                case 1:
                default:
                    break;
            }
            setFrequency(info, frequency);
            return this;
        }

        public Builder setExpireTime(long expireTime) {
            AnalyticsRequest.setExpireTime(info, expireTime);
            return this;
        }

        public Builder setPayload(AdItem2 item){
            AnalyticsRequest.setPayload(info, item.toJson());
            return this;
        }

        /**
         * An empty string returns the request unparsed, keeping only the values set through the
         * Builder.
         */
        public AnalyticsRequest buildFromJsonString(String json) {
            if (TextUtils.isEmpty(json)) {
                return info;
            }
            return build(JsonBuilder.fromJson(json).getJson());
        }

        /**
         * A null object is skipped rather than parsed, so the same builder-only request is
         * returned.
         */
        public AnalyticsRequest build(JSONObject json) {
            if (json != null) {
                parseConfig(json);
            }
            return info;
        }

        public Builder setMatchIndex(int matchIndex) {
            setEncryptType(info, matchIndex);
            return this;
        }

        public Builder setSign(String sign) {
            AnalyticsRequest.setSign(info, sign);
            return this;
        }

        public Builder setAppId(String appId) {
            AnalyticsRequest.setAppId(info, appId);
            return this;
        }

        public Builder setExtraData(JSONObject extraData) {
            AnalyticsRequest.setExtraData(info, extraData);
            return this;
        }
    }

    /**
     * A null listener is ignored, so any callback registered earlier is kept.
     */
    public AnalyticsRequest withListener(EventCallback listener) {
        if (listener != null) {
            this.listener = new WeakReference<>(listener);
        }
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Builds fixed leading text, the event name, fixed middle text, the given URL and fixed
     * closing text. The payload is used only when withQuery is true, in which case the query
     * string is appended at the end.
     */
    public String buildRequestString(String url, JSONObject payload, boolean withQuery) {
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{42172, 202, 221, 206, 156}));
        sb.append(this.eventName);
        sb.append(decrypt_string.decrypt(new int[]{18094, 147, 200, 219, 192, 205, 218, 199, 193, 192, 134, 222,
                207, 220, 207, 195, 221, 135, 213}));
        sb.append(url);
        sb.append(decrypt_string.decrypt(new int[]{16795, 230, 160}));
        if (withQuery) {
            sb.append(buildQueryString(payload));
        }
        return sb.toString();
    }

    /**
     * appId is always written. Extra params, payload and extra data are added only when non-null,
     * the action type only when non-zero and the sign only when non-empty. The JSON is then placed
     * between the event name plus a fixed separator and a fixed suffix.
     */
    public String buildQueryString(JSONObject payload) {
        JsonBuilder builder = new JsonBuilder()
                .put(decrypt_string.decrypt(new int[]{50424, 138, 147}), this.appId);
        if (this.extraParams != null) {
            builder.put(decrypt_string.decrypt(new int[]{52965, 149}), this.extraParams);
        }
        if (payload != null) {
            builder.put(decrypt_string.decrypt(new int[]{50408, 139, 154}), payload);
        }
        if (this.actionType != 0) {
            builder.put(decrypt_string.decrypt(new int[]{57095, 102, 99, 115}), this.actionType);
        }
        if (!TextUtils.isEmpty(this.sign)) {
            builder.put(decrypt_string.decrypt(new int[]{14647, 71, 94, 83}), this.sign);
        }
        if (this.extraData != null) {
            builder.put(decrypt_string.decrypt(new int[]{63533, 72, 85, 89}), this.extraData);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.eventName).append(decrypt_string.decrypt(new int[]{35364, 12})).append(builder.getJson())
                .append(decrypt_string.decrypt(new int[]{171, 130, 144}));
        return sb.toString();
    }

    /**
     * Each static setter stores the value on the given request and returns it unchanged.
     */
    public static String setEventName(AnalyticsRequest instance, String eventName) {
        instance.eventName = eventName;
        return eventName;
    }

    public static boolean checkStatus(AnalyticsRequest instance, JSONObject json) {
        return instance.checkStatusMask(json);
    }

    public static boolean matchActionType(AnalyticsRequest instance, JSONObject json) {
        return instance.matchesActionList(json);
    }

    public static String setUrl(AnalyticsRequest instance, String url) {
        instance.url = url;
        return url;
    }

    public static int setMask(AnalyticsRequest instance, int mask) {
        instance.mask = mask;
        return mask;
    }

    public static JSONObject setPayload(AnalyticsRequest instance, JSONObject payload) {
        instance.payload = payload;
        return payload;
    }

    public static String setAppId(AnalyticsRequest instance, String appId) {
        instance.appId = appId;
        return appId;
    }

    public static String setPlacementId(AnalyticsRequest instance, String placementId) {
        instance.placementId = placementId;
        return placementId;
    }

    public static JSONObject setExtraParams(AnalyticsRequest instance, JSONObject extraParams) {
        instance.extraParams = extraParams;
        return extraParams;
    }

    public static boolean setNeedReport(AnalyticsRequest instance, boolean needReport) {
        instance.needReport = needReport;
        return needReport;
    }

    public static boolean setEnabled(AnalyticsRequest instance, boolean enabled) {
        instance.enabled = enabled;
        return enabled;
    }

    public static boolean setCacheable(AnalyticsRequest instance, boolean cacheable) {
        instance.cacheable = cacheable;
        return cacheable;
    }

    public static int setPriority(AnalyticsRequest instance, int priority) {
        instance.priority = priority;
        return priority;
    }

    public static int setStatus(AnalyticsRequest instance, int status) {
        instance.status = status;
        return status;
    }

    public static int setFrequency(AnalyticsRequest instance, int frequency) {
        instance.frequency = frequency;
        return frequency;
    }

    public static int setEncryptType(AnalyticsRequest instance, int encryptType) {
        instance.encryptType = encryptType;
        return encryptType;
    }

    public static long setDelay(AnalyticsRequest instance, long delay) {
        instance.delay = delay;
        return delay;
    }

    public static long setExpireTime(AnalyticsRequest instance, long expireTime) {
        instance.expireTime = expireTime;
        return expireTime;
    }

    private boolean matchesActionList(JSONObject json) {
        // With no list in the config every action type matches; otherwise only an equal entry
        // matches, and its first position is recorded.
        JSONArray arrays = json.optJSONArray(decrypt_string.decrypt(new int[]{55212, 205, 216, 192}));
        if (arrays == null) {
            return true;
        }
        for (int i = 0; i < arrays.length(); i++) {
            int type = arrays.optInt(i);
            if (type == this.actionType) {
                this.matchIndex = i;
                return true;
            }
        }
        return false;
    }

    /**
     * A single string value is wrapped into a one-element array; otherwise the array field is
     * returned, which may be null.
     */
    public static JSONArray parseActionList(JSONObject json) {
        String str = json.optString(decrypt_string.decrypt(new int[]{34414, 28, 5}));
        if (!TextUtils.isEmpty(str)) {
            return new JSONArray().put(str);
        }
        return json.optJSONArray(decrypt_string.decrypt(new int[]{65323, 89, 64, 71}));
    }

    private boolean checkStatusMask(JSONObject json) {
        int defValue = status;
        // Overwrites status with the config's value, or keeps the current one when the key is
        // absent. For example, status 3 with mask 1 gives 3 & 1 = 1 and passes, while mask 2 gives
        // 2 and fails.
        status = json.optInt(decrypt_string.decrypt(new int[]{21201, 163, 178}), defValue);
        return status == -1 || (status & mask) == 1;
    }

    public String getEventName() {
        return this.eventName;
    }

    public EventCallback getListener() {
        // Null both when no listener was set and when the weakly held callback has been collected.
        return listener == null ? null : listener.get();
    }

    public boolean isNeedReport() {
        return this.needReport;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isCacheable() {
        return this.cacheable;
    }

    public int getMask() {
        return this.mask;
    }

    public int getPriority() {
        return this.priority;
    }

    public JSONObject getPayload() {
        return this.payload;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public long getDelay() {
        return this.delay;
    }

    // The engine side of the manager reads the request under these names.
    public String getKey() {
        return this.url;
    }

    /**
     * The alias getters below return the same fields as the plain getters. getCachePolicy returns
     * frequency, which is in seconds when set through setFrequencyWithUnit.
     */
    public String getResourceId() {
        return this.placementId;
    }

    public String getTaskId() {
        return this.appId;
    }

    public int getSceneId() {
        return this.actionType;
    }

    public int getTagId() {
        return this.priority;
    }

    public long getTimeout() {
        return this.expireTime;
    }

    public int getCachePolicy() {
        return this.frequency;
    }

    public String getQueryArgs() {
        return this.sign;
    }

    public boolean isStrictQuery() {
        return this.needReport;
    }

    public JSONObject getDefaultResult() {
        return this.extraData;
    }

    public boolean isBinary() {
        return this.binary;
    }

    public boolean hasRequiredIds() {
        // False after a rejected or failed parse, because parseConfig then sets appId to null.
        return !TextUtils.isEmpty(this.appId) && !TextUtils.isEmpty(this.placementId);//appId and placementId
    }

    public static JSONObject setExtraData(AnalyticsRequest instance, JSONObject extraData) {
        instance.extraData = extraData;
        return extraData;
    }

    public static JSONObject getPayload(AnalyticsRequest instance) {
        return instance.payload;
    }

    public static int getActionType(AnalyticsRequest instance) {
        return instance.actionType;
    }

    public static String getPlacementId(AnalyticsRequest instance) {
        return instance.placementId;
    }

    public static JSONObject getExtraParams(AnalyticsRequest instance) {
        return instance.extraParams;
    }

    public static int getMatchIndex(AnalyticsRequest instance) {
        return instance.matchIndex;
    }

    public static int getEncryptType(AnalyticsRequest instance) {
        return instance.encryptType;
    }

    public static long getDelay(AnalyticsRequest instance) {
        return instance.delay;
    }

    public static int getStatus(AnalyticsRequest instance) {
        return instance.status;
    }

    public static long getExpireTime(AnalyticsRequest instance) {
        return instance.expireTime;
    }

    public static String getUrl(AnalyticsRequest instance) {
        return instance.url;
    }

    public static String getAppId(AnalyticsRequest instance) {
        return instance.appId;
    }

    public static int getFrequency(AnalyticsRequest instance) {
        return instance.frequency;
    }

    public static String getSign(AnalyticsRequest instance) {
        return instance.sign;
    }

    public static int setActionType(AnalyticsRequest instance, int actionType) {
        instance.actionType = actionType;
        return actionType;
    }

    public static String setSign(AnalyticsRequest instance, String sign) {
        instance.sign = sign;
        return sign;
    }

    public static int parseVersion(JSONObject json) {
        // Defaults to 1 when the key is missing or not numeric.
        return json.optInt(decrypt_string.decrypt(new int[]{32667, 255, 242, 246}), 1);
    }

    public static int parseEventCode(JSONObject json) {
        // optInt without a default gives 0 when the key is missing.
        return json.optInt(decrypt_string.decrypt(new int[]{48712, 56, 58, 45, 48, 56}));
    }

    public static int parseStatusCode(JSONObject json) {
        // Also 0 when absent, so a missing code looks the same as an explicit 0.
        return json.optInt(decrypt_string.decrypt(new int[]{32473, 186, 182, 170}), 0);
    }

    /**
     * Plain string concatenation, so a null on either side appears as the text null in the result.
     */
    public static String join(String left, Object right) {
        String delimiter = decrypt_string.decrypt(new int[]{36131, 124});
        return left + delimiter + right;
    }
}

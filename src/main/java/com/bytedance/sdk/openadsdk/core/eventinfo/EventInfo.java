/*
 * Builds the JSON record for one ad SDK event. Callers set per-event values through chained
 * setters that return the subclass type T, then call toJson. toJson writes each set field under a
 * key produced at runtime by decrypt_string.decrypt, adds SDK-wide values read from singletons
 * such as AdConfigHolder and SdkConstants, and nests the object from buildDeviceInfo. All state is
 * per instance, and timestamp and appKey get their values when the object is created.
 */
package com.bytedance.sdk.openadsdk.core.eventinfo;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.AppInfo;
import com.bytedance.sdk.openadsdk.core.cache.UserAgentCache;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.DeviceIds;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * T is the concrete event type: ExtraEventInfo passes itself as T, so setter chains on it keep
 * returning ExtraEventInfo rather than the base class.
 */
public class EventInfo<T extends EventInfo> implements TaskResult {

    private String adSlot;
    private String eventType;
    /**
     * Unlike most fields, toJson writes this even when it is still 0.
     */
    private int retryCount = 0;
    private String type;
    /**
     * Integer division drops the milliseconds, so 1700000000999 ms becomes 1700000000 seconds.
     */
    private long timestamp = System.currentTimeMillis() / 1000;// creation time in seconds
    private String sdkVersion;
    private String userId;
    private String appVersion;
    private String eventName;
    /**
     * No setter assigns appKey, so every instance carries SdkConstants.APP_KEY.
     */
    private String appKey = SdkConstants.APP_KEY;
    private String channel;
    private String adId;
    private String networkType;
    /**
     * toJson writes status only when it is above 0, so the default 0 and negative values are left
     * out.
     */
    private int status = 0;
    private String sessionId;
    private String tag;
    private int progress;
    private String endCardId;
    private String jsonBody;
    private String uniqueKey;

    // Stops filling at the first field that fails.
    private JSONObject buildDeviceInfo() {
        // Fields are put in a fixed order, so an early return keeps only the fields that come
        // before the failing step.
        JSONObject deviceInfo = new JSONObject();
        final String flagKey = decrypt_string.decrypt(new int[] {23788, 131, 159});
        try {
            // The flag is put before DeviceInfoFiller.fill runs, so it is present even when fill
            // throws and the method returns early.
            deviceInfo.put(flagKey, 1);
            com.bytedance.sdk.openadsdk.info.DeviceInfoFiller.fill(AdSdkContext.getContext(), deviceInfo);
        } catch (Exception e1) {
            return deviceInfo;
        }
        final String userAgentKey = decrypt_string.decrypt(new int[] {1837, 66, 76, 68, 73});
        try {
            deviceInfo.put(userAgentKey, UserAgentCache.getUserAgent());
        } catch (Exception e1) {
            return deviceInfo;
        }
        final String primaryIdKey = decrypt_string.decrypt(new int[] {53072, 61, 63, 52, 53, 60});
        try {
            deviceInfo.put(primaryIdKey, DeviceIds.getPrimaryId());
        } catch (Exception e1) {
            return deviceInfo;
        }
        final String secondaryIdKey = decrypt_string.decrypt(new int[] {52877, 236, 227, 233, 255, 226, 228, 233, 210, 228, 233});
        try {
            deviceInfo.put(secondaryIdKey, DeviceIds.getSecondaryId());
        } catch (Exception e1) {
            return deviceInfo;
        }
        final String manufacturerKey = decrypt_string.decrypt(new int[] {56125, 75, 88, 83, 89, 82, 79});
        try {
            deviceInfo.put(manufacturerKey, Build.MANUFACTURER);
        } catch (Exception e1) {
            return deviceInfo;
        }
        final String adIdKey = decrypt_string.decrypt(new int[] {11277, 125, 108, 110, 102, 108, 106, 104, 82, 99, 108, 96, 104});
        try {
            deviceInfo.put(adIdKey, AdIdUtils.getAdId());
        } catch (Exception e1) {
            return deviceInfo;
        }
        final String adIdStateKey = decrypt_string.decrypt(new int[] {48614, 147, 135});
        try {
            deviceInfo.put(adIdStateKey, AdIdUtils.getAdIdState());
        } catch (Exception e1) {
            return deviceInfo;
        }
        final String configValueKey = decrypt_string.decrypt(new int[] {61213, 124, 109, 109, 113, 114, 122, 66, 121, 116, 121});
        try {
            deviceInfo.put(configValueKey, AdConfigManager.getInstance().getConfigValue());
        } catch (Exception e1) {
            return deviceInfo;
        }
        final String appInfoKey = decrypt_string.decrypt(new int[] {52899, 202, 211});
        try {
            // This is the last step, and the same object is returned whether or not it throws.
            deviceInfo.put(appInfoKey, AppInfo.buildDeviceInfo(0));
        } catch (Exception e1) {
        }
        return deviceInfo;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Returns the raw EventInfo<EventInfo>, so chained setters on it return the base type.
     */
    public static EventInfo<EventInfo> create() {
        return new EventInfo();

    }

    public String getEventName() {
        return eventName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getAdSlot() {
        return adSlot;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public JSONObject toJson() {
        // Most string fields are added only when TextUtils.isEmpty is false, which means not null
        // and not empty. If any put throws, the rest of this block is skipped, but the keys
        // already added stay.
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getType())) {
                final String typeKey = decrypt_string.decrypt(new int[] {3914, 62, 51, 58, 47});
                json.put(typeKey, getType());
            }
            if (!TextUtils.isEmpty(getSessionId())) {
                final String sessionIdKey = decrypt_string.decrypt(new int[] {64438, 196, 223, 194});
                json.put(sessionIdKey, getSessionId());

            }
            if (!TextUtils.isEmpty(getSdkVersion())) {
                final String sdkVersionKey = decrypt_string.decrypt(new int[] {65397, 22, 7, 16, 20, 1, 28, 3, 16, 42, 28, 17});
                json.put(sdkVersionKey, getSdkVersion());
            }
            if (!TextUtils.isEmpty(getAppKey())) {
                final String appKeyName = decrypt_string.decrypt(new int[] {49077, 212, 209, 234, 198, 209, 222, 234, 195, 208, 199, 198, 220, 218, 219});
                json.put(appKeyName, getAppKey());
            }
            // The key is the same in both branches, so the event type field is always written and
            // falls back to AdIdUtils.getDefaultEventType() when unset.
            if (TextUtils.isEmpty(getEventType())) {
                json.put(decrypt_string.decrypt(new int[] {42330, 59, 42, 42, 5, 44, 63, 40, 41, 51, 53, 52}), AdIdUtils.getDefaultEventType());
            } else {
                final String eventTypeKey = decrypt_string.decrypt(new int[] {42330, 59, 42, 42, 5, 44, 63, 40, 41, 51, 53, 52});
                json.put(eventTypeKey, getEventType());
            }
            // Because timestamp is filled in at construction, this is skipped only after
            // setTimestamp with 0 or a negative value.
            if (getTimestamp() > 0) {
                final String timestampKey = decrypt_string.decrypt(new int[] {37645, 121, 100, 96, 104, 126, 121, 108, 96, 125});
                json.put(timestampKey, getTimestamp());
            }
            if (getStatus() > 0) {
                final String statusKey = decrypt_string.decrypt(new int[] {27855, 174, 171, 187, 182, 191, 170});
                json.put(statusKey, getStatus());
            }
            if (!TextUtils.isEmpty(getEventName())) {
                final String eventNameKey = decrypt_string.decrypt(new int[] {20820, 38, 49, 37, 11, 61, 48});
                json.put(eventNameKey, getEventName());
            }
            // The retry count has no emptiness check, so 0 is written too.
            final String retryCountKey = decrypt_string.decrypt(new int[] {8036, 1, 22, 22, 11, 22, 59, 7, 11, 0, 1});
            json.put(retryCountKey, getRetryCount());
            if (!TextUtils.isEmpty(getChannel())) {
                final String channelKey = decrypt_string.decrypt(new int[] {51680, 133, 146, 146, 143, 146, 191, 141, 147, 135});
                json.put(channelKey, getChannel());
            }
            if (!TextUtils.isEmpty(getUserId())) {
                final String userIdKey = decrypt_string.decrypt(new int[] {55670, 19, 14, 2, 4, 23});
                json.put(userIdKey, getUserId());
            }
            if (!TextUtils.isEmpty(getAdSlot())) {
                final String adSlotKey = decrypt_string.decrypt(new int[] {35812, 141, 137, 133, 131, 129, 187, 145, 150, 136});
                json.put(adSlotKey, getAdSlot());
            }
            if (!TextUtils.isEmpty(getNetworkType())) {
                final String networkTypeKey = decrypt_string.decrypt(new int[] {37602, 135, 148, 135, 140, 150, 189, 135, 154, 150, 144, 131});
                json.put(networkTypeKey, getNetworkType());
            }
            if (!TextUtils.isEmpty(getAdId())) {
                final String adIdKey = decrypt_string.decrypt(new int[] {41862, 226, 243, 244, 231, 242, 239, 233, 232});
                json.put(adIdKey, getAdId());
            }
            // The value comes from the shared AdConfigHolder rather than this event, and it is
            // read twice: once for the check and once for the put.
            if (!TextUtils.isEmpty(AdConfigHolder.getInstance().getExtraValue())) {
                final String extraValueKey = decrypt_string.decrypt(new int[] {4110, 111, 126, 126, 103, 106});
                json.put(extraValueKey, AdConfigHolder.getInstance().getExtraValue());
            }
            if (!TextUtils.isEmpty(getAppVersion())) {
                final String appVersionKey = decrypt_string.decrypt(new int[] {50039, 22, 19, 40, 30, 25, 17, 24});
                json.put(appVersionKey, getAppVersion());
            }
            // This key and value are the same for every event and do not depend on any field.
            final String constantKey = decrypt_string.decrypt(new int[] {19098, 234, 246, 239, 253, 243, 244, 197, 236, 255, 232, 233, 243, 245, 244});
            final String constantValue = decrypt_string.decrypt(new int[] {16714, 124, 100, 126, 100, 124, 100, 124});
            json.put(constantKey, constantValue);
            final String sdkInfoKey = decrypt_string.decrypt(new int[] {745, 128, 154, 182, 153, 133, 156, 142, 128, 135});
            json.put(sdkInfoKey, SdkConstants.getSdkInfo());
            final String sdkIntKey = decrypt_string.decrypt(new int[] {54457, 214, 202, 230, 216, 201, 208});
            // The Android API level of the running device, taken from Build.VERSION.SDK_INT.
            json.put(sdkIntKey, android.os.Build.VERSION.SDK_INT);
            final String contextInfoKey = decrypt_string.decrypt(new int[] {59310, 205, 193, 192, 192, 241, 218, 215, 222, 203});
            json.put(contextInfoKey, ContextUtils.getInfo(AdSdkContext.getContext()));
        } catch (Exception e1) {
            // Errors are logged and then ignored, so the caller still gets a partial JSON object
            // and no exception.
            e1.printStackTrace();
        }
        // This runs outside the first try block, so device info is still attached after an earlier
        // put fails. Catching Throwable keeps errors as well as exceptions from reaching the
        // caller.
        final String deviceInfoKey = decrypt_string.decrypt(new int[] {10573, 41, 40, 59, 36, 46, 40, 18, 36, 35, 43, 34});
        try {
            json.put(deviceInfoKey, buildDeviceInfo());
        } catch (Throwable throwable) {
            //ignore
        }
        return json;
    }

    public String getAdId() {
        return adId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getStatus() {
        return status;
    }

    public String getNetworkType() {
        return networkType;
    }

    /**
     * Each setter stores its value and returns this as T, so calls can be chained.
     */
    public T setAdId(String adId) {
        this.adId = adId;
        return self();
    }

    public T setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return self();
    }

    public T setNetworkType(String networkType) {
        this.networkType = networkType;
        return self();
    }

    public T setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return self();
    }

    public T setUserId(String userId) {
        this.userId = userId;
        return self();
    }

    public T setEventName(String eventName) {
        this.eventName = eventName;
        return self();
    }

    public T setChannel(String channel) {
        this.channel = channel;
        return self();
    }

    public T setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return self();
    }

    public T setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return self();
    }

    /**
     * Casts this to T directly, which gives the same result as self(). None of the five fields set
     * this way (tag, progress, endCardId, jsonBody, uniqueKey) is written by toJson here.
     */
    public T setTag(String tag) {
        this.tag = tag;
        return (T) this;
    }

    public T setProgress(int progress) {
        this.progress = progress;
        return (T) this;
    }

    public T setEndCardId(String endCardId) {
        this.endCardId = endCardId;
        return (T) this;
    }

    public T setJsonBody(String jsonBody) {
        this.jsonBody = jsonBody;
        return (T) this;
    }

    public T setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
        return (T) this;
    }

    public T setType(String type) {
        this.type = type;
        return self();
    }

    public T setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return self();
    }

    public T setStatus(int status) {
        this.status = status;
        return self();
    }

    /**
     * Unchecked cast: it returns this as T and is correct only while T is the runtime class of the
     * object.
     */
    private T self() {
        return (T) this;
    }
}

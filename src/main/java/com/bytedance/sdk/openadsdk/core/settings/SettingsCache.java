/*
 * Keeps one shared, lazily created store of settings values in volatile fields and persists them
 * through typed save and read helpers at the bottom of the class. Most getters load their field on
 * first use, treating null or a sentinel such as -1 as "not loaded yet". Most setters skip the
 * write when the new value equals the cached one and otherwise update memory and then storage. The
 * helpers send each read and write either to a private SharedPreferences file opened in the
 * constructor or, when ConfigStore reports it is enabled, to IdProxy, and they swallow any
 * Throwable so callers get the default or a silent no-op. A few entries are small JSON records:
 * one carries a version tag and the others carry a write time that getCachedValue checks against
 * an expiry.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.store.provider.proxy.IdProxy;
import com.bytedance.sdk.component.report.impl.util.common.StringCodec;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields start at null or a sentinel. If the stored value happens to equal that sentinel, the
 * matching getter reads storage again on every call instead of caching.
 */
public class SettingsCache
{

    /**
     * Volatile so the double-checked locking in getInstance cannot hand another thread a partly
     * constructed object.
     */
    private static volatile SettingsCache instance;
    /**
     * Opened once in the constructor with mode 0 (Context.MODE_PRIVATE). Used directly only when
     * ConfigStore is disabled, and by clearAll.
     */
    private volatile SharedPreferences prefs;
    private volatile String sessionId;
    private volatile String cachedHost;
    private volatile String appVersion;
    /**
     * -1 marks the int fields below as not loaded; getCloudLevel and the other getters compare
     * against it before reading storage.
     */
    private volatile int cloudLevel = -1;
    private volatile String carrier;
    private volatile int maxRetry = -1;
    private volatile String nonce;
    private volatile int deviceScore = -1;
    private volatile long cacheTtl = -1;
    private volatile int timeOffset = -1;
    private volatile String hashedKey;
    private volatile float scale = -1;
    /**
     * Unlike the other int fields this one starts at 0, and its getter treats any value of 0 or
     * below as not loaded.
     */
    private volatile int maxAdCount = 0;
    private volatile String cachedMessage;
    /**
     * Public and not volatile, so code elsewhere can assign it directly; such an assignment is not
     * persisted.
     */
    public String userAgent;
    private volatile JSONArray cachedJsonArray;
    private volatile String adMarkup;
    private volatile String privacyUrl;
    private volatile int retryLimit = -1;
    private volatile String templateId;
    private volatile String lastTrackingId;
    private volatile String rewardName;
    private volatile String adSlotId;
    private volatile String extraData;
    private volatile String userId;
    private volatile String configVersion;
    private volatile String serverUrl;
    private volatile int compliance = -1;
    private volatile String mediaUrl;
    private volatile String countryCode;
    private volatile String remoteConfig;
    private volatile String deeplinkUrl;
    private volatile int bannerHeight = -1;
    private volatile int firstLaunchFlag = -1;
    private volatile String regionCode;
    private volatile String channel;
    private volatile int retryCount = -1;
    private volatile int retryDelay = -1;
    private volatile String tokenSalt;
    private volatile int cacheVersion = -1;
    private volatile int prefetchCount = -1;
    private volatile String privacyPolicy;
    private volatile int optInState = -1;

    /**
     * AdSdkContext must already hold a context before the first getInstance call, because the
     * preferences file is opened here.
     */
    public SettingsCache() {
        prefs = AdSdkContext.getContext().getSharedPreferences(decrypt_string.decrypt(new int[]{54321, 66, 65, 110, 84, 73, 84, 82, 110, 86, 84, 69, 80, 85, 110, 82, 94, 95, 87, 88, 86}), 0);
    }

    /**
     * The first null check avoids taking the lock once the instance exists. The second, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static SettingsCache getInstance() {
        if (instance == null) {
            synchronized (SettingsCache.class) {
                if (instance == null) {
                    instance = new SettingsCache();
                }
            }
        }
        return instance;
    }

    public String getSessionId() {
        // With nothing stored, the default is null, so the field stays null and the next call
        // reads storage again.
        if (sessionId == null) {
            sessionId = getStringValue(decrypt_string.decrypt(new int[]{42770, 118, 119, 100, 35, 35}), null);
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        // Null is ignored and an equal value is skipped. The comparison is only against memory, so
        // if the getter never ran, the field is null and the value is written even when storage
        // already holds it.
        if (sessionId == null) return;
        if (sessionId.equals(this.sessionId)) return;
        this.sessionId = sessionId;
        saveString(decrypt_string.decrypt(new int[]{1407, 27, 26, 9, 78, 78}), sessionId);
    }

    public String getCachedHost() {
        if (cachedHost == null) {
            cachedHost = getStringValue(decrypt_string.decrypt(new int[]{1616, 52, 53, 38, 96, 103}), null);
        }
        return cachedHost;
    }

    public void setCachedHost(String cachedHost) {
        if (cachedHost == null) return;
        if (cachedHost.equals(this.cachedHost)) return;
        this.cachedHost = cachedHost;
        saveString(decrypt_string.decrypt(new int[]{51797, 49, 48, 35, 101, 98}), cachedHost);
    }

    public String getAppVersion() {
        if (appVersion == null) {
            appVersion = getStringValue(decrypt_string.decrypt(new int[]{40482, 70, 71, 84, 18, 23}), null);
        }
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        if (appVersion == null) return;
        if (appVersion.equals(this.appVersion)) return;
        this.appVersion = appVersion;
        saveString(decrypt_string.decrypt(new int[]{26762, 238, 239, 252, 186, 191}), appVersion);
    }

    public int getCloudLevel() {
        if (cloudLevel == -1) {
            // Defaults to 0 when nothing is stored; a stored 0 is cached, since only -1 triggers a
            // reload.
            cloudLevel = getIntValue(decrypt_string.decrypt(new int[]{38768, 3, 0, 28, 17, 3, 24, 47, 0, 31, 28, 25, 19, 9}), 0);
        }
        return cloudLevel;
    }

    /**
     * Takes the level from a server JSON object; optInt gives 0 when the key is missing or not
     * numeric. Example: with 3 cached and the key absent, newLevel is 0, which differs from 3, so
     * 0 is cached and saved. The same key string is used both to read the object and to persist.
     */
    public void updateCloudLevel(JSONObject jsonObject) {
        if (jsonObject == null) return;
        String key = decrypt_string.decrypt(new int[]{48631, 132, 135, 155, 150, 132, 159, 168, 135, 152, 155, 158, 148, 142});
        int newLevel = jsonObject.optInt(key, 0);
        if (cloudLevel == newLevel) return;
        cloudLevel = newLevel;
        saveInt(key, newLevel);
    }

    public String getCarrier() {
        if (carrier == null) {
            carrier = getStringValue(decrypt_string.decrypt(new int[]{49742, 47, 44, 17, 58, 43, 61, 58, 17, 56, 43, 60, 61, 39, 33, 32}), decrypt_string.decrypt(new int[]{7182}));
        }
        return carrier;
    }

    public void setCarrier(String carrier) {
        // Null is not rejected here. The empty branch falls through, so null clears the field and
        // reaches saveString; on the local path putString with null removes the entry, and the
        // next getCarrier reloads.
        if (carrier == null) {
        } else if (carrier.equals(this.carrier)) {
            return;
        }
        this.carrier = carrier;
        saveString(decrypt_string.decrypt(new int[]{18170, 155, 152, 165, 142, 159, 137, 142, 165, 140, 159, 136, 137, 147, 149, 148}), carrier);
    }

    public int getMaxRetry() {
        if (maxRetry == -1) {
            // Integer.MIN_VALUE is returned and cached when nothing is stored. If storage itself
            // holds -1, every call reads storage again.
            maxRetry = getIntValue(decrypt_string.decrypt(new int[]{19882, 203, 205, 207, 245, 205, 216, 197, 223, 218}), Integer.MIN_VALUE);
        }
        return maxRetry;
    }

    public void setMaxRetry(int maxRetry) {
        // The field starts at -1, so calling setMaxRetry(-1) before any getMaxRetry is skipped and
        // nothing is written.
        if (maxRetry == this.maxRetry) return;
        this.maxRetry = maxRetry;
        saveInt(decrypt_string.decrypt(new int[]{53559, 86, 80, 82, 104, 80, 69, 88, 66, 71}), maxRetry);
    }

    public String getNonce() {
        if (nonce == null) {
            nonce = getStringValue(decrypt_string.decrypt(new int[]{24882, 83, 66, 66, 109, 91, 86}), decrypt_string.decrypt(new int[]{24749}));
        }
        return nonce;
    }

    public void setNonce(String nonce) {
        // As in setCarrier, null falls through: it clears the field and is passed to saveString.
        if (nonce == null) {
        } else if (nonce.equals(this.nonce)) {
            return;
        }
        this.nonce = nonce;
        saveString(decrypt_string.decrypt(new int[]{12160, 225, 240, 240, 223, 233, 228}), nonce);
    }

    public int getDeviceScore() {
        if (deviceScore == -1) {
            // This default applies only when no value is stored; a stored value is cached unless
            // it is -1.
            deviceScore = getIntValue(decrypt_string.decrypt(new int[]{31703, 180, 174, 167, 191, 178, 165, 136, 161, 178, 165, 164, 190, 184, 185}), 40001);
        }
        return deviceScore;
    }

    public void setDeviceScore(int score) {
        if (deviceScore == score) return;
        this.deviceScore = score;
        saveInt(decrypt_string.decrypt(new int[]{46827, 136, 146, 155, 131, 142, 153, 180, 157, 142, 153, 152, 130, 132, 133}), score);
    }

    public long getCacheTtl() {
        if (cacheTtl == -1) {
            // Read through getLongValue, so the stored entry is expected as a long; 10000 is used
            // when it is absent. A stored -1 is re-read on each call.
            cacheTtl = getLongValue(decrypt_string.decrypt(new int[]{60981, 81, 64, 71, 84, 65, 92, 90, 91}), 10000);
        }
        return cacheTtl;
    }

    public void setCacheTtl(long ttl) {
        if (cacheTtl == ttl) return;
        this.cacheTtl = ttl;
        saveLong(decrypt_string.decrypt(new int[]{689, 213, 196, 195, 208, 197, 216, 222, 223}), ttl);
    }

    /**
     * Returns long, but the field and the stored entry are int; the value is widened on return.
     */
    public long getTimeOffset() {
        if (timeOffset == -1) {
            timeOffset = getIntValue(decrypt_string.decrypt(new int[]{26833, 162, 161, 189, 142, 178, 176, 178, 185, 180, 142, 180, 169, 161, 184, 163, 180, 181}), 0);
        }
        return timeOffset;
    }

    public void setTimeOffset(int offset) {
        if (timeOffset == offset) return;
        this.timeOffset = offset;
        saveInt(decrypt_string.decrypt(new int[]{21064, 59, 56, 36, 23, 43, 41, 43, 32, 45, 23, 45, 48, 56, 33, 58, 45, 44}), offset);
    }

    public String getHashedKey() {
        if (hashedKey == null) {
            // Storage holds the StringCodec-encoded form, and it is decoded on load so the field
            // always keeps the plain string.
            hashedKey = StringCodec.decode(getStringValue(decrypt_string.decrypt(new int[]{33148, 24, 25, 10, 76, 78}), null));
        }
        return hashedKey;
    }

    public void setHashedKey(String key) {
        if (key == null) return;
        if (key.equals(this.hashedKey)) return;
        // The field is assigned before encoding, so memory keeps the plain key while storage
        // receives the encoded one. The equality check above therefore compares plain forms.
        this.hashedKey = key;
        key = StringCodec.encode(key);
        saveString(decrypt_string.decrypt(new int[]{23545, 157, 156, 143, 201, 203}), key);
    }

    public float getScale() {
        if (scale == -1) {
            // The default equals the -1 sentinel, so with nothing stored each call reads storage
            // again.
            scale = getFloatValue(decrypt_string.decrypt(new int[]{14974, 19, 31, 6}), (float) (-1));
        }
        return scale;
    }

    public void setScale(float scale) {
        if (this.scale == scale) return;
        this.scale = scale;
        saveFloat(decrypt_string.decrypt(new int[]{7638, 187, 183, 174}), scale);
    }

    public int getMaxAdCount() {
        // Any value of 0 or below counts as unloaded. Example: after setMaxAdCount(0), the next
        // get re-reads storage, and with nothing stored it returns 100.
        if (maxAdCount <= 0) {
            maxAdCount = getIntValue(decrypt_string.decrypt(new int[]{43443, 192, 195, 223, 210, 192, 219, 236, 193, 214, 221, 215, 214, 193, 236, 199, 218, 222, 214, 220, 198, 199, 236, 209, 210, 208, 216, 198, 195}), 100);
        }
        return maxAdCount;
    }

    public void setMaxAdCount(int maxAdCount) {
        // The field starts at 0, so calling setMaxAdCount(0) before any get is skipped.
        if (this.maxAdCount == maxAdCount) return;
        this.maxAdCount = maxAdCount;
        saveInt(decrypt_string.decrypt(new int[]{16159, 108, 111, 115, 126, 108, 119, 64, 109, 122, 113, 123, 122, 109, 64, 107, 118, 114, 122, 112, 106, 107, 64, 125, 126, 124, 116, 106, 111}), maxAdCount);
    }

    /**
     * The argument is only the default for the first load. Once a value is cached, later calls
     * return it whatever argument they pass.
     */
    public String getCachedMessage(String message) {
        if (cachedMessage == null) {
            cachedMessage = getStringValue(decrypt_string.decrypt(new int[]{40427, 143, 142, 157, 219, 216}), message);
        }
        return cachedMessage;
    }

    /**
     * There is no null or equality guard, so every call writes; null also clears the cached copy
     * and the stored entry on the local path.
     */
    public void setCachedMessage(String message) {
        this.cachedMessage = message;
        saveString(decrypt_string.decrypt(new int[]{15813, 161, 160, 179, 245, 246}), message);
    }

    public String getUserAgent() {
        if (userAgent == null) {
            userAgent = getStringValue(decrypt_string.decrypt(new int[]{3614, 122, 108, 113, 110, 65, 125, 127, 125, 118, 123, 65, 124, 114, 127, 125, 117, 65, 125, 113, 112, 120}), decrypt_string.decrypt(new int[]{36384}));
        }
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        // Null falls through and clears both the public field and the stored entry; an equal
        // non-null value is skipped.
        if (userAgent == null) {
        } else if (userAgent.equals(this.userAgent)) {
            return;
        }
        this.userAgent = userAgent;
        saveString(decrypt_string.decrypt(new int[]{20564, 48, 38, 59, 36, 11, 55, 53, 55, 60, 49, 11, 54, 56, 53, 55, 63, 11, 55, 59, 58, 50}), userAgent);
    }

    public JSONArray getCachedJsonArray() {
        // If the stored text does not parse, the stack trace is printed and the field stays null,
        // so the next call reads and parses again.
        if (cachedJsonArray == null) {
            String jsonStr = getStringValue(decrypt_string.decrypt(new int[]{10981, 129, 128, 147, 212, 215}), null);
            if (jsonStr != null) {
                try {
                    cachedJsonArray = new JSONArray(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedJsonArray;
    }

    public void setCachedJsonArray(JSONArray array) {
        // Compares serialized text rather than references, so an equal array built separately is
        // not rewritten. The caller's array object itself is kept, not a copy of it.
        if (array == null) return;
        String cachedStr = (cachedJsonArray == null) ? null : cachedJsonArray.toString();
        String newStr = array.toString();
        if (newStr.equals(cachedStr)) return;
        this.cachedJsonArray = array;
        saveString(decrypt_string.decrypt(new int[]{22205, 217, 216, 203, 140, 143}), newStr);
    }

    public String getAdMarkup() {
        if (adMarkup == null) {
            adMarkup = getStringValue(decrypt_string.decrypt(new int[]{3303, 131, 130, 145, 214, 223}), null);
        }
        return adMarkup;
    }

    public void setAdMarkup(String adMarkup) {
        if (adMarkup == null) return;
        if (adMarkup.equals(this.adMarkup)) return;
        this.adMarkup = adMarkup;
        saveString(decrypt_string.decrypt(new int[]{8479, 123, 122, 105, 46, 39}), adMarkup);
    }

    public String getPrivacyUrl() {
        if (privacyUrl == null) {
            privacyUrl = getStringValue(decrypt_string.decrypt(new int[]{19583, 27, 26, 9, 78, 79}), null);
        }
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        if (privacyUrl == null) return;
        if (privacyUrl.equals(this.privacyUrl)) return;
        this.privacyUrl = privacyUrl;
        saveString(decrypt_string.decrypt(new int[]{14796, 168, 169, 186, 253, 252}), privacyUrl);
    }

    /**
     * Not cached: it reads storage on each call and returns -1 when nothing is stored.
     */
    public int getSdkVersionCode() {
        return getIntValue(decrypt_string.decrypt(new int[]{65318, 85, 86, 121, 66, 67, 80, 79, 69, 67, 121, 71, 86, 86, 121, 66, 79, 84, 67, 69, 82, 79, 73, 72}), -1);
    }

    public String getLastTrackingId() {
        if (lastTrackingId == null) {
            lastTrackingId = getStringValue(decrypt_string.decrypt(new int[]{50981, 65, 64, 83, 21, 28}), null);
        }
        return lastTrackingId;
    }

    public void setLastTrackingId(String trackingId) {
        if (trackingId == null) return;
        if (trackingId.equals(this.lastTrackingId)) return;
        this.lastTrackingId = trackingId;
        saveString(decrypt_string.decrypt(new int[]{59147, 111, 110, 125, 59, 50}), trackingId);
    }

    public int getRetryLimit() {
        // Defaults to 50 when absent. setRequestCount also writes this field, so both methods
        // share one cached value.
        if (retryLimit == -1) {
            retryLimit = getIntValue(decrypt_string.decrypt(new int[]{55014, 139, 135, 158}), 50);
        }
        return retryLimit;
    }

    public void setRequestCount(int count) {
        // Writes the retryLimit field that getRetryLimit returns, with the same -1 skip rule as
        // the other int setters.
        if (retryLimit == count) return;
        retryLimit = count;
        saveInt(decrypt_string.decrypt(new int[]{54684, 241, 253, 228}), count);
    }

    public String getTemplateId() {
        if (templateId == null) {
            templateId = getStringValue(decrypt_string.decrypt(new int[]{64382, 26, 27, 8, 79, 77}), null);
        }
        return templateId;
    }

    public void setTemplateId(String templateId) {
        // Persisted through cacheWithTimestamp, so storage gets a JSON record holding the id and
        // its write time, not the bare id. An empty id still updates the field, but
        // cacheWithTimestamp writes nothing for it.
        if (templateId == null) return;
        if (templateId.equals(this.templateId)) return;
        this.templateId = templateId;
        cacheWithTimestamp(decrypt_string.decrypt(new int[]{44119, 51, 50, 33, 102, 100}), templateId);
    }

    public String getRewardName() {
        if (rewardName == null) {
            rewardName = getStringValue(decrypt_string.decrypt(new int[]{33879, 51, 50, 33, 102, 97}), decrypt_string.decrypt(new int[]{53837}));
        }
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        // Null falls through and clears the field and the stored entry.
        if (rewardName == null) {
        } else if (rewardName.equals(this.rewardName)) {
            return;
        }
        this.rewardName = rewardName;
        saveString(decrypt_string.decrypt(new int[]{33181, 249, 248, 235, 172, 171}), rewardName);
    }

    public String getAdSlotId() {
        if (adSlotId == null) {
            adSlotId = getStringValue(decrypt_string.decrypt(new int[]{25027, 167, 166, 181, 242, 246}), null);
        }
        return adSlotId;
    }

    public void setAdSlotId(String slotId) {
        // Like setTemplateId, it stores a timestamped JSON record, and an empty id updates memory
        // without being persisted.
        if (slotId == null) return;
        if (slotId.equals(this.adSlotId)) return;
        this.adSlotId = slotId;
        cacheWithTimestamp(decrypt_string.decrypt(new int[]{31089, 21, 20, 7, 64, 68}), slotId);
    }

    /**
     * defValue matters only on the first load; later calls return the cached value.
     */
    public String getExtraData(String defValue) {
        if (extraData == null) {
            extraData = getStringValue(decrypt_string.decrypt(new int[]{37418, 79, 82, 94, 88, 75, 117, 78, 75, 94, 75}), defValue);
        }
        return extraData;
    }

    public void setExtraData(String extraData) {
        // Null falls through and clears the field and the stored entry.
        if (extraData == null) {
        } else if (extraData.equals(this.extraData)) {
            return;
        }
        this.extraData = extraData;
        saveString(decrypt_string.decrypt(new int[]{48310, 211, 206, 194, 196, 215, 233, 210, 215, 194, 215}), extraData);
    }

    public String getUserId() {
        if (userId == null) {
            userId = getStringValue(decrypt_string.decrypt(new int[]{40913, 176, 161, 161, 142, 191, 176, 188, 180}), decrypt_string.decrypt(new int[]{9960}));
        }
        return userId;
    }

    public void setUserId(String userId) {
        // Null falls through and clears the field and the stored entry.
        if (userId == null) {
        } else if (userId.equals(this.userId)) {
            return;
        }
        this.userId = userId;
        saveString(decrypt_string.decrypt(new int[]{43893, 20, 5, 5, 42, 27, 20, 24, 16}), userId);
    }

    public String getConfigVersion() {
        if (configVersion == null) {
            configVersion = getStringValue(decrypt_string.decrypt(new int[]{42285, 76, 79, 114, 89, 72, 94, 89, 114, 93, 76, 95, 76, 64}), decrypt_string.decrypt(new int[]{208}));
        }
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        // Null falls through and clears the field and the stored entry.
        if (configVersion == null) {
        } else if (configVersion.equals(this.configVersion)) {
            return;
        }
        this.configVersion = configVersion;
        saveString(decrypt_string.decrypt(new int[]{65517, 140, 143, 178, 153, 136, 158, 153, 178, 157, 140, 159, 140, 128}), configVersion);
    }

    public String getServerUrl() {
        if (serverUrl == null) {
            serverUrl = getStringValue(decrypt_string.decrypt(new int[]{24095, 108, 111, 115, 64, 108, 107, 109, 126, 107, 122, 120, 102}), decrypt_string.decrypt(new int[]{12658}));
        }
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        // Null falls through and clears the field and the stored entry.
        if (serverUrl == null) {
        } else if (serverUrl.equals(this.serverUrl)) {
            return;
        }
        this.serverUrl = serverUrl;
        saveString(decrypt_string.decrypt(new int[]{2262, 165, 166, 186, 137, 165, 162, 164, 183, 162, 179, 177, 175}), serverUrl);
    }

    /**
     * Encodes a boolean as 1 (true) or 2 (false), with -1 meaning unloaded. Example: nothing is
     * stored and defaultCompliant is false, so the read yields 2, 2 is cached and false is
     * returned; a later call passing true still returns false.
     */
    public boolean isCompliant(boolean defaultCompliant) {
        if (compliance == -1) {
            compliance = getIntValue(decrypt_string.decrypt(new int[]{27680, 73, 83, 127, 80, 65, 73, 68}), defaultCompliant ? 1 : 2);
        }
        return compliance == 1;
    }

    public void setCompliant(boolean compliant) {
        // No equality check, so every call writes the 1 or 2 encoding.
        compliance = compliant ? 1 : 2;
        saveInt(decrypt_string.decrypt(new int[]{9816, 49, 43, 7, 40, 57, 49, 60}), compliance);
    }

    public String getMediaUrl(String defValue) {
        // defValue is used only on the first load.
        if (mediaUrl == null) {
            mediaUrl = getStringValue(decrypt_string.decrypt(new int[]{58534, 194, 195, 208, 150, 151}), defValue);
        }
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        // Null is ignored and an equal value is skipped.
        if (mediaUrl == null) return;
        if (mediaUrl.equals(this.mediaUrl)) return;
        this.mediaUrl = mediaUrl;
        saveString(decrypt_string.decrypt(new int[]{8318, 26, 27, 8, 78, 79}), mediaUrl);
    }

    public String getCountryCode(String defValue) {
        // defValue is used only on the first load.
        if (countryCode == null) {
            countryCode = getStringValue(decrypt_string.decrypt(new int[]{4528, 219, 213, 201, 199, 223, 194, 212, 195}), defValue);
        }
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        // Null falls through and clears the field and the stored entry.
        if (countryCode == null) {
        } else if (countryCode.equals(this.countryCode)) {
            return;
        }
        this.countryCode = countryCode;
        saveString(decrypt_string.decrypt(new int[]{32905, 226, 236, 240, 254, 230, 251, 237, 250}), countryCode);
    }

    public String getRemoteConfig(int jsonVersion) {
        // Reloads when the field is null or empty, so an empty config is looked up again on each
        // call.
        if (remoteConfig == null || TextUtils.isEmpty(remoteConfig)) {
            // Any exception, including malformed stored JSON, is swallowed. The method then
            // returns whatever remoteConfig holds at that moment, which may be null or the value
            // assigned just before the failure.
            try {
                String cfgStr = getStringValue(decrypt_string.decrypt(new int[]{30539, 39, 36, 44, 56, 47, 32, 20, 61, 46, 57, 56, 34, 36, 37}), decrypt_string.decrypt(new int[]{65437}));
                // No stored record means saveConfigJson fetches the config from AdConfigManager
                // and writes a fresh record.
                if (TextUtils.isEmpty(cfgStr)) {
                    saveConfigJson();
                } else {
                    JSONObject jsonObject = new JSONObject(cfgStr);
                    // optInt gives 0 when the tag is missing, so a record without it fails the
                    // check below and is rebuilt.
                    int versionCode = jsonObject.optInt(decrypt_string.decrypt(new int[]{32780, 124, 96, 121, 107, 101, 98, 83, 122, 105, 126, 127, 101, 99, 98}));
                    remoteConfig = jsonObject.optString(decrypt_string.decrypt(new int[]{6201, 85, 86, 94, 102, 79, 92, 75, 74, 80, 86, 87}));
                    // 6466 is the version tag written by saveConfigJson
                    if (versionCode != 6466 || TextUtils.isEmpty(remoteConfig)) {
                        // saveConfigJson also replaces remoteConfig in memory, so the value
                        // returned below is the fresh one.
                        saveConfigJson();
                    }
                }
            } catch (Exception e) {
            }
        }
        return remoteConfig;
    }

    public String getPrivacyPolicy() {
        if (privacyPolicy == null) {
            privacyPolicy = getStringValue(decrypt_string.decrypt(new int[]{30803, 55, 54, 37, 99, 103}), null);
        }
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String policy) {
        if (policy == null) return;
        if (policy.equals(this.privacyPolicy)) return;
        this.privacyPolicy = policy;
        saveString(decrypt_string.decrypt(new int[]{46310, 130, 131, 144, 214, 210}), policy);
    }

    public String getDeeplinkUrl() {
        if (deeplinkUrl == null) {
            deeplinkUrl = getStringValue(decrypt_string.decrypt(new int[]{26083, 135, 134, 149, 210, 212}), null);
        }
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String url) {
        if (url == null) return;
        if (url.equals(this.deeplinkUrl)) return;
        this.deeplinkUrl = url;
        saveString(decrypt_string.decrypt(new int[]{11187, 215, 214, 197, 130, 132}), url);
    }

    public void setBannerHeight(int height) {

        if (this.bannerHeight == height) return;
        this.bannerHeight = height;
        saveInt(decrypt_string.decrypt(new int[]{11967, 219, 218, 201, 224, 211, 218, 201, 218, 211}), height);
    }

    public String getRegionCode() {
        if (regionCode == null) {
            // The default applies only when nothing is stored.
            regionCode = getStringValue(decrypt_string.decrypt(new int[]{9405, 211, 216, 201, 226, 204, 201, 196}), decrypt_string.decrypt(new int[]{47576}));
        }
        return regionCode;
    }

    public void setRegionCode(String regionCode) {

        // Null falls through and clears the field and the stored entry.
        if (regionCode == null) {
        } else if (regionCode.equals(this.regionCode)) {
            return;
        }
        this.regionCode = regionCode;
        saveString(decrypt_string.decrypt(new int[]{8678, 136, 131, 146, 185, 151, 146, 159}), regionCode);
    }

    public String getChannel() {
        if (channel == null) {
            // The default is null, so with nothing stored each call reads storage again.
            channel = getStringValue(decrypt_string.decrypt(new int[]{50586, 254, 255, 236, 170, 162}), null);
        }
        return channel;
    }

    public void setChannel(String channel) {

        if (channel == null) return;
        if (channel.equals(this.channel)) return;
        this.channel = channel;
        saveString(decrypt_string.decrypt(new int[]{24368, 84, 85, 70, 0, 8}), channel);
    }

    public int getRetryCount() {
        if (retryCount == -1) {
            // Defaults to 0 when nothing is stored.
            retryCount = getIntValue(decrypt_string.decrypt(new int[]{44632, 43, 40, 52, 7, 59, 57, 59, 48, 61, 7, 59, 55, 54, 62}), 0);
        }
        return retryCount;
    }

    public void setRetryCount(int count) {

        if (retryCount == count) return;
        this.retryCount = count;
        saveInt(decrypt_string.decrypt(new int[]{21073, 34, 33, 61, 14, 50, 48, 50, 57, 52, 14, 50, 62, 63, 55}), count);
    }

    public int getRetryDelay() {
        if (retryDelay == -1) {
            // Defaults to 0 when nothing is stored.
            retryDelay = getIntValue(decrypt_string.decrypt(new int[]{11879, 11, 14, 17, 2, 56, 6, 3, 56, 4, 11, 12, 56, 4, 9, 19}), 0);
        }
        return retryDelay;
    }

    public void setRetryDelay(int delay) {
        if (retryDelay == delay) return;
        this.retryDelay = delay;
        saveInt(decrypt_string.decrypt(new int[]{17026, 238, 235, 244, 231, 221, 227, 230, 221, 225, 238, 233, 221, 225, 236, 246}), delay);
    }

    public String getTokenSalt(String defValue) {
        // defValue is used only on the first load.
        if (tokenSalt == null) {
            tokenSalt = getStringValue(decrypt_string.decrypt(new int[]{46252, 201, 212, 216, 222, 205, 243, 197, 194, 216, 201, 222, 194, 205, 192, 243, 200, 205, 216, 205}), defValue);
        }
        return tokenSalt;
    }

    public void setTokenSalt(String salt) {
        // Null falls through and clears the field and the stored entry.
        if (salt == null) {
        } else if (salt.equals(this.tokenSalt)) {
            return;
        }
        this.tokenSalt = salt;
        saveString(decrypt_string.decrypt(new int[]{32847, 42, 55, 59, 61, 46, 16, 38, 33, 59, 42, 61, 33, 46, 35, 16, 43, 46, 59, 46}), salt);
    }

    /**
     * defVersion is used only when loading; a stored -1 causes a reload each time.
     */
    public int getCacheVersion(int defVersion) {
        if (cacheVersion == -1) {
            cacheVersion = getIntValue(decrypt_string.decrypt(new int[]{46215, 244, 227, 236, 216, 243, 239, 226, 234, 226, 216, 244, 243, 230, 243, 242, 244}), defVersion);
        }
        return cacheVersion;
    }

    public void setCacheVersion(int version) {

        if (version == this.cacheVersion) return;
        this.cacheVersion = version;
        saveInt(decrypt_string.decrypt(new int[]{46762, 217, 206, 193, 245, 222, 194, 207, 199, 207, 245, 217, 222, 203, 222, 223, 217}), version);
    }

    public int getPrefetchCount() {

        // Defaults to 0 when nothing is stored.
        if (prefetchCount == -1) {
            prefetchCount = getIntValue(decrypt_string.decrypt(new int[]{46576, 131, 128, 156, 175, 147, 159, 157, 157, 175, 147, 159, 158, 150}), 0);
        }
        return prefetchCount;
    }

    public void setPrefetchCount(int prefetchCount) {
        if (this.prefetchCount == prefetchCount) return;
        this.prefetchCount = prefetchCount;
        saveInt(decrypt_string.decrypt(new int[]{53724, 175, 172, 176, 131, 191, 179, 177, 177, 131, 191, 179, 178, 186}), prefetchCount);
    }

    public boolean isSupportedAdType(int type) {

        // Only types 3 and 4 reach ConfigStore; any other type returns false without a lookup.
        if (type != 3 && type != 4) return false;

        return ConfigStore.getInstance().shouldApply(type);
    }

    public int getNetworkType() {
        // Defaults to 0 when nothing is stored.
        if (networkType == -1) {
            networkType = getIntValue(decrypt_string.decrypt(new int[]{43035, 104, 107, 119, 68, 111, 115, 105, 126, 122, 127, 68, 120, 116, 117, 125}), 0);
        }
        return networkType;
    }

    public void setNetworkType(int networkType) {
        if (this.networkType == networkType) return;
        this.networkType = networkType;
        saveInt(decrypt_string.decrypt(new int[]{59635, 128, 131, 159, 172, 135, 155, 129, 150, 146, 151, 172, 144, 156, 157, 149}), networkType);
    }

    /**
     * Declared after the methods that use it, but field initializers still run before the
     * constructor body, so it starts at -1 like the others.
     */
    private volatile int networkType = -1;

    public boolean isOptedIn() {
        if (optInState == -1) {
            // The default of 1 means opted in when nothing is stored. Any stored value other than
            // 1 reads as not opted in.
            optInState = getIntValue(decrypt_string.decrypt(new int[]{41194, 142, 134, 181, 153, 158, 133, 152, 139, 141, 143, 181, 131, 132, 158, 143, 152, 132, 139, 134}), 1);
        }
        return optInState == 1;
    }

    public void setOptInState(int state) {
        // No equality guard, and the raw int is stored. Passing -1 makes the next isOptedIn read
        // storage again.
        this.optInState = state;
        saveInt(decrypt_string.decrypt(new int[]{47332, 128, 136, 187, 151, 144, 139, 150, 133, 131, 129, 187, 141, 138, 144, 129, 150, 138, 133, 136}), state);
    }

    public boolean isFirstLaunch(boolean defaultValue) {
        // Same 1/2 encoding as isCompliant; the argument is used only when the flag is not yet
        // loaded.
        if (firstLaunchFlag == -1) {
            int defatultCache = defaultValue ? 1 : 2;
            firstLaunchFlag = getIntValue(decrypt_string.decrypt(new int[]{36809, 160, 186, 150, 188, 186, 172, 150, 164, 172, 173, 160, 168, 189, 160, 166, 167}), defatultCache);
        }
        return firstLaunchFlag == 1;
    }

    public void setFirstLaunchFlag(boolean isFirst) {
        int flag = isFirst ? 1 : 2;
        // Compared with the cached flag; while it is still -1, both true and false are written.
        if (firstLaunchFlag == flag) {
            return;
        }
        firstLaunchFlag = flag;
        saveInt(decrypt_string.decrypt(new int[]{62429, 180, 174, 130, 168, 174, 184, 130, 176, 184, 185, 180, 188, 169, 180, 178, 179}), firstLaunchFlag);
    }

    /**
     * The key is a fixed prefix followed by suffix, and nothing is cached. A null suffix is
     * appended as the text "null" by Java string concatenation.
     */
    public String getPrefixedString(String suffix, String defaultValue) {
        return getStringValue(decrypt_string.decrypt(new int[]{53464, 187, 183, 188, 189, 135, 191, 170, 183, 173, 168, 135, 170, 177, 172, 135}) + suffix, defaultValue);
    }

    public void cacheWithTimestamp(String key, String value) {
        // An empty key or value writes nothing and leaves any existing record in place.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            // Record shape read back by getCachedValue: the value under one name and the
            // wall-clock write time in milliseconds under another.
            JSONObject json = new JSONObject();

            String vk = decrypt_string.decrypt(new int[]{59785, 255, 232, 229, 252, 236});
            json.put(vk, value);

            String all = decrypt_string.decrypt(new int[]{6713, 77, 80, 84, 92});
            json.put(all, System.currentTimeMillis());

            saveString(key, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty key, no record, an unparsable record or an expired one. Example:
     * written at 1,000 ms with expireMillis 5,000, a read at 6,000 gives a gap of 5,000, which is
     * not greater, so the value is returned; at 6,001 it returns null. If the clock moved
     * backwards, the gap is negative and the value is returned.
     */
    public String getCachedValue(String key, long expireMillis) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String emptyStr = decrypt_string.decrypt(new int[]{61807});
        try {
            String cachedStr = getStringValue(key, emptyStr);
            if (TextUtils.isEmpty(cachedStr)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(cachedStr);
            // getLong throws when the time field is missing, and the catch turns that into null.
            // So a bare string stored under the key, rather than a record from cacheWithTimestamp,
            // always reads as null here.
            long cacheTime = jsonObject.getLong(decrypt_string.decrypt(new int[]{4796, 200, 213, 209, 217}));
            long timeGap = System.currentTimeMillis() - cacheTime;
            if (timeGap > expireMillis) {
                return null;
            }
            return jsonObject.getString(decrypt_string.decrypt(new int[]{52040, 62, 41, 36, 61, 45}));
        } catch (Exception e) {
            return null;
        }
    }

    private void saveConfigJson() {
        try {
            // remoteConfig is assigned before the JSON is built, so a later JSONException still
            // leaves the new value in memory even though nothing is persisted.
            remoteConfig = AdConfigManager.getInstance().getRemoteConfig();
            JSONObject json = new JSONObject();
            // This tag is the number getRemoteConfig compares against to accept a stored record.
            json.put(decrypt_string.decrypt(new int[]{29215, 111, 115, 106, 120, 118, 113, 64, 105, 122, 109, 108, 118, 112, 113}), 6466);
            json.put(decrypt_string.decrypt(new int[]{34743, 219, 216, 208, 232, 193, 210, 197, 196, 222, 216, 217}), remoteConfig);
            saveString(decrypt_string.decrypt(new int[]{19713, 109, 110, 102, 114, 101, 106, 94, 119, 100, 115, 114, 104, 110, 111}), json.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * Writes under a fixed key with no in-memory field, so each call goes straight to storage.
     */
    public void persistIntValue(int value) {
        String key = decrypt_string.decrypt(new int[]{23363, 48, 51, 28, 39, 38, 53, 42, 32, 38, 28, 34, 51, 51, 28, 39, 42, 49, 38, 32, 55, 42, 44, 45});
        saveInt(key, value);
    }

    private SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * ConfigStore.isEnabled() is checked on every call, so the backend can differ from one call to
     * the next. Any Throwable, including one from ConfigStore itself, yields defaultValue.
     */
    public String getStringValue(String key, String defaultValue) {
        try {
            if (!ConfigStore.getInstance().isEnabled()) {
                return getPrefs().getString(key, defaultValue);
            }
            String method = decrypt_string.decrypt(new int[]{44637, 46, 45, 2, 56, 37, 56, 62, 2, 58, 56, 41, 60, 57, 2, 62, 50, 51, 59, 52, 58});
            return IdProxy.getString(method, key, defaultValue);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    /**
     * The local path uses apply(), which updates the in-memory preferences at once and writes to
     * disk in the background. The inner try isolates IdProxy failures, and the outer one catches
     * failures from ConfigStore or the preferences.
     */
    public void saveString(String key, String value) {
        try {
            if (!ConfigStore.getInstance().isEnabled()) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putString(key, value);
                editor.apply();
                return;
            }
            try {
                String method = decrypt_string.decrypt(new int[]{46889, 90, 89, 118, 76, 81, 76, 74, 118, 78, 76, 93, 72, 77, 118, 74, 70, 71, 79, 64, 78});
                IdProxy.put(method, key, value);
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same routing as saveString, with the int boxed for IdProxy.put.
     */
    public void saveInt(String key, int value) {
        try {
            if (!ConfigStore.getInstance().isEnabled()) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putInt(key, value);
                editor.apply();
                return;
            }
            try {
                String method = decrypt_string.decrypt(new int[]{12459, 216, 219, 244, 206, 211, 206, 200, 244, 204, 206, 223, 202, 207, 244, 200, 196, 197, 205, 194, 204});
                IdProxy.put(method, key, Integer.valueOf(value));
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same routing as getStringValue; failures return defaultValue.
     */
    public int getIntValue(String key, int defaultValue) {
        try {
            if (!ConfigStore.getInstance().isEnabled()) {
                return getPrefs().getInt(key, defaultValue);
            }
            String method = decrypt_string.decrypt(new int[]{25829, 150, 149, 186, 128, 157, 128, 134, 186, 130, 128, 145, 132, 129, 186, 134, 138, 139, 131, 140, 130});
            return IdProxy.getInt(method, key, defaultValue);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    /**
     * Same routing as saveString, with the long boxed for IdProxy.put.
     */
    public void saveLong(String key, long value) {
        try {
            if (!ConfigStore.getInstance().isEnabled()) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putLong(key, value);
                editor.apply();
                return;
            }
            try {
                String method = decrypt_string.decrypt(new int[]{50245, 54, 53, 26, 32, 61, 32, 38, 26, 34, 32, 49, 36, 33, 26, 38, 42, 43, 35, 44, 34});
                IdProxy.put(method, key, Long.valueOf(value));
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same routing as getStringValue; failures return defaultValue.
     */
    public long getLongValue(String key, long defaultValue) {
        try {
            if (!ConfigStore.getInstance().isEnabled()) {
                return getPrefs().getLong(key, defaultValue);
            }
            String method = decrypt_string.decrypt(new int[]{3171, 16, 19, 60, 6, 27, 6, 0, 60, 4, 6, 23, 2, 7, 60, 0, 12, 13, 5, 10, 4});
            return IdProxy.getLong(method, key, defaultValue);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    /**
     * Same routing as saveString, with the float boxed for IdProxy.put.
     */
    public void saveFloat(String key, float value) {
        try {
            if (!ConfigStore.getInstance().isEnabled()) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putFloat(key, value);
                editor.apply();
                return;
            }
            try {
                String method = decrypt_string.decrypt(new int[]{41727, 140, 143, 160, 154, 135, 154, 156, 160, 152, 154, 139, 158, 155, 160, 156, 144, 145, 153, 150, 152});
                IdProxy.put(method, key, Float.valueOf(value));
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same routing as getStringValue; failures return defaultValue.
     */
    public float getFloatValue(String key, float defaultValue) {
        try {
            if (!ConfigStore.getInstance().isEnabled()) {
                return getPrefs().getFloat(key, defaultValue);
            }
            String method = decrypt_string.decrypt(new int[]{55909, 22, 21, 58, 0, 29, 0, 6, 58, 2, 0, 17, 4, 1, 58, 6, 10, 11, 3, 12, 2});
            return IdProxy.getFloat(method, key, defaultValue);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    /**
     * Same routing as saveString, with the boolean boxed for IdProxy.put.
     */
    public void saveBoolean(String key, boolean value) {
        try {
            if (!ConfigStore.getInstance().isEnabled()) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putBoolean(key, value);
                editor.apply();
                return;
            }
            try {
                String method = decrypt_string.decrypt(new int[]{49320, 219, 216, 247, 205, 208, 205, 203, 247, 207, 205, 220, 201, 204, 247, 203, 199, 198, 206, 193, 207});
                IdProxy.put(method, key, Boolean.valueOf(value));
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same routing as getStringValue; failures return defaultValue.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        try {
            if (!ConfigStore.getInstance().isEnabled()) {
                return getPrefs().getBoolean(key, defaultValue);
            }
            String method = decrypt_string.decrypt(new int[]{8801, 18, 17, 62, 4, 25, 4, 2, 62, 6, 4, 21, 0, 5, 62, 2, 14, 15, 7, 8, 6});
            return IdProxy.getBoolean(method, key, defaultValue);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    /**
     * Write-only here: the flag is persisted with no in-memory field.
     */
    public void setDebugMode(boolean mode) {
        saveBoolean(decrypt_string.decrypt(new int[]{46627, 74, 80, 124, 80, 83, 79, 124, 64, 66, 64, 75, 70, 124, 81, 70, 78, 76, 85, 70, 124, 64, 75, 66, 77, 68, 70}), mode);
    }

    /**
     * Sets the configVersion and carrier fields to one string and writes that same string under
     * two keys. It bypasses the setters, so no null or equality checks apply.
     */
    public void clearIdentity() {
        String s = decrypt_string.decrypt(new int[]{62438});
        configVersion = s;
        carrier = s;
        saveString(decrypt_string.decrypt(new int[]{23317, 116, 119, 74, 97, 112, 102, 97, 74, 99, 112, 103, 102, 124, 122, 123}), s);
        saveString(decrypt_string.decrypt(new int[]{17964, 77, 78, 115, 88, 73, 95, 88, 115, 92, 77, 94, 77, 65}), s);
    }

    /**
     * Clears only the local preferences file; entries held through IdProxy are not touched by this
     * call. The in-memory fields keep their values, so getters go on returning them until the
     * fields are reassigned.
     */
    public void clearAll() {
        try {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.clear();
            editor.apply();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Not cached: it reads storage on each call and returns false when nothing is stored or the
     * read fails.
     */
    public boolean isAdAllowed() {
        return getBooleanValue(decrypt_string.decrypt(new int[]{33242, 179, 169, 133, 169, 170, 182, 133, 185, 187, 185, 178, 191, 133, 168, 191, 183, 181, 172, 191,
                133, 185, 178, 187, 180, 189, 191}), false);
    }

}

/*
 * Holds the extra data for one ad: a key, an optional index, an encrypted payload and a parsed
 * AdResponse config. An instance is built from a key alone, from a key with an index, or from a
 * JSON object that ConfigParser.parseConfig fills, and the constructor used sets mode. Most
 * getters read directly from config and its settings. loadPayload converts the encrypted payload
 * lazily under a lock and records an errorCode when it fails. toJsonString serialises the object
 * once and caches the text.
 */
package com.qq.e.comm.plugin.adinfo;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.dynamic.ReportManager;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.CipherUtil;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdExtras {
    /**
     * Stays -1 until loadPayload fails: 7 when the conversion yields an empty string, 9 on a
     * JSONException and 8 on any other exception. It is volatile so other threads see a value
     * written under the lock.
     */
    public volatile int errorCode = -1;
    public String adKey;
    public AdResponse config;
    public int index;
    public String encryptedPayload;
    public int status;
    int mode;
    private JSONObject jsonPayload;
    /**
     * Cache for toJsonString; once it is set, later changes to adKey or the payload fields are not
     * reflected in the returned text.
     */
    private String jsonText;
    /**
     * Holds the result of loadPayload. It is volatile so the unlocked first check in loadPayload
     * sees a value another thread wrote.
     */
    private volatile String decryptedPayload;

    /**
     * Leaves config null, so the config-backed getters need config assigned before they are used.
     */
    public AdExtras(String adKey) {
        this.adKey = adKey;
        this.mode = 2;
    }

    public AdExtras(String adKey, int index) {
        this.adKey = adKey;
        this.index = index;
        this.mode = 4;
    }

    public AdExtras(JSONObject json) {
        this.jsonPayload = json;
        ConfigParser.parseConfig(this, json);
        // Example: JSON whose payload is non-empty gives mode 1; JSON with a missing or empty
        // payload gives 4, the same mode as the key-with-index constructor.
        this.mode = TextUtils.isEmpty(this.encryptedPayload) ? 4 : 1;
    }

    /**
     * Runs the JSON constructor first so the parsed fields are set, then replaces the mode that
     * constructor chose with the given one.
     */
    public AdExtras(JSONObject json, int mode) {
        this(json);
        this.mode = mode;
    }

    /**
     * Clearing both fields makes isEmptyPayload true, and later loadPayload calls then return null
     * at once without another attempt.
     */
    private void clearPayload() {
        this.decryptedPayload = null;
        this.encryptedPayload = null;
    }

    public boolean isEmptyPayload() {
        return TextUtils.isEmpty(this.decryptedPayload) && TextUtils.isEmpty(this.encryptedPayload);
    }

    /**
     * Each config-backed getter reads config.settings directly, so config and its settings must
     * both be set before the call.
     */
    public JSONArray getExtras() {
        return this.config.settings.extras;
    }

    public float getRatio() {
        return (float) this.config.settings.ratio;
    }

    public int getShowType() {
        return this.config.settings.showType;
    }

    public int getMaxDuration() {
        return this.config.settings.maxDuration;
    }

    public int getClickType() {
        return this.config.settings.clickType;
    }

    public int getRetryCount() {
        return this.config.settings.retryCount;
    }

    public int getInterval() {
        return this.config.settings.interval;
    }

    public String getDeeplink() {
        return this.config.settings.deeplink;
    }

    public final String getAdKey() {
        return this.adKey;
    }

    public final int getMode() {
        return this.mode;
    }

    public int getSkipDelay() {
        return this.config.settings.skipDelay;
    }

    public int getStatus() {
        return this.status;
    }

    public String toJsonString() {
        if (TextUtils.isEmpty(this.jsonText)) {
            // Without a source JSON, which is the case for the key-based constructors, a minimal
            // object is built from adKey and, only when it is non-empty, the encrypted payload.
            if (this.jsonPayload == null) {
                JsonBuilder jsonBuilder = new JsonBuilder();
                jsonBuilder.putString(decrypt_string.decrypt(new int[]{9570, 11, 6}), this.adKey);
                if (!TextUtils.isEmpty(this.encryptedPayload)) {
                    jsonBuilder.putString(decrypt_string.decrypt(new int[]{10984, 140, 137, 156, 137}), this.encryptedPayload);
                }
                this.jsonPayload = jsonBuilder.getJson();
            }
            // For a JSON-built instance, this serialises the object passed to the constructor as
            // it stands at the first call.
            this.jsonText = this.jsonPayload.toString();
        }
        return this.jsonText;
    }

    public int getRewardType() {
        return this.config.settings.mode;
    }

    public int getPlayCount() {
        return this.config.settings.playCount;
    }

    public String getLandingUrl() {
        return this.config.settings.landingUrl;
    }

    // Lazily converts the encrypted payload once and reports the outcome
    public final String loadPayload() {
        // Fast path that takes no lock: it returns the stored result, or null when there is
        // nothing to convert.
        if (this.decryptedPayload != null || TextUtils.isEmpty(this.encryptedPayload)) {
            return this.decryptedPayload;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have finished the conversion
            // while this one was waiting.
            if (this.decryptedPayload == null && !TextUtils.isEmpty(this.encryptedPayload)) {
                ReportManager.ReportSession session = ReportManager.startSession();
                try {
                    this.decryptedPayload = CipherUtil.encryptString(this.encryptedPayload);
                    // An empty conversion result counts as a failure, so it gets code 7 and both
                    // payload fields are cleared.
                    if (TextUtils.isEmpty(this.decryptedPayload)) {
                        this.errorCode = 7;
                        clearPayload();
                    } else {
                        // The converted text is parsed as JSON, and one string field of it becomes
                        // the stored payload; a missing field gives an empty string.
                        this.decryptedPayload = new JSONObject(this.decryptedPayload).optString(decrypt_string.decrypt(new int[]{30995, 124, 97, 122, 116, 122, 125, 76, 119,
                                114, 103, 114}));
                        Logger2.logMessage(decrypt_string.decrypt(new int[]{27938, 86, 82, 78, 125, 75, 76, 68, 77, 125,
                                76, 67, 86, 75, 84, 71}), this.decryptedPayload);
                    }
                } catch (Exception e) {
                    // JSON errors get code 9 and every other exception gets 8; both cases clear
                    // the payload.
                    if (e instanceof JSONException) {
                        this.errorCode = 9;
                    } else {
                        this.errorCode = 8;
                    }
                    clearPayload();
                }
                // A report is sent after every attempt, whether it succeeded or failed, using the
                // session started before the conversion and the ad key as the page title.
                ReportInfo reportInfo = new ReportInfo();
                reportInfo.setPageTitle(getAdKey());
                ReportManager.report(2230100, session, reportInfo);
            }
        }
        return this.decryptedPayload;
    }

    public final int getIndex() {
        return this.index;
    }

    public boolean isEnabled() {
        return this.config.enabled;
    }

    public boolean isAutoPlay() {
        return this.config.settings.autoPlay;
    }

    public boolean isLoop() {
        return this.config.settings.loop;
    }

    /**
     * Only status 2 counts as confirmed; every other value, including the default 0, does not.
     */
    public boolean isConfirmed() {
        return this.status == 2;
    }

    public boolean isAllowed() {
        return this.config.allowed;
    }

    public boolean isDisabled() {
        return this.config.settings.disabled;
    }

    public boolean isMuted() {
        return this.config.settings.muted;
    }

    public boolean playableEndcard;

    public boolean hasPlayableEndcard() {
        return playableEndcard;
    }

    /**
     * -1 while no load order was set for this ad.
     */
    public int loadOrder = -1;
    public boolean altStrategy;

    public int getLoadOrder() {
        return this.loadOrder;
    }

    public boolean useAltStrategy() {
        return this.altStrategy;
    }

    /**
     * Statistics switches of the ad; no parsed field feeds them, so they stay off with no delay
     * unless set.
     */
    public boolean statisticsOn;
    public int statisticsMode;
    public int statisticsType;
    public int delaySeconds = -1;

    public boolean isStatisticsOn() {
        return this.statisticsOn;
    }

    public int getStatisticsMode() {
        return this.statisticsMode;
    }

    public int getStatisticsType() {
        return this.statisticsType;
    }

    public int getDelaySeconds() {
        return this.delaySeconds;
    }

    /**
     * The template's sub-id; no parsed field feeds it, so it stays null unless set.
     */
    public String subId;

    public String getSubId() {
        return this.subId;
    }

    /**
     * Whether the ad asks for the alternative activity; no parsed field feeds it, so it stays off
     * unless set.
     */
    public boolean altActivity;

    public boolean useAltActivity() {
        return this.altActivity;
    }
}

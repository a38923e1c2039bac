/*
 * Collects the settings for one ad request through chained setters, each of which returns the same
 * builder, and build() turns them into an AdInstance2. build() first calls buildJsonString(). That
 * method returns a string given to setCachedJson() unchanged when one is present. Otherwise it
 * puts the ad unit id and the timestamp flag into a JSONObject and chooses how to turn that object
 * into the request body. The config is final and is set only in the constructor, after an SDKUtils
 * check.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.sdk.utils.SDKUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestBuilder {
    /**
     * Only enableTimestamp() changes this, and it can only turn it on; no method here sets it back
     * to false.
     */
    private boolean timestampEnabled = false;
    private String adUnitId;
    private final BannerBase adUnitConfig;
    private boolean encryptionDisabled = false;
    private FrequencyCap callback = null;
    public boolean testMode = false;
    public String placement = null;
    private boolean plainMode;
    private String cachedJson;
    private Map<String, String> extraParams;

    public AdRequestBuilder(String adUnitId, BannerBase adUnitConfig) throws NullPointerException {
        this.adUnitId = SDKUtils.requireNonEmptyOrNull(adUnitId,
                decrypt_string.decrypt(new int[]{55232, 137, 174, 179, 180, 161, 174, 163, 165, 224, 174, 161, 173, 165, 224, 163, 161, 174, 231, 180, 224, 162, 165, 224, 174, 181, 172, 172}));
        this.adUnitConfig =
                SDKUtils.requireNonNull(adUnitConfig,
                        decrypt_string.decrypt(new int[]{50188, 77, 104, 64, 101, 127, 120, 105, 98, 105, 126, 44, 98, 109, 97, 105, 44, 111, 109, 98, 43, 120, 44, 110, 105, 44, 98, 121, 96, 96}));
    }

    public AdRequestBuilder setCallback(FrequencyCap callback) {
        this.callback = callback;
        return this;
    }

    public AdRequestBuilder setCachedJson(String cachedJson) {
        this.cachedJson = cachedJson;
        return this;
    }

    public AdRequestBuilder setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
        return this;
    }

    public AdRequestBuilder setEncryptionDisabled(boolean encryptionDisabled) {
        this.encryptionDisabled = encryptionDisabled;
        return this;
    }

    /**
     * The body string is computed here, at build time, so every setter called before build() is
     * reflected in it. Later setter calls do not change an instance that has already been built.
     */
    public AdInstance2 build() {
        String jsonString = buildJsonString();
        return new AdInstance2(jsonString, adUnitId, timestampEnabled, encryptionDisabled, plainMode, testMode, placement, extraParams, adUnitConfig, callback);
    }

    public AdRequestBuilder setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    public AdRequestBuilder setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public String buildJsonString() {
        // A cached string takes precedence over every other setting for the body. The id,
        // timestamp flag, encryption and plain mode are then ignored here, though build() still
        // passes them to AdInstance2 on their own.
        if (cachedJson != null) {
            return cachedJson;
        } else {
            JSONObject jsonObject = new JSONObject();
            String idKey = decrypt_string.decrypt(new int[]{1882, 52, 59, 55, 63});
            try {
                jsonObject.put(idKey, adUnitId);
                String timestampKey = decrypt_string.decrypt(new int[]{19586, 240, 231, 245, 227, 240, 230, 231, 230});
                jsonObject.put(timestampKey, timestampEnabled);
            } catch (JSONException ex) {
                ErrorReporter2.getInstance().reportCrash(ex);
                IronLog.INTERNAL.error(ex.toString());
            }
            String body;
            // The JSON object becomes the body only when both flags are false. For example,
            // setEncryptionDisabled(true) with plainMode false takes the else branch, and the JSON
            // built above is discarded in favour of InstanceUtils.currentTimestamp().
            if (!encryptionDisabled && !plainMode) {
                body = InstanceUtils.getInstanceName(jsonObject);
            } else {
                body = InstanceUtils.currentTimestamp();
            }
            return body;
        }
    }


    public AdRequestBuilder enableTimestamp() {
        timestampEnabled = true;
        return this;
    }


    public AdRequestBuilder setPlainMode(boolean plainMode) {
        this.plainMode = plainMode;
        return this;
    }
}

/*
 * Holds the configuration of one ad instance and flattens it into a string map through
 * buildParams. The constructor sets every field. Afterwards only the listener and session id can
 * change, through their setters. buildParams reads the current fields on each call, so a session
 * id set before the call shows up in that call's map.
 */
package com.valnezo;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class AdInstance2 {
    private String appKey;
    private String instanceName;
    private final boolean primary;
    private boolean testMode;
    private boolean persistent;
    private boolean hidden;
    private String sessionId;
    private Map<String, String> params;
    private BannerBase listener;
    private FrequencyCap settings;

    /**
     * Returns a new HashMap on each call. Booleans and numbers are stored as their string forms,
     * and one entry always holds the fixed value "2". When settings is null, the three cap entries
     * fall back to fixed strings and the enabled entry is "false", so a missing FrequencyCap never
     * throws here.
     */
    public Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();
        map.put(decrypt_string.decrypt(new int[]{4898, 75, 76, 81, 86, 67, 76, 65, 71, 107, 70}), appKey);
        map.put(decrypt_string.decrypt(new int[]{11061, 92, 91, 70, 65, 84, 91, 86, 80, 123, 84, 88, 80}), instanceName);
        map.put(decrypt_string.decrypt(new int[]{36741, 247, 224, 242, 228, 247, 225, 224, 225}), Boolean.toString(primary));
        map.put(decrypt_string.decrypt(new int[]{27977, 32, 39, 8, 57, 57, 11, 32, 45, 45, 32, 39, 46}), Boolean.toString(testMode));
        map.put(decrypt_string.decrypt(new int[]{22091, 34, 56, 4, 37, 46, 13, 39, 36, 60}), Boolean.toString(persistent));
        map.put(decrypt_string.decrypt(new int[]{21393, 240, 225, 248, 199, 244, 227, 226, 248, 254, 255}), String.valueOf(2));
        map.put(decrypt_string.decrypt(new int[]{1123, 20, 10, 7, 23, 11}), settings != null ? Integer.toString(settings.getImpressions()) : decrypt_string.decrypt(new int[]{20757, 37}));
        map.put(decrypt_string.decrypt(new int[]{15168, 40, 37, 41, 39, 40, 52}), settings != null ? Integer.toString(settings.getSeconds()) : decrypt_string.decrypt(new int[]{20757, 37}));
        map.put(decrypt_string.decrypt(new int[]{28841, 197, 200, 203, 204, 197}), settings != null ? settings.getName() : decrypt_string.decrypt(new int[]{58520}));
        map.put(decrypt_string.decrypt(new int[]{54765, 132, 158, 175, 140, 131, 131, 136, 159}), Boolean.toString(isSettingsEnabled()));
        // This entry is written only when hidden is true. When hidden is false the key is left out
        // entirely, rather than stored as a false value.
        if (hidden) {
            map.put(decrypt_string.decrypt(new int[]{30905, 208, 202, 244, 204, 213, 205, 208, 201, 213, 220, 248, 221,
                    246, 219, 211, 220, 218, 205, 202}), decrypt_string.decrypt(new int[]{14055, 147, 149, 146, 130}));
        }
        if (sessionId != null) {
            map.put(decrypt_string.decrypt(new int[]{73, 40, 45, 28, 39, 32, 61, 0, 45}), sessionId);
        }
        // putAll runs last, so an extra parameter whose key matches an entry written above
        // replaces that entry.
        if (this.params != null) {
            map.putAll(this.params);
        }
        return map;
    }

    public void setListener(BannerBase listener) {
        this.listener = listener;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final BannerBase getListener() {
        return listener;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Map<String, String> getExtraParams() {
        return params;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The first argument is a regular expression, and every match is replaced. A null instanceName
     * throws NullPointerException.
     */
    public String getSanitizedInstanceName() {
        return instanceName.replaceAll(decrypt_string.decrypt(new int[]{26966, 31, 36, 57, 56, 5, 57, 35, 36, 53, 51, 9}),
                decrypt_string.decrypt(new int[]{42517}));
    }

    public String getInstanceName() {
        return instanceName;
    }

    public FrequencyCap getSettings() {
        return this.settings;
    }

    /**
     * Returns false whenever no FrequencyCap was supplied. Otherwise it returns what that cap's
     * isActive reports.
     */
    public boolean isSettingsEnabled() {
        return getSettings() != null && getSettings().isActive();
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Returns true if either flag is set, for example testMode false and persistent true.
     */
    public boolean isTestOrPersistent() {
        return isTestMode() || isPersistent();
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public boolean isPrimary() {
        return primary;
    }

    /**
     * extraParams and rewardedSettings are stored as the given references, and rewardedSettings
     * becomes the settings field read by buildParams.
     */
    public AdInstance2(String appKey, String instanceName, boolean primary, boolean test, boolean persistent, boolean hidden, String sessionId, Map<String, String> extraParams, BannerBase listener, FrequencyCap rewardedSettings) {
        this.appKey = appKey;
        this.instanceName = instanceName;
        this.primary = primary;
        this.testMode = test;
        this.params = extraParams;
        this.listener = listener;
        this.settings = rewardedSettings;
        this.persistent = persistent;
        this.hidden = hidden;
        this.sessionId = sessionId;
    }
}

/*
 * Presents a Config's AdDataDetail through the AdInfo getters by delegating each call to the
 * stored detail. When the Config or its detail is null, name, vendor, version and identifier
 * return fixed fallback strings, while attributes, policy, detail and description return null.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.bytedance.sdk.openadsdk.model.ad.info.AdInfo;
import com.common.decrypt_string;

import java.util.Map;

public class AdInfoHeaders extends AdInfo {
    /**
     * Null when the Config was null or returned no detail; every getter checks it before
     * delegating.
     */
    private AdDataDetail info;

    public AdInfoHeaders(Config config) {
        if (config == null) {
            return;
        }
        this.info = config.getAdDataDetail();
    }

    @Override
    public String getName() {
        if (info == null) {
            return decrypt_string.decrypt(new int[]{9711});
        }
        return info.getName();
    }

    @Override
    public String getVendor() {
        if (info == null) {
            return decrypt_string.decrypt(new int[]{28270});
        }
        return info.getVendor();
    }

    @Override
    public String getVersion() {
        if (info == null) {
            return decrypt_string.decrypt(new int[]{58273});
        }
        return info.getVersion();
    }

    /**
     * Callers get null rather than an empty map when there is no detail, so they must null-check
     * the result.
     */
    @Override
    public Map<String, String> getAttributes() {
        if (info == null) {
            return null;
        }
        return info.getAttributes();
    }

    @Override
    public String getIdentifier() {
        if (info == null) {
            return decrypt_string.decrypt(new int[]{33277});
        }
        return info.getIdentifier();
    }

    /**
     * Policy, detail and description pass through null when there is no detail, unlike the four
     * string getters that have fallbacks.
     */
    @Override
    public String getPolicy() {
        if (info == null) {
            return null;
        }
        return info.getPolicy();
    }

    @Override
    public String getDetail() {
        if (info == null) {
            return null;
        }
        return info.getDetail();
    }

    @Override
    public String getDescription() {
        if (info == null) {
            return null;
        }
        return info.getDescription();
    }
}

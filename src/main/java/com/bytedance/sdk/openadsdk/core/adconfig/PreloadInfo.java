/*
 * Holds two integer flags that both start at 1 and can be set directly or through setters,
 * serializes them into a small JSON object, and reports through isPrimary and isSecondary whether
 * each equals exactly 1.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class PreloadInfo {
    public void setSecondary(int secondary) {
        this.secondary = secondary;
    }

    public void setPrimary(int primary) {
        this.primary = primary;
    }

    /**
     * Both fields are public and default to 1, so isPrimary and isSecondary are true until
     * something changes them.
     */
    public int primary = 1;
    public int secondary = 1;

    /**
     * If the first put fails, the method returns an object holding neither flag. If the second
     * fails, it is logged and the result holds only primary.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(com.common.decrypt_string.decrypt(new int[]{14539, 170, 163}), primary);
        } catch (Exception e) {
            LogUtils.error(e.toString());
            return jsonObject;
        }
        try {
            jsonObject.put(com.common.decrypt_string.decrypt(new int[]{32435, 210, 222}), secondary);
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
        return jsonObject;
    }

    public boolean isSecondary() {
        return secondary == 1;
    }

    public boolean isPrimary() {
        return primary == 1;
    }
}

/*
 * Holds an app's name, package name and version as strings and writes all three into a fresh JSON
 * object under keys built by decrypt_string.decrypt. Nothing is validated. If a put fails, the
 * error is logged and the partly filled object is returned.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.common.decrypt_string;

import org.json.JSONObject;

public class DownloadInfo2 {

    private String appName;
    private String packageName;
    private String appVersion;

    public String getAppName() {
        return this.appName;
    }

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // The first key is decrypted outside the try, so only failures in the puts and the later
        // decrypt calls are logged rather than thrown.
        String decrypted = decrypt_string.decrypt(new int[]{33813, 114, 103, 122, 96, 101, 74, 124, 113});
        try {
            jSONObject.put(decrypted, getPackageName());
            decrypted = decrypt_string.decrypt(new int[]{38665, 110, 123, 102, 124, 121, 86, 125, 104, 110});
            jSONObject.put(decrypted, getAppName());
            decrypted = decrypt_string.decrypt(new int[]{26780, 255, 253, 238, 248, 195, 232, 253, 251});
            jSONObject.put(decrypted, getAppVersion());
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.Logger.log(e.toString());
        }
        return jSONObject;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}

// Stand-in for the vivo ad SDK's app info of a download ad, read from the ad object's app part.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdAppInfo {
    private final JSONObject json;

    public AdAppInfo(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public String getAppId() {
        return json.optString("id", null);
    }

    public String getAppTitle() {
        return getAppName();
    }

    public String getApkPath() {
        return json.optString("downloadUrl", null);
    }

    public String getPackageName() {
        return json.optString("appPackage", null);
    }

    public long getSize() {
        return json.optLong("size");
    }

    public String getSubtitle() {
        return json.optString("subtitle", null);
    }

    public String getPrice() {
        return json.optString("price", null);
    }

    public float getScore() {
        return (float) json.optDouble("score", 0);
    }

    public String getDownloadCount() {
        return json.optString("downloadCount", null);
    }

    public String getVersionName() {
        return json.optString("versionName", null);
    }

    public String getDownloadPackage() {
        return json.optString("downloadPackage", null);
    }

    public String getAppName() {
        return json.optString("name", null);
    }

    public String getVersion() {
        return json.optString("version", null);
    }

    public String getDeveloper() {
        return json.optString("developer", null);
    }

    public String getIconUrl() {
        return json.optString("iconUrl", null);
    }

    public String getTagText() {
        return json.optString("tag", null);
    }

    /** The download count as a number, 0 when it is not one. */
    public long getDownloadCountValue() {
        return json.optLong("downloadCount");
    }

    public int getDownloadType() {
        return json.optInt("downloadType");
    }

    public int getBackgroundMode() {
        return json.optInt("backgroundMode");
    }

    public String getName() {
        return getAppName();
    }

    public String getTitle() {
        return getAppName();
    }

    public String getDeveloperName() {
        return getDeveloper();
    }

    public float getRating() {
        return getScore();
    }

    public long getAppSize() {
        return getSize();
    }

    public String getSubtitleText() {
        return getSubtitle();
    }
}

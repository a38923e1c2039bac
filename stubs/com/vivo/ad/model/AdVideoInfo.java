// Stand-in for the vivo ad SDK's video/interaction info model, read from the ad's "videoInfo" object.
package com.vivo.ad.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdVideoInfo {
    private final JSONObject json;
    private final List<AdSettings2> settingsList = new ArrayList<>();

    public AdVideoInfo(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
        JSONArray settings = this.json.optJSONArray("settings");
        if (settings != null) {
            for (int i = 0; i < settings.length(); i++) {
                settingsList.add(new AdSettings2(settings.optJSONObject(i)));
            }
        }
    }

    public boolean isThresholdExempt() {
        return json.optBoolean("thresholdExempt");
    }

    public int getThresholdValue() {
        return json.optInt("thresholdValue");
    }

    public int getClickDownloadType() {
        return json.optInt("clickDownloadType");
    }

    public int getClickDeepLinkType() {
        return json.optInt("clickDeepLinkType");
    }

    public int getRequestIdFlag() {
        return json.optInt("requestIdFlag");
    }

    public int getAlignType() {
        return json.optInt("alignType");
    }

    public List<AdSettings2> getSettingsList() {
        return settingsList;
    }

    public int getDuration() {
        return json.optInt("duration");
    }

    public int getMaxPosition() {
        return json.optInt("maxPosition");
    }

    public String getLabel() {
        return json.optString("label", null);
    }

    public int getFlags() {
        return json.optInt("flags");
    }

    public int getOrientation() {
        return json.optInt("orientation");
    }

    public boolean isCookieAccessEnabled() {
        return json.optBoolean("cookieAccess");
    }

    public String getText() {
        return json.optString("text", null);
    }

    public List<AdSettings2> getTitleSettings() {
        List<AdSettings2> settings = new java.util.ArrayList<>();
        JSONArray array = json.optJSONArray("titleSettings");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                settings.add(new AdSettings2(array.optJSONObject(i)));
            }
        }
        return settings;
    }

    public String getUrl() {
        return json.optString("url", null);
    }

    public Integer getType() {
        return json.optInt("type");
    }

    public String getVideoId() {
        return json.optString("videoId", null);
    }

    public String getCoverUrl() {
        return json.optString("coverUrl", null);
    }

    public String getPolicyTag() {
        return json.optString("policyTag", null);
    }
}

// Stand-in for the vivo ad SDK's per-ad config (its dynamic style and button settings).
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdConfig {
    private final JSONObject json;

    public AdConfig(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public DynamicStyleConfig getDynamicStyle() {
        JSONObject style = json.optJSONObject("dynamicStyle");
        return style != null ? new DynamicStyleConfig(style) : null;
    }

    public java.util.List<AdSettings2> getButtonSettings() {
        java.util.List<AdSettings2> settings = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("buttonSettings");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                settings.add(new AdSettings2(array.optJSONObject(i)));
            }
        }
        return settings;
    }

    public boolean isCookieAccess() {
        return json.optBoolean("cookieAccess");
    }

    public int getDialogStyle() {
        return json.optInt("dialogStyle");
    }

    public int getCountdownSwitch() {
        return json.optInt("countdownSwitch");
    }

    public int getCountdownSeconds() {
        return json.optInt("countdownSeconds");
    }

    public java.util.List<DialogSetting> getDialogSettings() {
        java.util.List<DialogSetting> settings = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("dialogSettings");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                settings.add(new DialogSetting(array.optJSONObject(i)));
            }
        }
        return settings;
    }

    public boolean isMute() {
        return json.optBoolean("mute");
    }

    public boolean isMuteEnabled() {
        return json.optBoolean("muteEnabled", true);
    }

    public int getFlags() {
        return json.optInt("flags");
    }

    public int getSkipPercent() {
        return json.optInt("skipPercent", 80);
    }

    public int getCheckInterval() {
        return json.optInt("checkInterval", 5);
    }

    public int getSkipTime() {
        return json.optInt("skipTime");
    }

    public int getRewardSeconds() {
        return json.optInt("rewardSeconds", 30);
    }

    public long getEndCardDelay() {
        return json.optLong("endCardDelay");
    }

    public int getExposeStage() {
        return json.optInt("exposeStage");
    }

    public long getExposeDelay() {
        return json.optLong("exposeDelay");
    }
}

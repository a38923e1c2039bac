// Stand-in for the vivo ad SDK's ad material (its image urls and text settings).
package com.vivo.ad.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MaterialInfo {
    private final List<String> imageUrls = new ArrayList<>();
    private final List<AdSettings2> settings = new ArrayList<>();
    private final String title;

    public MaterialInfo(JSONObject json) {
        title = json != null ? json.optString("title", null) : null;
        JSONArray urls = json != null ? json.optJSONArray("imageUrls") : null;
        if (urls != null) {
            for (int i = 0; i < urls.length(); i++) {
                imageUrls.add(urls.optString(i));
            }
        }
        JSONArray settingArray = json != null ? json.optJSONArray("settings") : null;
        if (settingArray != null) {
            for (int i = 0; i < settingArray.length(); i++) {
                settings.add(new AdSettings2(settingArray.optJSONObject(i)));
            }
        }
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<AdSettings2> getSettings() {
        return settings;
    }

    public String getTitle() {
        return title;
    }
}

// Stand-in for the vivo ad SDK's choice/dislike item (id, texts, icon and sub-items).
package com.vivo.ad.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class AdItem {
    private final JSONObject json;
    private final ArrayList<AdItem> subItems = new ArrayList<>();

    public AdItem(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
        JSONArray children = this.json.optJSONArray("subItems");
        if (children != null) {
            for (int i = 0; i < children.length(); i++) {
                subItems.add(new AdItem(children.optJSONObject(i)));
            }
        }
    }

    public String getId() {
        return json.optString("id");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getSubtitle() {
        return json.optString("subtitle");
    }

    public String getIconUrl() {
        return json.optString("iconUrl");
    }

    public ArrayList<AdItem> getSubItems() {
        return subItems;
    }

    public ArrayList<AdItem> getChildren() {
        return subItems;
    }
}

// Stand-in for the Pangle express SDK's extra template info: the component templates by id and the title JSON.
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateInfo {
    public TemplateInfo() {
    }
    public List<Item> items;
    public String title;

    public static TemplateInfo parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        TemplateInfo info = new TemplateInfo();
        info.title = json.optString("title");
        JSONArray array = json.optJSONArray("items");
        if (array != null) {
            info.items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.optJSONObject(i);
                if (entry == null) {
                    continue;
                }
                Item item = new Item();
                item.id = entry.optInt("id");
                item.data = entry.optJSONObject("data");
                info.items.add(item);
            }
        }
        return info;
    }

    public static class Item {
        public Item() {
        }
        public JSONObject data;
        public int id;
    }
}

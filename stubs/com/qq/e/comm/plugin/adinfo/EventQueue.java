// Stand-in for the GDT SDK's per-ad tracking event list (one entry per event json of the ad).
package com.qq.e.comm.plugin.adinfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventQueue {
    private final JSONObject json;

    public EventQueue(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    public static List<EventQueue> parseList(JSONObject json) {
        List<EventQueue> list = new ArrayList<>();
        JSONArray array = json == null ? null : json.optJSONArray("events");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(new EventQueue(item));
                }
            }
        }
        return list;
    }
}

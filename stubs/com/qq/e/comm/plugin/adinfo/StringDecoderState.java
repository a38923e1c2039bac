// Stand-in for the GDT SDK's per-ad text decoding entries (one entry per text of the ad).
package com.qq.e.comm.plugin.adinfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StringDecoderState {
    private final String text;

    public StringDecoderState(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static List<StringDecoderState> parseList(JSONObject json) {
        List<StringDecoderState> list = new ArrayList<>();
        JSONArray array = json == null ? null : json.optJSONArray("texts");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(new StringDecoderState(array.optString(i)));
            }
        }
        return list;
    }
}

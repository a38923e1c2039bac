package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built from one nested JSON object. Each field is read in its own step, and the first step that
 * throws ends the constructor, so every later field keeps its default.
 */
public class AdResponse2 {

    private String name;
    private String title;
    private String description;
    private String link;
    private String path;
    private String url;
    private String type;
    private List<Option> items;
    private String checksum;
    private float weight;
    private JSONArray extras;

    // Bidding data and links the preload action reads from a response.
    private Object primaryData;
    private Object secondaryData;
    private String shareUrl;
    private String clickUrl;
    private String imageUrl;

    public void setPrimaryData(Object primaryData) {
        this.primaryData = primaryData;
    }

    public void setSecondaryData(Object secondaryData) {
        this.secondaryData = secondaryData;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public AdResponse2(JSONObject obj) {
        // This key selects the nested object and is tried again below as the first source for
        // path.
        String key = decrypt_string.decrypt(new int[]{21330, 34, 51, 49, 57, 51, 53, 55});
        JSONObject jsonObject;
        try {
            // If obj is null this throws, and the constructor returns with every field unset, so
            // isValid() reports false.
            jsonObject = obj.optJSONObject(key);
        } catch (Throwable t) {
            return;
        }

        try {
            // When the nested object is absent, jsonObject is null and this throws, which ends
            // parsing with all fields unset.
            name = jsonObject.optString(decrypt_string.decrypt(new int[]{51897, 216, 201, 201, 230, 215, 216, 212, 220}));
        } catch (Throwable t) {
            return;
        }

        try {
            url = jsonObject.optString(decrypt_string.decrypt(new int[]{31405, 219, 200, 223, 222, 196, 194, 195, 242, 195, 204, 192, 200}));
        } catch (Throwable t) {
            return;
        }

        try {
            type = jsonObject.optString(decrypt_string.decrypt(new int[]{19059, 23, 22, 5, 22, 31, 28, 3, 22, 1, 44, 29, 18, 30, 22}));
            // items is created only after type is read. Any earlier exit leaves it null, which
            // isValid() rejects.
            items = new ArrayList<>();
        } catch (Throwable t) {
            return;
        }

        try {
            // optJSONObject(i) gives null for an element that is not an object. The Option
            // constructor then throws, which ends parsing and keeps only the options added so far.
            JSONArray itemsArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{42203, 171, 190, 169, 182, 178, 168, 168, 178, 180, 181, 168}));
            if (itemsArray != null) {
                for (int i=0; i< itemsArray.length(); i++) {
                    final Option op = new Option(itemsArray.optJSONObject(i));
                    items.add(op);
                }
            }
        } catch (Throwable t) {
            return;
        }

        try {
            checksum = jsonObject.optString(decrypt_string.decrypt(new int[]{62017, 49, 46, 45, 40, 34, 56, 30, 52, 51, 45}));
            path = jsonObject.optString(key);
            // Falls back to a second key when the first one holds nothing
            if(TextUtils.isEmpty(path)){
                path = jsonObject.optString(decrypt_string.decrypt(new int[]{4638, 110, 127, 125, 117, 127, 121, 123, 65, 112, 127, 115, 123}));
            }
        } catch (Throwable t) {
            return;
        }

        try {
            title = jsonObject.optString(decrypt_string.decrypt(new int[]{52983, 158, 148, 152, 153, 168, 130, 133, 155}));
        } catch (Throwable t) {
            return;
        }

        try {
            link = jsonObject.optString(decrypt_string.decrypt(new int[]{28452, 64, 65, 87, 71, 123, 81, 86, 72}));
        } catch (Throwable t) {
            return;
        }

        try {
            description = jsonObject.optString(decrypt_string.decrypt(new int[]{8241, 67, 84, 86, 110, 95, 68, 92, 83, 84, 67}));
        } catch (Throwable t) {

        }
    }

    /**
     * Requires a non-empty name, url, type, checksum and link, plus at least one option. Title,
     * description and path are not checked.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (TextUtils.isEmpty(getType())) {
            return false;
        }

        if (items == null || items.size() == 0) {
            return false;
        }

        if (TextUtils.isEmpty(checksum)) {
            return false;
        }

        if (TextUtils.isEmpty(link)) {
            return false;
        }

        return true;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    /**
     * weight and extras come only from the setters, never from the parsed input, and weight stays
     * 0 unless set. A put with a null value leaves that key out.
     */
    public String toJson() {
        final JSONObject obj = new JSONObject();

        try {
            obj.put(decrypt_string.decrypt(new int[]{52240, 113, 96, 96, 79, 126, 113, 125, 117}), name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            obj.put(decrypt_string.decrypt(new int[]{13303, 150, 135, 135, 168, 129, 146, 133, 132, 158, 152, 153}), url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            obj.put(decrypt_string.decrypt(new int[]{43599, 43, 42, 57, 42, 35, 32, 63, 42, 61, 16, 33, 46, 34, 42}), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            obj.put(decrypt_string.decrypt(new int[]{5379, 115, 98, 96, 104, 98, 100, 102, 92, 109, 98, 110, 102}), path);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray array = new JSONArray();
        // items must be non-null here. It is null when parsing stopped before the type step.
        for (Option option : items) {
            array.put(Option.toJson(option));
        }

        try {
            obj.put(decrypt_string.decrypt(new int[]{63820, 60, 41, 62, 33, 37, 63, 63, 37, 35, 34, 63}), array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            obj.put(decrypt_string.decrypt(new int[]{31432, 184, 186, 161, 190, 169, 171, 177, 151, 184, 167, 164, 161, 171, 177, 151, 189, 186, 164}), checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A NaN or infinite weight makes put throw, and the key is then omitted.
            obj.put(decrypt_string.decrypt(new int[]{61658, 169, 185, 181, 168, 191}), weight);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            obj.put(decrypt_string.decrypt(new int[]{32270, 109, 124, 107, 111, 122, 103, 120, 107, 81, 122, 111, 105, 125}), extras);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            obj.put(decrypt_string.decrypt(new int[]{46427, 63, 62, 40, 56, 4, 46, 41, 55}), link);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            obj.put(decrypt_string.decrypt(new int[]{63985, 131, 148, 150, 174, 159, 132, 156, 147, 148, 131}), description);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            obj.put(decrypt_string.decrypt(new int[]{19320, 17, 27, 23, 22, 39, 13, 10, 20}), title);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj.toString();
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setExtras(JSONArray extras) {
        this.extras = extras;
    }

    /**
     * One key/value pair. Keys missing from the JSON read as empty strings, not null.
     */
    public static class Option {

        private final String key;
        private final String value;

        public Option(JSONObject obj) {
            key = obj.optString(decrypt_string.decrypt(new int[]{30655, 207, 218, 205, 210, 214, 204, 204, 214, 208, 209, 224, 209, 222, 210, 218}));
            value = obj.optString(decrypt_string.decrypt(new int[]{45348, 84, 65, 86, 73, 77, 87, 87, 77, 75, 74, 123, 64, 65, 87, 71}));
        }

        public static JSONObject toJson(Option option) {
            return option.toJson();
        }

        private JSONObject toJson() {
            final JSONObject obj = new JSONObject();
            try {
                obj.put(decrypt_string.decrypt(new int[]{53669, 213, 192, 215, 200, 204, 214, 214, 204, 202, 203, 250, 193, 192, 214, 198}), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                obj.put(decrypt_string.decrypt(new int[]{41299, 35, 54, 33, 62, 58, 32, 32, 58, 60, 61, 12, 61, 50, 62, 54}), key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj;
        }

    }
}

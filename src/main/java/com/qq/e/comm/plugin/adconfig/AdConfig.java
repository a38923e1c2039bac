/*
 * Builds an ad configuration from a JSON object. It reads three top-level values directly, then
 * parses each element of one JSON array into an AdPlacement. The placements are kept in order in
 * items, and each placement's extras map is merged into one combined map. The getters return the
 * stored list and map themselves, so callers share those objects.
 */
package com.qq.e.comm.plugin.adconfig;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig {
    /**
     * Keeps 30000 only when the constructor receives null; otherwise optInt replaces it, and
     * optInt yields 0 when the key is missing or not numeric.
     */
    private int timeout = 30000;
    private String name;
    private String description;
    private List<AdPlacement> items;
    private HashMap<String, String> extras;

    /**
     * With a null argument, name, description, items and extras all stay null, so callers of the
     * getters must allow for null.
     */
    public AdConfig(JSONObject json) {
        if (json != null) {
            this.name = json.optString(decrypt_string.decrypt(new int[]{6699, 93, 78, 89, 88, 66, 68, 69}));
            this.description = json.optString(decrypt_string.decrypt(new int[]{42317, 62, 56, 36, 41}));
            this.timeout = json.optInt(decrypt_string.decrypt(new int[]{6202, 79, 74, 94, 91, 78, 95, 101, 83, 84, 78, 95, 72, 76, 91, 86}));
            this.extras = new HashMap();
            this.items = new ArrayList();
            JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{25621, 120, 112, 113, 124, 116, 97, 124, 122, 123, 74, 121, 124, 102, 97}));
            // A missing or empty array still leaves items and extras as empty, non-null
            // collections.
            if (!(array == null || array.length() <= 0)) {
                for (int i = 0; i < array.length(); i++) {
                    AdPlacement adPlacement = new AdPlacement(array.optJSONObject(i));
                    this.items.add(adPlacement);
                    // putAll runs in array order, so when two placements share an extras key, the
                    // later placement's value wins.
                    this.extras.putAll(adPlacement.getExtras());
                }
            }
        }
    }

    public String getName() {
        return this.name;
    }

    public List<AdPlacement> getItems() {
        return this.items;
    }

    public String getDescription() {
        return this.description;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public HashMap<String, String> getExtras() {
        return this.extras;
    }

    @Override
    public String toString() {
        // Appends each placement after a fixed separator using AdPlacement.toString, which lists
        // only that placement's primary items.
        StringBuilder builder = new StringBuilder(decrypt_string.decrypt(new int[]{19883, 221, 206, 217, 216, 194, 196, 197, 145, 139}) + this.name + decrypt_string.decrypt(new int[]{35780, 232, 228, 177, 180, 160, 165, 176, 161, 141, 170, 176, 161, 182, 178, 165, 168, 254, 228}) + this.timeout + decrypt_string.decrypt(new int[]{3136, 108, 96, 45, 37, 36, 41, 33, 52, 41, 47, 46, 31, 44, 41, 51, 52, 122}));
        for (AdPlacement adPlacement : this.items) {
            builder.append(decrypt_string.decrypt(new int[]{49955, 41}));
            builder.append(adPlacement);
        }
        return builder.toString();
    }
}

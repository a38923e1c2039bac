/*
 * Parses one placement JSON object into final settings and three item lists. parseItems builds
 * each list from its own JSON array. Primary items are marked not reusable, and secondary and
 * tertiary items reusable. Every item receives this placement's limit string, priority and
 * retryCount as its payload, index and position. Items that pass VersionGatedApi.isStatusOk are
 * also recorded in extras by item key, and AdConfig merges these maps across placements.
 */
package com.qq.e.comm.plugin.adconfig;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.VersionGatedApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPlacement {
    private final String limit;
    private final int weight;
    private final int enabledFlag;
    private final int limit2;
    private final int offset;
    private final int pageSize;
    private final List<AdItem> primaryItems;
    private final int timeout;
    private final HashMap<String, String> extras;
    private final int priority;
    private final int retryCount;
    private final List<AdItem> tertiaryItems;
    private final List<AdItem> secondaryItems;

    /**
     * The constructor has no null check, so json must be non-null.
     */
    public AdPlacement(JSONObject json) {
        this.limit = json.optString(decrypt_string.decrypt(new int[]{64113, 28, 20, 21, 24, 16, 5, 24, 30, 31, 46, 24, 21}));
        this.weight = json.optInt(decrypt_string.decrypt(new int[]{53101, 25, 2, 25, 12, 1, 50, 25, 4, 0, 8, 2, 24, 25}));
        this.offset = json.optInt(decrypt_string.decrypt(new int[]{49787, 23, 26, 2, 30, 9, 36, 15, 18, 22, 30, 20, 14, 15}));
        this.limit2 = json.optInt(decrypt_string.decrypt(new int[]{99, 1, 10, 7, 7, 10, 13, 4, 60, 23, 10, 14, 6, 12, 22, 23}));
        this.timeout = json.optInt(decrypt_string.decrypt(new int[]{19223, 100, 37, 100, 72, 123, 120, 118, 115, 72, 118, 115, 72, 99, 126, 122, 114, 120, 98, 99}));
        // A missing key gives the default 1, and Math.max lifts zero or negative values to 1, so
        // pageSize is at least 1; for example, -3 becomes 1 and 5 stays 5.
        this.pageSize = Math.max(json.optInt(decrypt_string.decrypt(new int[]{603, 43, 58, 41, 58, 55, 55, 62, 55, 4, 56, 52, 46, 53, 47}), 1), 1);
        this.enabledFlag = json.optInt(decrypt_string.decrypt(new int[]{40263, 46, 52, 24, 55, 38, 53, 38, 43, 43, 34, 43}));
        this.priority = json.optInt(decrypt_string.decrypt(new int[]{27457, 36, 57, 49, 30, 38, 51, 46, 52, 49, 30, 40, 37}));
        this.retryCount = json.optInt(decrypt_string.decrypt(new int[]{8706, 100, 110, 109, 117, 93, 101, 112, 109, 119, 114, 93, 107, 102}));
        // extras, limit, priority and retryCount must be assigned before the parseItems calls
        // below. parseItems passes the last three to each AdItem, and collectExtra writes into
        // extras, so moving these assignments later would pass default values or reach a null map.
        this.extras = new HashMap();
        this.primaryItems = parseItems(json, false, decrypt_string.decrypt(new int[]{12759, 160, 182, 163, 178, 165, 177, 182, 187, 187, 136, 180, 184, 185, 177, 190, 176}));
        this.secondaryItems = parseItems(json, true, decrypt_string.decrypt(new int[]{9479, 101, 110, 99, 99, 110, 105, 96, 88, 100, 104, 105, 97, 110, 96}));
        this.tertiaryItems = parseItems(json, true, decrypt_string.decrypt(new int[]{23567, 124, 61, 124, 80, 109, 102, 107, 107, 102, 97, 104, 80, 108, 96, 97, 105, 102, 104}));
    }

    /**
     * Returns a new list in array order, which may be empty. A non-object element yields a null
     * JSONObject, and AdItem turns it into an item with default fields; that item is still added
     * and checked by collectExtra.
     */
    private List<AdItem> parseItems(JSONObject json, boolean reusable, String key) {
        AdItem adItem;
        List<AdItem> list = new ArrayList();
        JSONArray array = json.optJSONArray(key);
        if (!(array == null || array.length() <= 0)) {
            for (int i = 0; i < array.length(); i++) {
                adItem = new AdItem(array.optJSONObject(i), this.limit, reusable, this.priority, this.retryCount);
                list.add(adItem);
                collectExtra(adItem);
            }
        }
        return list;
    }

    private void collectExtra(AdItem adItem) {
        if (VersionGatedApi.isStatusOk(adItem)) {
            // Every item from one placement carries the same payload, so all entries written here
            // share one value. A repeated key keeps the last item's entry, processed in primary,
            // secondary, tertiary order.
            this.extras.put(adItem.getKey(), adItem.getPayload());
        }
    }

    /**
     * Returns the integer limit2 field, not the string in limit; getTitle returns that string.
     */
    public int getLimit() {
        return this.limit2;
    }

    public List<AdItem> getSecondaryItems() {
        return this.secondaryItems;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getOffset() {
        return this.offset;
    }

    public String getTitle() {
        return this.limit;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public List<AdItem> getTertiaryItems() {
        return this.tertiaryItems;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public int getWeight() {
        return this.weight;
    }

    public List<AdItem> getPrimaryItems() {
        return this.primaryItems;
    }

    public HashMap<String, String> getExtras() {
        return this.extras;
    }

    /**
     * Only the exact value 1 counts as enabled; a missing key gives 0 and therefore disabled.
     */
    public boolean isEnabled() {
        return this.enabledFlag == 1;
    }

    @Override
    public String toString() {
        // Lists only the primary items; the secondary and tertiary lists are left out.
        StringBuilder builder = new StringBuilder(decrypt_string.decrypt(new int[]{9575, 10, 2, 3, 14, 6, 19, 14, 8, 9, 46, 3, 93, 71}) + this.limit + decrypt_string.decrypt(new int[]{44100, 104, 100, 48, 45, 41, 33, 43, 49, 48, 126, 100}) + this.weight + decrypt_string.decrypt(new int[]{10258, 62, 50, 113, 125, 124, 116, 123, 117, 97, 40, 50}));
        for (AdItem adItem : this.primaryItems) {
            builder.append(decrypt_string.decrypt(new int[]{50952, 2, 40, 40, 40}));
            builder.append(adItem);
        }
        return builder.toString();
    }
}

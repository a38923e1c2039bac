/*
 * Builds named item entries from a JSON object or an array of them; instances come only from the
 * static factories because the constructor is private.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemInfo {

    private ItemInfo() {
    }

    /**
     * Returns null for a null object; a missing name becomes an empty string.
     */
    public static ItemInfo fromJson(JSONObject json) {

        if (null != json) {

            ItemInfo item = new ItemInfo();
            item.setName(json.optString(decrypt_string.decrypt(new int[]{53188, 177, 182, 168})));
            item.setTimestamp(json.optLong(decrypt_string.decrypt(new int[]{41093, 247, 224, 245, 234, 247, 241, 241, 236, 232, 224})));
            return item;
        }

        return null;
    }

    /**
     * Never returns null: a null array gives an empty list, and entries that are not JSON objects
     * are logged and skipped, so the result can be shorter than the array.
     */
    public static List<ItemInfo> listFromJson(JSONArray arrayInfo) {

        List<ItemInfo> results = new ArrayList<ItemInfo>();

        if (null != arrayInfo) {

            for (int i = 0; i < arrayInfo.length(); i++) {

                Object object = arrayInfo.opt(i);

                if (object instanceof JSONObject) {

                    ItemInfo item = ItemInfo.fromJson((JSONObject) object);

                    if (null != item) {
                        results.add(item);
                    }
                } else {
                    Logger2.log(decrypt_string.decrypt(new int[]{38394, 169, 150, 149, 142, 212, 138, 155, 136, 137, 159, 182,
                            147, 137, 142, 218, 159, 136, 136, 149, 136, 218, 219}));
                }
            }

        }

        return results;
    }

    public void setTimestamp(long timestamp) {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;
}

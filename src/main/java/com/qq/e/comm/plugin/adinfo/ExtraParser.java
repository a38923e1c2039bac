/*
 * Copies a fixed set of fields from one JSON object onto an AdItem, reading each key through
 * decrypt_string.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * 从 JSON 填充 AdItem 的字段
 */

public final class ExtraParser {

    /**
     * Absent keys give 0 for numbers and "" for strings, except the index, which defaults to -1.
     * Both boolean fields are true only when the stored int is exactly 1, so 2 or a missing key
     * gives false.
     */
    public static void parseExtra(AdItem item, JSONObject object) {
        item.extraCode = object.optInt(decrypt_string.decrypt(new int[]{26535, 196, 206, 195}));
        item.extraFlag = object.optInt(decrypt_string.decrypt(new int[]{39380, 186, 177, 177, 176, 139, 177, 185, 164, 160, 173,
                139, 166, 177, 164, 187, 166, 160})) == 1;
        item.extraSwitch = object.optInt(decrypt_string.decrypt(new int[]{51377, 216, 194, 238, 212, 220, 193, 197, 200})) == 1;
        item.extraText = object.optString(decrypt_string.decrypt(new int[]{30926, 187, 161, 167, 170}));
        item.extraIndex = object.optInt(decrypt_string.decrypt(new int[]{17139, 129, 156, 135, 172, 154, 157, 151, 150, 139}), -1);
        item.extraCount = object.optInt(decrypt_string.decrypt(new int[]{60228, 48, 45, 41, 33, 40, 45, 34, 33}));
        item.extraUrl = object.optString(decrypt_string.decrypt(new int[]{32807, 81, 78, 67, 66, 72, 120, 74, 67, 18}));
        item.extraTitle = object.optString(decrypt_string.decrypt(new int[]{14896, 90, 95, 89, 94, 68, 111, 69, 95, 89, 84}));
        item.extraDesc = object.optString(decrypt_string.decrypt(new int[]{63961, 179, 182, 176, 183, 173, 134, 181, 182, 186}));
    }
}

/*
 * Copies each setting out of a JSON object into AdSettings, and gives every missing key an
 * explicit default.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class AdSettingsParser2 {
    public static void populate(AdSettings adSettings, JSONObject json) {
        // Types and counts default to 0 when the key is missing or its value is not a number.
        adSettings.showType = json.optInt(decrypt_string.decrypt(new int[]{47408, 85, 94, 84, 111, 83, 81, 66, 84, 111, 83, 95, 69,
                94, 68, 84, 95, 71, 94}), 0);
        adSettings.clickType = json.optInt(decrypt_string.decrypt(new int[]{49216, 37, 46, 36, 31, 35, 33, 50, 36, 31, 52, 57, 48, 37}),
                0);
        // The three timing values default to -1 instead of 0 when their key is missing.
        adSettings.closeDelay = json.optInt(decrypt_string.decrypt(new int[]{35326, 151, 147, 159, 153, 155, 161, 141, 146, 151, 154,
                155, 161, 138, 151, 147, 155}), -1);
        adSettings.skipDelay = json.optInt(decrypt_string.decrypt(new int[]{11750, 139, 143, 143, 146, 185, 130, 143, 149, 139, 143,
                149, 149, 185, 146, 143, 139, 131}), -1);
        adSettings.maxDuration = json.optInt(decrypt_string.decrypt(new int[]{20454, 131, 136, 130, 185, 133, 135, 148, 130, 185, 149,
                142, 137, 145, 146, 143, 139, 131}), -1);
        boolean hidden = false;
        // Flags are true only for exactly 1, so a value of 2 and a missing key both give false.
        adSettings.autoPlay = json.optInt(decrypt_string.decrypt(new int[]{23717, 209, 213, 201, 250, 204, 203, 211, 196, 201, 204,
                193}), 0) == 1;
        // Defaults to -1.0 when absent; getRatio in AdExtras narrows it to a float.
        adSettings.ratio = json.optDouble(decrypt_string.decrypt(new int[]{55468, 200, 197, 193, 243, 205, 193, 195, 217, 194,
                216}), -1.0);
        adSettings.interval = json.optInt(decrypt_string.decrypt(new int[]{22590, 91, 95, 93}), 0);
        adSettings.muted = json.optInt(decrypt_string.decrypt(new int[]{62950, 136, 137, 144, 131, 138, 185, 148, 131, 135, 130,
                143, 136, 129}), 0) == 1;
        adSettings.loop = json.optInt(decrypt_string.decrypt(new int[]{46341, 97, 118, 105, 90, 105, 100, 107, 97, 108, 107, 98,
                90, 117, 100, 98, 96}), 0) == 1;
        adSettings.retryCount = json.optInt(decrypt_string.decrypt(new int[]{63149, 200, 217}), 0);
        if (json.optInt(decrypt_string.decrypt(new int[]{24236, 193, 217, 192, 216, 197, 243, 222, 201, 219, 205,
                222, 200}), 0) == 1) {
            hidden = true;
        }
        adSettings.hidden = hidden;
        // Defaults to -1; AdExtras returns it from getRewardType.
        adSettings.mode = json.optInt(decrypt_string.decrypt(new int[]{50702, 106, 98, 109, 122, 107}), -1);
        // Stays null when the key is missing or its value is not an array, so readers of getExtras
        // must handle null.
        adSettings.extras = json.optJSONArray(decrypt_string.decrypt(new int[]{62089, 232, 250}));
        // Both links default to an empty string, not null.
        adSettings.landingUrl = json.optString(decrypt_string.decrypt(new int[]{30455, 131, 148}));
        adSettings.deeplink = json.optString(decrypt_string.decrypt(new int[]{59900, 154, 158}));
        // playCount is the only setting whose default is 1.
        adSettings.playCount = json.optInt(decrypt_string.decrypt(new int[]{35344, 98, 96, 100}), 1);
    }
}

/*
 * Receives a loaded JSON config and reads a key name and an array from it. Only when both are
 * present and non-empty does it hand them to ArrayConfigStore to save the array under that key;
 * otherwise nothing is stored.
 */
package com.qq.e.comm.plugin.config2;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArrayConfigCallback implements PluginMetaBase.ConfigListener {
    private final ArrayConfigStore target;

    public ArrayConfigCallback(ArrayConfigStore store) {
        this.target = store;
    }

    @Override
    public void onConfigLoaded(JSONObject json) {
        if (json == null) {
            return;
        }

        // optString returns an empty string for a missing field, so an absent key ends at the
        // isEmpty check and nothing is saved.
        String keyName = json.optString(decrypt_string.decrypt(new int[]{60756, 34}));
        if (TextUtils.isEmpty(keyName)) {
            return;
        }

        JSONArray arrayValues = json.optJSONArray(decrypt_string.decrypt(new int[]{18490, 86}));
        // An empty array is skipped the same way as a missing one.
        if (arrayValues != null && arrayValues.length() > 0) {
            ArrayConfigStore.saveArray(target, keyName, arrayValues);
        }
    }
}

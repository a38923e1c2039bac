/*
 * Builds a JSON string with an event tag, an id added only when non-empty, a click-button flag and
 * a download extra string.
 */
package com.ss.android.downloadlib.utils;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class EventJsonBuilder {

    public static String buildEventJson(String creativeEventTag, String creativeIdForTag,
                                  boolean isClickButton, String downloadExtra) {
        
        final JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null tag or extra leaves that
            // field out.
            jsonObject.put(decrypt_string.decrypt(new int[]{48172, 73, 84, 88, 94, 77}), creativeEventTag);
            if (!TextUtils.isEmpty(creativeIdForTag))
                jsonObject.put(decrypt_string.decrypt(new int[]{10995, 157, 156, 135, 154, 149, 154, 144, 146, 135, 154, 156, 157, 172, 153, 134, 158, 131, 172, 134, 129, 159}), creativeIdForTag);
            jsonObject.put(decrypt_string.decrypt(new int[]{28671, 140, 151, 144, 136, 160, 139, 144, 158, 140, 139}), isClickButton);
            jsonObject.put(decrypt_string.decrypt(new int[]{57796, 166, 177, 183, 173, 170, 161, 183, 183, 155, 176, 189, 180, 161}), downloadExtra);
        
        } catch (JSONException e) {
            // After a JSONException the fields already put are still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();

    }
}

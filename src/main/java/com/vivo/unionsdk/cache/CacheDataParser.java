/*
 * Turns a server response into a DataResult that holds a flat string map. It takes a nested
 * object, reads one of its fields as JSON text, parses that text again, and copies each key with
 * its string value.
 */
package com.vivo.unionsdk.cache;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.unionsdk.media.BaseParser;
import com.vivo.unionsdk.media.DataResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheDataParser extends BaseParser {
    public CacheDataParser(Context context) {
        super();
    }
    @Override
    public DataResult parseData(JSONObject jsonObject) throws JSONException {
        JSONObject extra = jsonObject.getJSONObject(decrypt_string.decrypt(new int[]{58656, 68, 65, 84, 65}));
        String apiData = extra.getString(decrypt_string.decrypt(new int[]{19636, 194, 213, 216, 193, 209}));
        // The field holds JSON text rather than a nested object, so it is parsed a second time;
        // malformed text throws JSONException to the caller.
        JSONObject apiDataJsonObject = new JSONObject(apiData);
        Map<String, String> results = new HashMap<>();
        Iterator<String> iterator = apiDataJsonObject.keys();
        while (iterator.hasNext()) {
            String k = iterator.next();
            String v = apiDataJsonObject.getString(k);
            results.put(k, v);
        }
        DataResult dataResult = new DataResult();
        dataResult.setData(results);
        return dataResult;
    }
}

// Stand-in for the Kuaishou ad SDK's JSON object config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigItem extends ConfigItem<JSONObject> {
    public JsonConfigItem(String key) {
        super(key, null);
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json.optJSONObject(getKey()));
    }

    @Override
    public void readFrom(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        if (text == null) {
            return;
        }
        try {
            setValue(new JSONObject(text));
        } catch (JSONException e) {
            setValue(null);
        }
    }

    @Override
    public void writeTo(SharedPreferences.Editor editor) {
        JSONObject value = getValue();
        editor.putString(getKey(), value == null ? null : value.toString());
    }

    public static class TimeIntervalConfig extends com.kwad.sdk.core.response.base.ParsableModel {
        public int maxInterval;
        public int minInterval;
    }
}

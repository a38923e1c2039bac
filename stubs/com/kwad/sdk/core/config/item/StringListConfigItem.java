// Stand-in for the Kuaishou ad SDK's string list config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StringListConfigItem extends ConfigItem<List<String>> {
    public StringListConfigItem(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }

    public List<String> getListValue() {
        List<String> value = getValue();
        return value != null ? value : getDefaultValue();
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(toList(json.optJSONArray(getKey())));
    }

    @Override
    public void readFrom(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        if (text == null) {
            return;
        }
        try {
            setValue(toList(new JSONArray(text)));
        } catch (JSONException e) {
            setValue(getDefaultValue());
        }
    }

    @Override
    public void writeTo(SharedPreferences.Editor editor) {
        editor.putString(getKey(), new JSONArray(getListValue()).toString());
    }

    private List<String> toList(JSONArray array) {
        if (array == null) {
            return getDefaultValue();
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}

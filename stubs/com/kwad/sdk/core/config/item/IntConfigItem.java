// Stand-in for the Kuaishou ad SDK's int config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key, int defaultValue) {
        super(key, defaultValue);
    }

    public int getIntValue() {
        Integer value = getValue();
        return value != null ? value : getDefaultValue();
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json.optInt(getKey(), getDefaultValue()));
    }

    @Override
    public void readFrom(SharedPreferences preferences) {
        setValue(preferences.getInt(getKey(), getDefaultValue()));
    }

    @Override
    public void writeTo(SharedPreferences.Editor editor) {
        editor.putInt(getKey(), getIntValue());
    }
}

// Stand-in for the Kuaishou ad SDK's float config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, float defaultValue) {
        super(key, defaultValue);
    }

    public Float getFloatValue() {
        Float value = getValue();
        return value != null ? value : getDefaultValue();
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue((float) json.optDouble(getKey(), getDefaultValue()));
    }

    @Override
    public void readFrom(SharedPreferences preferences) {
        setValue(preferences.getFloat(getKey(), getDefaultValue()));
    }

    @Override
    public void writeTo(SharedPreferences.Editor editor) {
        editor.putFloat(getKey(), getFloatValue());
    }
}

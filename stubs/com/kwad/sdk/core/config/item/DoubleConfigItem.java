// Stand-in for the Kuaishou ad SDK's double config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key, Double defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json.optDouble(getKey(), getDefaultValue()));
    }

    @Override
    public void readFrom(SharedPreferences preferences) {
        setValue(Double.longBitsToDouble(preferences.getLong(getKey(), Double.doubleToLongBits(getDefaultValue()))));
    }

    @Override
    public void writeTo(SharedPreferences.Editor editor) {
        editor.putLong(getKey(), Double.doubleToLongBits(getValue()));
    }
}

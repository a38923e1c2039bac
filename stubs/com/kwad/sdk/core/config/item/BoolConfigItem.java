// Stand-in for the Kuaishou ad SDK's boolean config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class BoolConfigItem extends ConfigItem<Boolean> {
    public BoolConfigItem(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    public boolean getBoolValue() {
        Boolean value = getValue();
        return value != null ? value : getDefaultValue();
    }

    public boolean isEnabled() {
        return getBoolValue();
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json.optBoolean(getKey(), getDefaultValue()));
    }

    @Override
    public void readFrom(SharedPreferences preferences) {
        setValue(preferences.getBoolean(getKey(), getDefaultValue()));
    }

    @Override
    public void writeTo(SharedPreferences.Editor editor) {
        editor.putBoolean(getKey(), getBoolValue());
    }
}

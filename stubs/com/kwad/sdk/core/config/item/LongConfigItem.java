// Stand-in for the Kuaishou ad SDK's long config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class LongConfigItem extends ConfigItem<Long> {
    public LongConfigItem(String key) {
        this(key, 0L);
    }

    public LongConfigItem(String key, long defaultValue) {
        super(key, defaultValue);
    }

    public long getLongValue() {
        Long value = getValue();
        return value != null ? value : getDefaultValue();
    }

    @Override
    public void parseJson(JSONObject json) {
        setValue(json.optLong(getKey(), getDefaultValue()));
    }

    @Override
    public void readFrom(SharedPreferences preferences) {
        setValue(preferences.getLong(getKey(), getDefaultValue()));
    }

    @Override
    public void writeTo(SharedPreferences.Editor editor) {
        editor.putLong(getKey(), getLongValue());
    }
}

// Stand-in for the Kuaishou ad SDK's config item that keeps its value in memory only.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class ObjectConfigItem<T> extends ConfigItem<T> {
    public ObjectConfigItem(String key, T defaultValue) {
        super(key, defaultValue);
    }

    public ObjectConfigItem(String key, T defaultValue, boolean unused) {
        super(key, defaultValue);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void parseJson(JSONObject json) {
        Object value = json.opt(getKey());
        if (getDefaultValue() == null || getDefaultValue().getClass().isInstance(value)) {
            setValue((T) value);
        }
    }

    @Override
    public void readFrom(SharedPreferences preferences) {
    }

    @Override
    public void writeTo(SharedPreferences.Editor editor) {
    }
}

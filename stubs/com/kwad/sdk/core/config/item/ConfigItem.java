// Stand-in for the Kuaishou ad SDK's config item base: a keyed value with a default, read from the
// server JSON and kept in SharedPreferences.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import com.kwad.sdk.core.config.ConfigStore;

import org.json.JSONObject;

public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private volatile T value;

    public ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        ConfigStore.registerItem(this);
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /** Reads this item's key from the config JSON; an absent key keeps the current value. */
    public void updateFromJson(JSONObject json) {
        if (json != null && key != null && json.has(key)) {
            parseJson(json);
        }
    }

    public abstract void parseJson(JSONObject json);

    public abstract void readFrom(SharedPreferences preferences);

    public abstract void writeTo(SharedPreferences.Editor editor);
}

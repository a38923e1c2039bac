// Stand-in for the Pangle SDK's settings store: a SharedPreferences file.
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class KeyValueStore {
    private final String name;

    KeyValueStore(String name) {
        this.name = name;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void save(Context context, Map<String, String> values) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<String, String> e : values.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
    }

    public String get(Context context, String key, String fallback) {
        return prefs(context).getString(key, fallback);
    }
}

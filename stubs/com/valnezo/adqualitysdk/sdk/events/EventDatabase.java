// Stand-in for the ad quality SDK's key/value event store (kept in shared preferences).
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class EventDatabase {
    private final SharedPreferences prefs;

    public EventDatabase(Context context, String sdkKey, String userId) {
        prefs = context.getSharedPreferences("adq_store_" + sdkKey, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public int count(String key) {
        int n = 0;
        for (String k : prefs.getAll().keySet()) {
            if (k.startsWith(key)) {
                n++;
            }
        }
        return n;
    }

    public HashMap<String, String> getEntries(String prefix, int limit) {
        HashMap<String, String> out = new HashMap<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (out.size() >= limit) {
                break;
            }
            if (e.getKey().startsWith(prefix) && e.getValue() instanceof String) {
                out.put(e.getKey(), (String) e.getValue());
            }
        }
        return out;
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void putRaw(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}

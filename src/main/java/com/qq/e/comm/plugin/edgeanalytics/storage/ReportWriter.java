package com.qq.e.comm.plugin.edgeanalytics.storage;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.edgeanalytics.storage2.PreferenceStore;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores reports through AnalyticsClient, PreferenceStore and EventDatabase, all using the
 * application context.
 */
public class ReportWriter {

    private final AnalyticsClient controller;
    private final Context context;

    public ReportWriter(AnalyticsClient analyticsClient) {
        context = ServiceLocator.getInstance().getContext();
        this.controller = analyticsClient;
    }

    public int countEvents(String sql) {
        return EventDatabase.getInstance(context).execute(sql);
    }

    public int deleteEvents(String table, String whereClause) {
        return EventDatabase.getInstance(context).deleteRows(table, whereClause);
    }

    /**
     * An empty key returns report unchanged and stores nothing. An empty report first removes the
     * preference entry but is still stored, with only the timestamp field. When the flags are
     * absent, the default of 3 selects preferences plus database and skips the memory cache; 5
     * would select memory plus database.
     */
    public String processReport(String key, String report, JSONObject options) {
        if (TextUtils.isEmpty(key)) {
            return report;
        }
        if (TextUtils.isEmpty(report)) {
            PreferenceStore.remove(key);
        }
        // Storage flags: 4 = memory cache, 2 = preferences, 1 = database.
        int storageFlags = new JsonBuilder(options).getJson().optInt(decrypt_string.decrypt(new int[]{47449, 42, 45, 61}), 3);
        long now = System.currentTimeMillis();
        JSONObject json = new JsonBuilder(report).putLong(decrypt_string.decrypt(new int[]{35982, 250, 253}), now).getJson();
        // This string is taken before the database branch removes fields, so both the preference
        // copy and the return value keep the timestamp and the other field.
        String stored = json.toString();
        if ((storageFlags & 4) > 0) {
            this.controller.putCachedJson(key, new JsonBuilder(stored).getJson());
        }
        if ((storageFlags & 2) > 0) {
            PreferenceStore.putString(key, stored);
        }
        if ((storageFlags & 1) > 0) {
            // That field and the time are passed to insertRecord as separate arguments, so both
            // are removed from the JSON body stored in the row.
            String optString = json.optString(decrypt_string.decrypt(new int[]{61633, 177, 169}));
            json.remove(decrypt_string.decrypt(new int[]{61633, 177, 169}));
            json.remove(decrypt_string.decrypt(new int[]{35982, 250, 253}));
            EventDatabase.getInstance(this.context).insertRecord(key, json.toString(), optString, now);
        }
        return stored;
    }

    /**
     * Returns -1 for an empty argument or for data that is not a JSON array. Otherwise returns
     * what insertJsonRows returns.
     */
    public int saveEventArray(String jsonTable, String data) {
        if (TextUtils.isEmpty(jsonTable) || TextUtils.isEmpty(data)) {
            return -1;
        }
        try {
            return EventDatabase.getInstance(this.context).insertJsonRows(jsonTable, new JSONArray(data));
        } catch (JSONException e) {
            Logger2.logThrowable(e.getMessage(), e);
            return -1;
        }
    }

    /**
     * With strict false no field match is required, so any cached object is returned.
     */
    public JSONObject getCachedReport(String key) {
        return this.controller.getCachedJson(key, null, false);
    }

    public JSONArray loadEvents(String query) {
        return EventDatabase.getInstance(this.context).query(query);
    }
}

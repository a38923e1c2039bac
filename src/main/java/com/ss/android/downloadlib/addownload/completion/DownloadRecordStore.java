/*
 * Persists a DownloadRecord list to SharedPreferences as one JSON object string, keyed by each
 * record's curBytes value, and reads it back; the caller supplies the preferences name and key on
 * every call. It also offers a shared instance that holds a set of click keys and three flags,
 * which this code only reads.
 */
package com.ss.android.downloadlib.addownload.completion;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.DownloadRecord;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DownloadRecordStore {
    private static final DownloadRecordStore INSTANCE = new DownloadRecordStore();

    public static DownloadRecordStore getInstance() {
        return INSTANCE;
    }

    /**
     * Entries use the form adId_logExtra that hasRecord builds; no method here adds to the set.
     */
    private final java.util.Set<String> clickRecords = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private volatile boolean recordCheckEnabled;
    private volatile boolean secondFlagEnabled;
    private volatile boolean statusReportEnabled;

    public boolean isRecordCheckEnabled() {
        return recordCheckEnabled;
    }

    public boolean isStatusReportEnabled() {
        return statusReportEnabled;
    }

    public boolean isSecondFlagEnabled() {
        return secondFlagEnabled;
    }

    public boolean hasRecord(long adId, String logExtra) {
        return clickRecords.contains(adId + "_" + logExtra);
    }

    /**
     * Records with equal curBytes share one JSON key, so only the last survives, and null entries
     * are skipped. If building the JSON fails partway, the entries added so far are still written.
     * apply() updates memory at once and writes to disk in the background.
     */
    public void saveRecords(String prefsName, String key, CopyOnWriteArrayList<DownloadRecord> records) {
        if (records == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            Iterator<DownloadRecord> it = records.iterator();
            while (it.hasNext()) {
                DownloadRecord next = it.next();
                if (next != null) {
                    jSONObject.put(String.valueOf(next.curBytes), next.toJson());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadConfigs.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, jSONObject.toString()).apply();
    }

    @NonNull
    public CopyOnWriteArrayList<DownloadRecord> loadRecords(String prefsName, String key) {
        CopyOnWriteArrayList<DownloadRecord> records = new CopyOnWriteArrayList<>();
        try {
            SharedPreferences sharedPreferences = DownloadConfigs.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            String string = sharedPreferences.getString(key, decrypt_string.decrypt(new int[]{10240}));
            if (!TextUtils.isEmpty(string)) {
                JSONObject jSONObject = new JSONObject(string);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    DownloadRecord fromJson = DownloadRecord.fromJson(jSONObject.optJSONObject(keys.next()));
                    if (fromJson != null) {
                        records.add(fromJson);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return records;
    }

    public void clearRecords(String prefsName, String key) {
        if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(key)) {
            return;
        }
        // Does nothing for an empty name or key; otherwise it overwrites the stored value and does
        // not remove the key.
        DownloadConfigs.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, decrypt_string.decrypt(new int[]{4592})).apply();
    }
}

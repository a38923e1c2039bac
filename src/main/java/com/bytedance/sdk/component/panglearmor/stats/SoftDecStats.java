/*
 * Keeps three time-stamped record lists, loads each from shared preferences at construction, and
 * writes a list back after every append. onEvent and recordStatus build at most one record per
 * clock hour, merging into the last record when both fall in the same hour, and then pass it to
 * appendRecord. appendRecord caps the list length, drops records outside the configured window and
 * saves. getRecentRecords filters the first list by age. The two recording methods lock on the
 * instance, while appendRecord, getRecords and getRecentRecords do not lock themselves.
 */
package com.bytedance.sdk.component.panglearmor.stats;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.panglearmor.SoftDecTool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class SoftDecStats {
    private static volatile SoftDecStats instance;
    private SharedPreferences prefs = null;
    private LinkedList<JSONObject> primaryRecords = null;
    private LinkedList<JSONObject> secondaryRecords = null;
    private LinkedList<JSONObject> tertiaryRecords = null;
    private long maxRecords = 0;

    public SoftDecStats() {
        prefs = SoftDecTool.getSharedPreferences(decrypt_string.decrypt(new int[]{5130, 122, 99, 126, 98, 107, 120}));
        primaryRecords = loadRecords(decrypt_string.decrypt(new int[]{39857, 194, 193, 238, 208, 223, 214, 221, 212}));
        secondaryRecords = loadRecords(decrypt_string.decrypt(new int[]{50389, 166, 165, 138, 166, 182, 167, 176, 176, 187}));
        tertiaryRecords = loadRecords(decrypt_string.decrypt(new int[]{13004, 191, 188, 147, 162, 169, 184}));
        // Computed once here, so a later SoftDecConfig.update does not change it; with the
        // defaults, 43,200,000 / 180,000 = 240. A check interval of 0 would make this division
        // throw ArithmeticException.
        maxRecords = SoftDecConfig.getInstance().getWindowMillis() / SoftDecConfig.getInstance().getCheckIntervalMillis();
    }

    public static SoftDecStats getInstance() {
        if (instance == null) {
            synchronized (SoftDecStats.class) {
                if (instance == null) {
                    instance = new SoftDecStats();
                }
            }
        }
        return instance;
    }

    /**
     * Missing prefs give an empty list. The stored string is split on a separator and each
     * non-empty piece is parsed as one JSON object; a piece that fails to parse is logged and
     * skipped, so the other records still load.
     */
    private LinkedList<JSONObject> loadRecords(String key) {
        LinkedList<JSONObject> records = new LinkedList<>();
        if (prefs == null) {
            return records;
        }
        String raw = prefs.getString(key, decrypt_string.decrypt(new int[]{36595}));
        if (!TextUtils.isEmpty(raw)) {
            String[] parts = raw.split(decrypt_string.decrypt(new int[]{47757, 209, 241}));
            for (String line : parts) {
                if (!TextUtils.isEmpty(line)) {
                    try {
                        records.add(new JSONObject(line));
                    } catch (Exception e) {
                        LogUtils.error(decrypt_string.decrypt(new int[]{27087, 172, 172, 189, 163, 160, 168}), decrypt_string.decrypt(new int[]{56549, 132, 129, 129, 197, 137, 140, 150, 145, 197, 140, 145, 128, 136, 197, 131, 132, 140, 137, 128, 129}));
                    }
                }
            }
        }
        return records;
    }

    /**
     * Only one event name is counted; any other name returns before the records are touched.
     */
    public void onEvent(String eventName) {
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (!decrypt_string.decrypt(new int[]{4283, 218, 213, 223, 201, 212, 210, 223, 149, 210, 213, 207, 222, 213, 207, 149, 218, 216, 207, 210, 212, 213, 149, 232, 248, 233, 254, 254, 245, 228, 244, 253, 253}).equals(eventName)) {
                return;
            }
            LinkedList<JSONObject> records = getRecords(decrypt_string.decrypt(new int[]{13278, 173, 174, 129, 173, 189, 172, 187, 187, 176}));
            int count = 1;
            if (records != null && records.size() > 0) {
                JSONObject last = records.getLast();
                // The value read as lastHour is a millisecond time; both it and now are divided by
                // 3,600,000 to get an hour number since the epoch. Example: a last record at
                // 7,500,000 and now at 7,900,000 both give hour 2, so the last record is removed
                // and its count plus one is stored; at 10,900,000 the hour is 3 and a new record
                // starts at 1.
                long lastHour = last.optLong(decrypt_string.decrypt(new int[]{15077, 145}), 0);
                long currentHour = now / (60 * 60 * 1000);
                if (lastHour / (60 * 60 * 1000) == currentHour) {
                    count = last.optInt(decrypt_string.decrypt(new int[]{47854, 152, 143, 130}), 0) + 1;
                    records.removeLast();
                }
            }
            JSONObject record = new JSONObject();
            try {
                record.put(decrypt_string.decrypt(new int[]{50550, 2}), now);
                record.put(decrypt_string.decrypt(new int[]{54005, 131, 148, 153}), count);
                appendRecord(record, decrypt_string.decrypt(new int[]{56001, 178, 177, 158, 178, 162, 179, 164, 164, 175}));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes by callers reach the next save; an unknown key
     * gives null, which appendRecord treats as a no-op.
     */
    public LinkedList<JSONObject> getRecords(String key) {
        if (decrypt_string.decrypt(new int[]{17741, 62, 61, 18, 44, 35, 42, 33, 40}).equals(key)) {
            return primaryRecords;
        }
        if (decrypt_string.decrypt(new int[]{22642, 1, 2, 45, 1, 17, 0, 23, 23, 28}).equals(key)) {
            return secondaryRecords;
        }
        if (decrypt_string.decrypt(new int[]{24820, 135, 132, 171, 154, 145, 128}).equals(key)) {
            return tertiaryRecords;
        }
        return null;
    }

    public void appendRecord(JSONObject item, String key) {
        LinkedList<JSONObject> records = getRecords(key);
        if (records == null) {
            return;
        }
        records.add(item);
        // At most one element is removed per call, so the length stays within maxRecords only if
        // the list started within it.
        if (records.size() > maxRecords) {
            records.removeFirst();
        }
        long now = System.currentTimeMillis();
        long windowStart = now - SoftDecConfig.getInstance().getWindowMillis();
        JSONObject boundaryEvent = null;
        Iterator<JSONObject> iterator = records.iterator();
        // Records older than the window are removed, and the last one met is kept as
        // boundaryEvent; records dated after now are removed too. The record just added carries
        // now in both callers, so it stays.
        while (iterator.hasNext()) {
            JSONObject event = iterator.next();
            long time = event.optLong(decrypt_string.decrypt(new int[]{23017, 157}), 0);
            if (time < windowStart) {
                iterator.remove();
                boundaryEvent = event;
            } else if (time > now) {
                iterator.remove();
            }
        }
        // When fewer than two records remain, the boundary record goes back at the front. Example:
        // with a 12-hour window and records at now-13h, now-12.5h and now, both old ones are
        // removed and the result is [now-12.5h, now].
        if (boundaryEvent != null && records.size() < 2) {
            records.addFirst(boundaryEvent);
        }
        saveRecords(key, records);
    }

    /**
     * Status 4 maps to bit 1, any other positive status to bit 2, and zero or negative to 0.
     * Within one hour the bits are ORed into the last record, so status 4 and then status 2 give 1
     * | 2 = 3.
     */
    public void recordStatus(int status) {
        synchronized (this) {
            long now = System.currentTimeMillis();
            int count;
            if (status == 4) {
                count = 1;
            } else if (status > 0) {
                count = 2;
            } else {
                count = 0;
            }
            LinkedList<JSONObject> records = getRecords(decrypt_string.decrypt(new int[]{11118, 29, 30, 49, 0, 11, 26}));
            if (records != null && records.size() > 0) {
                JSONObject last = records.getLast();
                long lastHour = last.optLong(decrypt_string.decrypt(new int[]{45529, 173}), 0);
                long currentHour = now / (60 * 60 * 1000);
                if (lastHour / (60 * 60 * 1000) == currentHour) {
                    count |= last.optInt(decrypt_string.decrypt(new int[]{2713, 239, 248, 245}), 0);
                    records.removeLast();
                }
            }
            JSONObject record = new JSONObject();
            try {
                record.put(decrypt_string.decrypt(new int[]{27792, 228}), now);
                record.put(decrypt_string.decrypt(new int[]{61641, 191, 168, 165}), count);
                appendRecord(record, decrypt_string.decrypt(new int[]{26188, 63, 60, 19, 34, 41, 56}));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Each record's JSON text is followed by a separator string, and the whole list is stored
     * under key; apply writes in the background. A null list or missing prefs skips the save.
     */
    public void saveRecords(String key, LinkedList<JSONObject> records) {
        if (records == null || prefs == null) {
            return;
        }
        StringBuilder value = new StringBuilder();
        Iterator<JSONObject> iterator = records.iterator();
        while (iterator.hasNext()) {
            value.append(iterator.next().toString());
            value.append(decrypt_string.decrypt(new int[]{19330, 222, 254}));
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value.toString());
        editor.apply();
    }

    /**
     * A zero age returns the live first list itself. Otherwise the method builds a new list of
     * records younger than maxAgeMillis, in list order, and prepends the last older record met
     * when fewer than two are young. A missing time reads as 0 and so counts as old.
     */
    public LinkedList<JSONObject> getRecentRecords(long maxAgeMillis) {
        if (maxAgeMillis == 0) {
            return primaryRecords;
        }
        LinkedList<JSONObject> recentRecords = new LinkedList<>();
        long now = System.currentTimeMillis();
        JSONObject boundaryEvent = null;
        Iterator<JSONObject> iterator = primaryRecords.iterator();
        while (iterator.hasNext()) {
            JSONObject event = iterator.next();
            if (now - event.optLong(decrypt_string.decrypt(new int[]{20763, 111}), 0) < maxAgeMillis) {
                recentRecords.add(event);
            } else {
                boundaryEvent = event;
            }
        }
        if (boundaryEvent != null && recentRecords.size() < 2) {
            recentRecords.addFirst(boundaryEvent);
        }
        return recentRecords;
    }
}

/*
 * Keeps a per-day tally of watched ads in shared preferences and decides whether another ad of
 * style 15 may be shown. recordWatch counts each template once, adding to the record for its style
 * and task type pair, and loadRecords reads the stored JSON array back, keeping only entries
 * stamped today. canWatch sums the counts of today's style-15 records and checks them against a
 * stored maximum and a stored minimum gap since the newest record. Both limits fall back to 30 and
 * 1200 when no context or stored value exists.
 */
package com.kwad.sdk.core.adlimit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.request.model.AdRequestModel2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdWatchManager {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AdWatchManager instance;
    /**
     * isSameDay formats a record's timestamp and the current time with this pattern and treats
     * equal strings as the same day.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(decrypt_string.decrypt(new int[]{10022, 95, 95, 95, 95, 11, 107, 107, 11, 66, 66}));

    public static AdWatchManager getInstance() {
        if (instance == null) {
            synchronized (AdWatchManager.class) {
                if (instance == null) {
                    instance = new AdWatchManager();
                }
            }
        }
        return instance;
    }

    /**
     * Example: today's style-15 counts of 20 and 11 sum to 31, which exceeds the default maximum
     * of 30, so this returns false; a sum of exactly 30 passes, because only a strictly greater
     * total fails.
     */
    public static boolean canWatch() {
        List<AdRequestModel2> recordsByStyle = getRecordsByStyle(15);
        if (recordsByStyle.size() == 0) {
            return true;
        }
        // Starts below any real timestamp so the first record always replaces it.
        long latestTime = -1;
        int totalCount = 0;
        for (AdRequestModel2 adRequestModel : recordsByStyle) {
            totalCount += adRequestModel.count;
            long recordTime = adRequestModel.timestamp;
            if (recordTime > latestTime) {
                latestTime = recordTime;
            }
        }
        Logger2.d(decrypt_string.decrypt(new int[]{44023, 182, 147, 180, 152, 130, 153, 131, 146, 133}), decrypt_string.decrypt(new int[]{37917, 114, 115, 95, 116, 115, 121, 61, 113, 114, 126, 124, 113, 94, 114, 104, 115, 105, 94, 117, 120, 126, 118, 39, 61, 124, 113, 113, 94, 114, 104, 115, 105, 39, 61}) + totalCount + decrypt_string.decrypt(new int[]{40428, 192, 204, 128, 141, 159, 152, 191, 132, 131, 155, 184, 133, 129, 137, 214, 204}) + latestTime);
        if (totalCount > getMaxCount()) {
            return false;
        }
        // the stored interval is in seconds
        return latestTime + (getIntervalMillis() * 1000) <= System.currentTimeMillis();
    }

    /**
     * Returns null when no context is available, otherwise a possibly empty list of today's
     * records.
     */
    public static List<AdRequestModel2> loadRecords() {
        if (ServiceProvider.get(ContextService.class).getContext() == null) {
            return null;
        }
        // A missing or malformed stored string ends parsing in the catch below, keeping any items
        // parsed before the failure.
        String stored = getString(decrypt_string.decrypt(new int[]{37835, 160, 184, 170, 175, 184, 175, 160, 148, 167, 164, 168, 170, 167, 148, 170, 175, 148, 191, 170, 184, 160, 148, 162, 165, 173, 164, 148, 170, 175, 184, 191, 178, 167, 174, 148, 175, 170, 191, 170}));
        List<AdRequestModel2> records = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(stored);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                AdRequestModel2 adRequestModel;
                JSONObject item = array.getJSONObject(i);
                adRequestModel = new AdRequestModel2();
                adRequestModel.parseJson(item);
                records.add(adRequestModel);
            }
        } catch (Exception unused) {
        }
        // Records from earlier days are left out here, so callers only ever see today's entries.
        List<AdRequestModel2> todayRecords = new ArrayList<>();
        for (AdRequestModel2 record : records) {
            if (isSameDay(record)) {
                todayRecords.add(record);
            }
        }
        return todayRecords;
    }

    /**
     * Read on every call, so a newly stored limit applies to the next canWatch without a restart.
     */
    private static int getMaxCount() {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        return context == null ? 30 : context.getSharedPreferences(decrypt_string.decrypt(new int[]{53020, 119, 111, 125, 120, 111, 120, 119, 67, 112, 115, 127, 125, 112, 67, 125, 120, 67, 104, 125, 111, 119, 67, 117, 114, 122, 115}), 0).getInt(decrypt_string.decrypt(new int[]{54103, 37, 50, 32, 54, 37, 51, 8, 54, 48, 48, 37, 50, 48, 54, 35, 62, 56, 57, 8, 58, 54, 47, 8, 39, 50, 37, 8, 51, 54, 46}), 30);
    }

    /**
     * Treated as seconds by canWatch, which scales it by 1000.
     */
    private static long getIntervalMillis() {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        return context == null ? 1200L : context.getSharedPreferences(decrypt_string.decrypt(new int[]{57976, 19, 11, 25, 28, 11, 28, 19, 39, 20, 23, 27, 25, 20, 39, 25, 28, 39, 12, 25, 11, 19, 39, 17, 22, 30, 23}), 0).getLong(decrypt_string.decrypt(new int[]{24593, 99, 116, 102, 112, 99, 117, 78, 112, 118, 118, 99, 116, 118, 112, 101, 120, 126, 127, 78, 124, 120, 127, 78, 120, 127, 101, 116, 99, 103, 112, 125}), 1200L);
    }

    /**
     * Does nothing when no context is available; apply queues the write instead of blocking for
     * it.
     */
    private static void saveString(String key, String value) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            return;
        }
        context.getSharedPreferences(decrypt_string.decrypt(new int[]{64682, 193, 217, 203, 206, 217, 206, 193, 245, 198, 197, 201, 203, 198, 245, 203, 206, 245, 222, 203, 217, 193, 245, 195, 196, 204, 197}), 0).edit().putString(key, value).apply();
    }

    /**
     * A timestamp of zero or below never matches, so such records are dropped by loadRecords.
     */
    private static boolean isSameDay(@NonNull AdRequestModel2 record) {
        long time = record.timestamp;
        return time > 0 && dateFormat.format(new Date(time)).equals(dateFormat.format(new Date()));
    }

    /**
     * The watched flag, set only after a successful save path in saveWatchRecord, keeps repeated
     * calls for the same template from counting twice.
     */
    public static void recordWatch(AdTemplate adTemplate) {
        if (adTemplate.watched) {
            Logger2.d(decrypt_string.decrypt(new int[]{52402, 243, 214, 241, 221, 199, 220, 198, 215, 192}), decrypt_string.decrypt(new int[]{13206, 229, 226, 247, 228, 226, 193, 247, 226, 245, 254, 215, 242, 182, 226, 254, 255, 229, 182, 247, 242, 182, 254, 247, 229, 182, 244, 243, 243, 248, 182, 225, 247, 226, 245, 254, 243, 242, 184}));
        } else {
            saveWatchRecord(adTemplate);
        }
    }

    /**
     * Builds the new list from loadRecords, so yesterday's entries, already filtered out, vanish
     * from storage when the list is written back.
     */
    private static void saveWatchRecord(AdTemplate adTemplate) {
        boolean found;
        int taskType = AdInfoHelper.getTaskType(adTemplate);
        int adStyle = AdInfoHelper.getAdStyle(adTemplate);
        List<AdRequestModel2> updated;
        List<AdRequestModel2> records = loadRecords();
        if (records == null || records.size() == 0) {
            updated = new ArrayList<>();
            updated.add(new AdRequestModel2(adStyle, taskType, 1, System.currentTimeMillis()));
        } else {
            Iterator<AdRequestModel2> it = records.iterator();
            found = false;
            while (it.hasNext()) {
                AdRequestModel2 record = it.next();
                // Only the first record matching both style and task type is updated, e.g. a count
                // of 2 becomes 3.
                if (record.adStyle == adStyle && record.taskType == taskType) {
                    record.count++;
                    if (!isSameDay(record)) {
                        record.count = 1;
                        record.setTimestamp(System.currentTimeMillis());
                    }
                    found = true;
                    break;
                }
            }
            if (!found) {
                // A pair not seen today starts at count 1 with the current time as its timestamp.
                records.add(new AdRequestModel2(adStyle, taskType, 1, System.currentTimeMillis()));
            }
            updated = records;
        }
        // The whole list is serialized and replaces the stored string in one write.
        saveString(decrypt_string.decrypt(new int[]{25490, 249, 225, 243, 246, 225, 246, 249, 205, 254, 253, 241, 243, 254, 205, 243, 246, 205, 230, 243, 225, 249, 205, 251, 252, 244, 253, 205, 243, 246, 225, 230, 235, 254, 247, 205, 246, 243, 230, 243}), JsonUtils.toJsonArray(updated).toString());
        adTemplate.watched = true;
    }

    /**
     * Never returns null: an empty list stands for no context or no records today.
     */
    @NonNull
    private static List<AdRequestModel2> getRecordsByStyle(int adStyle) {
        List<AdRequestModel2> records;
        List<AdRequestModel2> matches = new ArrayList<>();
        records = loadRecords();
        if (records == null || records.size() == 0) {
            return matches;
        }
        Iterator<AdRequestModel2> it = records.iterator();
        while (it.hasNext()) {
            AdRequestModel2 record = it.next();
            if (15 == record.adStyle) {
                matches.add(record);
            }
        }
        return matches;
    }

    /**
     * Stores a count and an interval in shared preferences; nothing is written when no context is
     * available.
     */
    public static void saveWatchState(int count, long interval) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            return;
        }
        context.getSharedPreferences(decrypt_string.decrypt(new int[]{59979, 32, 56, 42, 47, 56, 47, 32, 20, 39, 36, 40, 42, 39, 20, 42, 47, 20, 63, 42, 56, 32, 20, 34, 37, 45, 36}), 0).edit().putInt(decrypt_string.decrypt(new int[]{19357, 239, 248, 234, 252, 239, 249, 194, 252, 250, 250, 239, 248, 250, 252, 233, 244, 242, 243, 194, 240, 252, 229, 194, 237, 248, 239, 194, 249, 252, 228}), count).putLong(decrypt_string.decrypt(new int[]{3017, 187, 172, 190, 168, 187, 173, 150, 168, 174, 174, 187, 172, 174, 168, 189, 160, 166, 167, 150, 164, 160, 167, 150, 160, 167, 189, 172, 187, 191, 168, 165}), interval).apply();
    }

    /**
     * Returns null when there is no context or the key is absent.
     */
    private static String getString(String str) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        return context == null ? null : context.getSharedPreferences(decrypt_string.decrypt(new int[]{61300, 31, 7, 21, 16, 7, 16, 31, 43, 24, 27, 23, 21, 24, 43, 21, 16, 43, 0, 21, 7, 31, 43, 29, 26, 18, 27}), 0).getString(str, null);
    }
}

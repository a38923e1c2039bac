/*
 * Collects static helpers that read fields out of cache entries' JSON, write warning and debug log
 * lines about them, feed timing and item counters in StatsKeys.ReportContext, and add trace data
 * back into each entry's "extra" JSON string. The per-entry data flows through three stages.
 * saveRequestState records creation-to-save delay and stamps a save time. recordBatchOutcome later
 * turns that save time into an upload wait and attaches tracking info. markBatchSent stamps every
 * entry of a type 0 batch with one shared sequence number. Four ten-item trails of recent values,
 * a per-key counter map and the report counters are shared by all callers. Most field readers
 * return null or a fallback when the context is the "other" or "special" source.
 */
package com.bytedance.sdk.component.log;

import android.text.TextUtils;

import com.bytedance.sdk.component.cache.ResponseRegistry;
import com.bytedance.sdk.component.cache.dedup.CleanupResult;
import com.bytedance.sdk.component.payload.json.EventRecord;
import com.bytedance.sdk.component.eventlog.core.config.StatsKeys;
import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.EventCipher;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheLog {

    // Each trail keeps only the ten most recent values.
    private static final LinkedList<String> recentRequests = new LinkedList<>();
    private static final LinkedList<String> recentResponses = new LinkedList<>();
    private static final LinkedList<String> recentEvents = new LinkedList<>();
    private static final LinkedList<String> recentNotes = new LinkedList<>();
    /**
     * Running totals per key for incrementCount. A plain HashMap, kept consistent only because
     * incrementCount is static synchronized.
     */
    private static final Map<String, Integer> counts = new HashMap<>();
    /**
     * Holds the JSON text built by the most recent buildReportJson call, or a fixed text when that
     * call failed. It starts as a fixed text until the first call.
     */
    private static String lastReport = decrypt_string.decrypt(new int[]{15875, 118, 115, 111, 108, 98, 103, 92, 106, 109, 106, 119});
    /**
     * Both report counters are bumped in buildReportJson, which takes no lock.
     */
    private static int totalCount = 0;
    private static int successCount = 0;
    /**
     * One value is taken per marked batch in markBatchSent. incrementAndGet makes the first batch
     * number 1.
     */
    private static AtomicLong sequenceCounter = new AtomicLong();

    /**
     * Pushes the value into the event trail, dropping the oldest once ten are held, then joins the
     * trail oldest-first. A separator follows every item, including the last. After twelve calls
     * with values 1 to 12, the trail holds 3 to 12.
     */
    private static String buildEventTrail(String event) {
        synchronized(CacheLog.class){
            if(recentEvents.size() >= 10L) {
                recentEvents.removeFirst();
                recentEvents.add(event);
            } else {
                recentEvents.add(event);
            }
            StringBuilder builder = new StringBuilder();    
            for (String item : recentEvents) {
                builder.append(item).append(decrypt_string.decrypt(new int[]{63431, 235}));
            }
            return builder.toString();
        }
    }

    /**
     * Logs one warning line describing an entry, choosing the layout by type, and returns silently
     * when the context is null or logging is off. Type 1 combines the secondary value, the cached
     * int, the id and the result field. Type 0 combines an item value, the saved time when known,
     * the id and the result field. Any exception, including one thrown by a null entry, is caught
     * and logged as an error with its message.
     */
    public static void reportResponse(CacheEntry entry, LoaderContext context) {
        if (context == null) {
            return;
        }
        try {
            EventCipher config = context.getConfig();
            if (config == null || !config.isLogEnabled()) {
                return;
            }
            // An entry with a non-empty id adds one to the id event count through ReportMetrics,
            // whatever its type.
            if (!TextUtils.isEmpty(entry.getId())) {
                ReportMetrics.addCount(StatsKeys.ReportContext.getIdEventCount(), 1, context);
            }

            byte type = entry.getType();
            if (type == 1) {
                StringBuilder builder = new StringBuilder();
                builder.append(decrypt_string.decrypt(new int[]{2766, 189, 186, 175, 186, 189, 226, 149}))
                        .append(decrypt_string.decrypt(new int[]{3358, 106, 103, 110, 123, 36}))
                        .append(getSecondaryValue(entry, context))
                        .append(decrypt_string.decrypt(new int[]{51821, 65, 4, 3, 9, 8, 21, 87}))
                        .append(readCachedInt(entry, context))
                        .append(decrypt_string.decrypt(new int[]{39840, 140, 204, 207, 195, 193, 204, 233, 196, 154}))
                        .append(entry.getId())
                        .append(decrypt_string.decrypt(new int[]{11225, 245, 170, 188, 170, 170, 176, 182, 183, 144, 189, 227}))
                        .append(extractResultField(entry, context))
                        .append(decrypt_string.decrypt(new int[]{25680, 13}));
                TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{49449, 118, 77, 76, 69, 76, 93, 76}), builder.toString(), context);
            } else if (entry.getType() == 0) {
                byte mode = entry.getMode();
                if (mode == 3) {
                    if (entry.getJson() != null) {
                        // Mode 3 reads its value straight from the entry JSON rather than through
                        // getItemValue, so the source checks of that helper do not apply here.
                        String value = entry.getJson().optString(decrypt_string.decrypt(new int[]{26289, 212, 199, 212, 223, 197}));
                        StringBuilder builder = new StringBuilder();
                        builder.append(decrypt_string.decrypt(new int[]{55176, 254, 187, 164, 211}))
                                .append(decrypt_string.decrypt(new int[]{65364, 56, 53, 54, 49, 56, 110}))
                                .append(value);
                        // A saved time of zero means the extra data was missing or unparsable, so
                        // the field is left out rather than printed as 0.
                        long savedTime = getSavedTime(context, entry);
                        if (savedTime != 0L) {
                            builder.append(decrypt_string.decrypt(new int[]{49182, 50, 62, 119, 112, 122, 123, 102, 36}))
                                    .append(savedTime);
                        }
                        builder.append(decrypt_string.decrypt(new int[]{60778, 70, 74, 6, 5, 9, 11, 6, 35, 14, 80}))
                                .append(entry.getId())
                                .append(decrypt_string.decrypt(new int[]{1487, 227, 239, 188, 170, 188, 188, 166, 160, 161, 134, 171, 245}))
                                .append(extractResultField(entry, context))
                                .append(decrypt_string.decrypt(new int[]{25680, 13}));
                        TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{49449, 118, 77, 76, 69, 76, 93, 76}), builder.toString(), context);
                    } else {
                        // With no JSON on a mode 3 entry, a fixed message is logged instead of
                        // field values.
                        TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{49449, 118, 77, 76, 69, 76, 93, 76}), decrypt_string.decrypt(new int[]{33552, 102, 35, 79, 117, 98, 98, 127, 98}), context);
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(decrypt_string.decrypt(new int[]{28800, 225, 228, 160, 219}))
                            .append(decrypt_string.decrypt(new int[]{65364, 56, 53, 54, 49, 56, 110}))
                            .append(getItemValue(entry, context));
                    long savedTime = getSavedTime(context, entry);
                    if (savedTime != 0L) {
                        builder.append(decrypt_string.decrypt(new int[]{49182, 50, 62, 119, 112, 122, 123, 102, 36}))
                                .append(savedTime);
                    }
                    builder.append(decrypt_string.decrypt(new int[]{60778, 70, 74, 6, 5, 9, 11, 6, 35, 14, 80}))
                            .append(entry.getId())
                            .append(decrypt_string.decrypt(new int[]{1487, 227, 239, 188, 170, 188, 188, 166, 160, 161, 134, 171, 245}))
                            .append(extractResultField(entry, context))
                            .append(decrypt_string.decrypt(new int[]{25680, 13}));
                    TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{49449, 118, 77, 76, 69, 76, 93, 76}), builder.toString(), context);
                }
            }
        } catch (Exception e) {
            TaggedLogger.logError(decrypt_string.decrypt(new int[]{40421, 186, 129, 128, 137, 128, 145, 128, 197, 128, 151, 151, 138, 151}), e.getMessage(), context);
        }
    }

    /**
     * Same bounded ten-item trail as the event trail, but over its own list and with its own
     * separator text. The string returned includes the value just added.
     */
    public static String buildRequestTrail(String request) {
        synchronized(CacheLog.class){
            if(recentRequests.size() >= 10L) {
                recentRequests.removeFirst();
                recentRequests.add(request);
            } else {
                recentRequests.add(request);
            }
            StringBuilder builder = new StringBuilder();    
            for(String item : recentRequests) {
                builder.append(item).append(decrypt_string.decrypt(new int[]{31610, 86}));
            }
            return builder.toString();
        }
    }

    /**
     * Response trail, used by saveRequestState. A value is pushed only when that method actually
     * writes the trail, so the list does not advance on every save.
     */
    private static String buildResponseTrail(String response) {
        synchronized(CacheLog.class){
            if(recentResponses.size() >= 10L) {
                recentResponses.removeFirst();
                recentResponses.add(response);
            } else {
                recentResponses.add(response);
            }
            StringBuilder builder = new StringBuilder();    
            for(String item : recentResponses) {
                builder.append(item).append(decrypt_string.decrypt(new int[]{45382, 106}));
            }  
            return builder.toString();
        }
    }

    /**
     * Runs only when stats are enabled. It adds the time since the entry's creation to the
     * save-delay stats and stamps the save time that recordBatchOutcome later subtracts. For type
     * 0 entries with tracing on, it also ensures the extra JSON carries the response trail.
     */
    public static void saveRequestState(CacheEntry entry, LoaderContext context) {
        String extraKey = decrypt_string.decrypt(new int[]{36212, 21, 16, 43, 17, 12, 0, 6, 21, 43, 16, 21, 0, 21});
        if (context != null && context.getConfig() != null && context.getConfig().isStatsEnabled()) {
            try {
                // Elapsed and the stored save time come from two separate clock reads, so they can
                // differ by a few milliseconds.
                long elapsed = System.currentTimeMillis() - entry.getCreateTime();
                StatsKeys.ReportContext.addSaveDelay(elapsed);
                entry.setSaveTime(System.currentTimeMillis());
                if (entry.getType() == 0 && context.getConfig() != null && context.getConfig().isTraceEnabled()) {
                    String itemValue = getItemValue(entry, context);
                    // isRestricted returns false for every value, so this guard always passes.
                    if (!isRestricted(itemValue)) {
                        JSONObject json = entry.getJson();
                        String extra = entry.getJson().optString(extraKey);
                        // When extra text already exists, it is parsed and the trail key is added
                        // only if absent. A malformed extra string throws, and the empty catch
                        // leaves the entry unchanged from that point.
                        if (!TextUtils.isEmpty(extra)) {
                            JSONObject extraJson = new JSONObject(extra);
                            if (TextUtils.isEmpty(extraJson.optString(decrypt_string.decrypt(new int[]{27551, 236, 254, 233, 250, 192, 236, 234, 252, 252, 250, 236, 236, 192, 243, 254, 253, 250, 243, 236})))) {
                                extraJson.put(decrypt_string.decrypt(new int[]{27551, 236, 254, 233, 250, 192, 236, 234, 252, 252, 250, 236, 236, 192, 243, 254, 253, 250, 243, 236}), buildResponseTrail(itemValue));
                            }

                            // Extra is stored as a JSON string, not a nested object, so edits to
                            // extraJson must be serialised and put back to reach the entry.
                            json.put(extraKey, extraJson.toString());
                        } else {
                            JSONObject extraJson = new JSONObject();
                            extraJson.put(decrypt_string.decrypt(new int[]{27551, 236, 254, 233, 250, 192, 236, 234, 252, 252, 250, 236, 236, 192, 243, 254, 253, 250, 243, 236}), buildResponseTrail(itemValue));
                            json.put(extraKey, extraJson.toString());
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Static synchronized, so it locks CacheLog.class like the other trail methods and can
     * interleave safely with joinRecentNotes.
     */
    private static synchronized void recordNote(String note) {
        if(recentNotes.size() >= 10L) {
            recentNotes.removeFirst();
            recentNotes.add(note);
        } else {
            recentNotes.add(note);
        }
    }

    /**
     * Returns a field from a nested JSON string, only for the local source. Type 1 entries read
     * one nested key and all other types read another. A missing nested string is empty, fails to
     * parse, is logged as an error, and yields null.
     */
    private static String extractResultField(CacheEntry entry, LoaderContext context) {
        if (entry != null && entry.getJson() != null && isLocalSource(context)) {
            JSONObject json = entry.getJson();
            String nested;
            if (entry.getType() == 1) {
                nested = json.optString(decrypt_string.decrypt(new int[]{30301, 56, 43, 56, 51, 41, 2, 56, 37, 41, 47, 60}));
            } else {
                nested = json.optString(decrypt_string.decrypt(new int[]{58286, 207, 202, 241, 203, 214, 218, 220, 207, 241, 202, 207, 218, 207}));
            }

            try {
                JSONObject nestedJson = new JSONObject(nested);
                return nestedJson.optString(decrypt_string.decrypt(new int[]{2118, 53, 34, 45, 25, 53, 35, 53, 53, 47, 41, 40, 25, 47, 34}));
            } catch (JSONException e) {
                TaggedLogger.logError(e.getMessage(), context);
            }
        }

        return null;
    }

    /**
     * Returns the count after incrementing. Three calls with "a" return 1, 2 and 3. A null or
     * empty key returns 0 and is never stored.
     */
    public static synchronized int incrementCount(String key) {
        if(!TextUtils.isEmpty(key)) {
            Integer count = counts.get(key);
            if(count == null) {
                counts.put(key, 1);
                return 1;
            } else {
                count = Integer.valueOf(count.intValue() + 1);
                counts.put(key, count);
                return count.intValue();
            }
        } else {
            return 0;
        }
    }

    /**
     * Like the tracking part of saveRequestState, but without the stats check. It writes the event
     * trail and the joined recent notes into the extra JSON, both only when the event-trail key is
     * absent. A null entry or context throws inside the try, and the exception is printed and
     * swallowed.
     */
    public static void attachTrackingInfo(CacheEntry entry, LoaderContext context) {
        String extraKey = decrypt_string.decrypt(new int[]{16394, 107, 110, 85, 111, 114, 126, 120, 107, 85, 110, 107, 126, 107});
        try {
            if (entry.getType() == 0 && context.getConfig() != null && context.getConfig().isTraceEnabled()) {
                JSONObject json = entry.getJson();
                String itemValue = getItemValue(entry, context);
                if (!isRestricted(itemValue)) {
                    String extra = json.optString(extraKey);
                    // When the event key is already present, the extra string is still written
                    // back unchanged. The event trail is not advanced for that entry.
                    if (!TextUtils.isEmpty(extra)) {
                        JSONObject extraJson = new JSONObject(extra);
                        if (TextUtils.isEmpty(extraJson.optString(decrypt_string.decrypt(new int[]{43660, 251, 229, 224, 224, 211, 255, 233, 226, 232, 211, 224, 237, 238, 233, 224, 255})))) {
                            extraJson.put(decrypt_string.decrypt(new int[]{43660, 251, 229, 224, 224, 211, 255, 233, 226, 232, 211, 224, 237, 238, 233, 224, 255}), buildEventTrail(itemValue));
                            extraJson.put(decrypt_string.decrypt(new int[]{38618, 169, 191, 180, 190, 133, 169, 175, 185, 185, 191, 169, 169, 133, 172, 187, 182, 179, 190, 133, 182, 187, 184, 191, 182, 169}), joinRecentNotes());
                        }

                        json.put(extraKey, extraJson.toString());
                    } else {
                        JSONObject extraJson = new JSONObject();
                        extraJson.put(decrypt_string.decrypt(new int[]{43660, 251, 229, 224, 224, 211, 255, 233, 226, 232, 211, 224, 237, 238, 233, 224, 255}), buildEventTrail(itemValue));
                        extraJson.put(decrypt_string.decrypt(new int[]{38618, 169, 191, 180, 190, 133, 169, 175, 185, 185, 191, 169, 169, 133, 172, 187, 182, 179, 190, 133, 182, 187, 184, 191, 182, 169}), joinRecentNotes());
                        json.put(extraKey, extraJson.toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prefers the item value with one prefix. It falls back to the secondary value with another
     * prefix, and returns null when both are empty or null. optString gives an empty string for a
     * missing key, so a missing field counts as empty here.
     */
    public static String buildIdentity(CacheEntry entry, LoaderContext context) {
        String itemValue = getItemValue(entry, context);
        if (TextUtils.isEmpty(itemValue)) {
            return TextUtils.isEmpty(getSecondaryValue(entry, context)) ? null : decrypt_string.decrypt(new int[]{49377, 149, 152, 145, 132, 219}) + getSecondaryValue(entry, context);
        } else {
            return decrypt_string.decrypt(new int[]{37142, 122, 119, 116, 115, 122, 44}) + itemValue;
        }
    }

    /**
     * Reads a nested JSON string from the entry and returns one of its fields. It returns null
     * when the entry, JSON or nested text is missing, or when the source is "other" or "special".
     * A parse failure is printed and also gives null. A missing inner key gives an empty string,
     * not null.
     */
    public static String extractNestedValue(CacheEntry entry, LoaderContext context) {
        if (entry != null && entry.getJson() != null && !isOtherSource(context) && !isSpecialSource(context)) {
            String nested = entry.getJson().optString(decrypt_string.decrypt(new int[]{11050, 70, 69, 77, 117, 79, 82, 94, 88, 75}));
            if (!TextUtils.isEmpty(nested)) {
                try {
                    JSONObject nestedJson = new JSONObject(nested);
                    return nestedJson.optString(decrypt_string.decrypt(new int[]{51345, 227, 244, 224, 206, 248, 245}));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Matches the context name against one fixed name; a null context is never special.
     */
    public static boolean isSpecialType(LoaderContext context) {
        return context != null && TextUtils.equals(context.getName(), decrypt_string.decrypt(new int[]{63018, 90, 75, 68, 77, 70, 79}));
    }

    /**
     * Each isKind predicate tests one type/subType pair and returns false for a null entry.
     */
    public static boolean isKindZeroTwo(CacheEntry entry) {
        return entry == null ? false : entry.getType() == 0 && entry.getSubType() == 2;
    }

    /**
     * Reads an int from the entry's extra JSON, defaulting to 0 when the key is missing. Missing
     * extra text is an empty string that fails to parse, so it also returns 0. It locks the class
     * monitor even though it touches no shared field.
     */
    public static int getSavedCount(CacheEntry entry, LoaderContext context) {
        synchronized(CacheLog.class){
            if (entry == null || entry.getJson() == null) {
                return 0;
            }

            try {
                JSONObject json = entry.getJson();
                String extra = json.optString(decrypt_string.decrypt(new int[]{4697, 56, 61, 6, 60, 33, 45, 43, 56, 6, 61, 56, 45, 56}));
                JSONObject extraJson = new JSONObject(extra);
                return extraJson.optInt(decrypt_string.decrypt(new int[]{59343, 188, 171, 164, 144, 170, 185, 170, 161, 187, 144, 188, 170, 163, 169, 144, 172, 160, 186, 161, 187}));
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * Joins the notes trail oldest-first with a separator after each note. An empty trail yields
     * an empty string.
     */
    private static String joinRecentNotes() {
        synchronized(CacheLog.class){
            StringBuilder builder = new StringBuilder();    
            for(String note : recentNotes) {
                builder.append(note).append(decrypt_string.decrypt(new int[]{28343, 155}));
            }

            return builder.toString();
        }
    }

    /**
     * Returns -1 when the entry is null, has no JSON, is not type 1, or its nested text fails to
     * parse. A parsed nested object without the key gives 0, so -1 and 0 mean different things to
     * callers.
     */
    public static int readCachedInt(CacheEntry entry, LoaderContext context) {
        if (entry != null && entry.getJson() != null && entry.getType() == 1) {
            String nested = entry.getJson().optString(decrypt_string.decrypt(new int[]{145, 244, 231, 244, 255, 229, 206, 244, 233, 229, 227, 240}));

            try {
                JSONObject nestedJson = new JSONObject(nested);
                return nestedJson.optInt(decrypt_string.decrypt(new int[]{29811, 0, 7, 18, 7, 0, 44, 26, 29, 23, 22, 11}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return -1;
    }

    /**
     * Mode 3 entries read a different key than all other modes. A missing key returns an empty
     * string, while a null entry, null JSON or an "other" or "special" source returns null.
     */
    public static String getItemValue(CacheEntry entry, LoaderContext context) {
        if (entry != null && entry.getJson() != null && !isOtherSource(context) && !isSpecialSource(context)) {
            return entry.getMode() == 3 ? entry.getJson().optString(decrypt_string.decrypt(new int[]{17519, 10, 25, 10, 1, 27})) : entry.getJson().optString(decrypt_string.decrypt(new int[]{51363, 207, 194, 193, 198, 207}));
        } else {
            return null;
        }
    }

    /**
     * Same guards as getItemValue but one fixed key regardless of mode. It returns an empty string
     * for a missing key and null when a guard fails.
     */
    public static String getSecondaryValue(CacheEntry entry, LoaderContext context) {
        return entry != null && entry.getJson() != null && !isOtherSource(context) && !isSpecialSource(context) ? entry.getJson().optString(decrypt_string.decrypt(new int[]{10189, 185, 180, 189, 168})) : null;
    }

    public static boolean isKindTwoThree(CacheEntry entry) {
        return entry == null ? false : entry.getType() == 2 && entry.getSubType() == 3;
    }

    /**
     * True only for a non-null context whose name equals one fixed name.
     */
    public static boolean isSpecialSource(LoaderContext context) {
        return context != null && TextUtils.equals(context.getName(), decrypt_string.decrypt(new int[]{49325, 221, 202, 193, 242, 192, 200, 201, 196, 204, 217, 196, 194, 195}));
    }

    /**
     * True only when both lists are non-null, have the same non-zero size, and every entry of the
     * first has a matching entry somewhere in the second. Matches are not one-to-one: first [A, A]
     * against second [A, B] returns true. Empty or differently sized lists return false, and an
     * exception is logged and treated as false.
     */
    public static boolean areListsEquivalent(List<CacheEntry> first, List<CacheEntry> second, LoaderContext context) {
        if (first != null && second != null) {
            try {
                int firstSize = first.size();
                int secondSize = second.size();
                if (firstSize == 0 || secondSize == 0 || firstSize != secondSize) {
                    return false;
                }

                Iterator<CacheEntry> iterator = first.iterator();
                while(iterator.hasNext()) {
                    CacheEntry entry = iterator.next();
                    if (!containsResponse(second, entry)) {
                        return false;
                    }
                }

                return true;
            } catch (Exception e) {
                TaggedLogger.logError(decrypt_string.decrypt(new int[]{21168}) + e.getMessage(), context);
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isKindOneTwo(CacheEntry entry) {
        return entry == null ? false : entry.getType() == 1 && entry.getSubType() == 2;
    }

    /**
     * True only for a non-null context whose name equals a fixed name. getItemValue,
     * getSecondaryValue and several loggers refuse to read for this source.
     */
    public static boolean isOtherSource(LoaderContext context) {
        return context != null && TextUtils.equals(context.getName(), decrypt_string.decrypt(new int[]{1470, 221, 205, 212, 225, 211, 219, 218, 215, 223, 202, 215, 209, 208}));
    }

    /**
     * Combines the local-source and special-type name checks. It is used by logStatusDetail to
     * decide whether to log.
     */
    public static boolean isAnySource(LoaderContext context) {
        return isLocalSource(context) || isSpecialType(context);
    }

    public static boolean isKindThreeTwo(CacheEntry entry) {
        return entry == null ? false : entry.getType() == 3 && entry.getSubType() == 2;
    }

    public static boolean isKindOneThree(CacheEntry entry) {
        return entry == null ? false : entry.getType() == 1 && entry.getSubType() == 3;
    }

    /**
     * Linear scan over the list, so areListsEquivalent costs the product of the two list sizes.
     */
    private static boolean containsResponse(List<CacheEntry> entries, CacheEntry target) {
        Iterator<CacheEntry> iterator = entries.iterator();
        while(iterator.hasNext()) {
            CacheEntry entry = iterator.next();
            if (isSameResponse(entry, target)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Entries match only when subType, type and id all agree. Two entries with empty or null ids
     * never match, so any id-less entry makes areListsEquivalent return false.
     */
    private static boolean isSameResponse(CacheEntry first, CacheEntry second) {
        if (first != null && second != null) {
            if (first.getSubType() != second.getSubType()) {
                return false;
            } else if (first.getType() != second.getType()) {
                return false;
            } else {
                String firstId = first.getId();
                String secondId = second.getId();
                if (!TextUtils.isEmpty(firstId) && !TextUtils.isEmpty(secondId)) {
                    return TextUtils.equals(firstId, secondId);
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Acts only when the first entry is null or type 0. It stamps every entry that has non-empty
     * extra text with the same batch sequence number, the current time, and optionally the result
     * message joined with the success flag. Any Throwable, including malformed extra text, is
     * printed and stops the stamping of the remaining entries.
     */
    public static void markBatchSent(List<CacheEntry> entries, String source, CleanupResult result) {
        String extraKey = decrypt_string.decrypt(new int[]{59921, 112, 117, 78, 116, 105, 101, 99, 112, 78, 117, 112, 101, 112});
        if (entries != null) {
            try {
                if (entries.size() == 0) {
                    return;
                }

                CacheEntry first = entries.get(0);
                if (first == null || first.getType() == 0) {
                    // The sequence is taken once per batch before the loop, so it advances even if
                    // no entry ends up stamped.
                    long sequence = sequenceCounter.incrementAndGet();
                    Iterator<CacheEntry> iterator = entries.iterator();

                    // The nested do-while loops skip null entries and entries without JSON, and
                    // the method returns once the iterator is exhausted.
                    while(true) {
                        CacheEntry entry;
                        JSONObject json;
                        do {
                            do {
                                if (!iterator.hasNext()) {
                                    return;
                                }

                                entry = iterator.next();
                            } while(entry == null);

                            json = entry.getJson();
                        } while(json == null);

                        String extra = json.optString(extraKey);
                        // Entries without extra data are left as they are.
                        if (TextUtils.isEmpty(extra)) {
                            continue;
                        }

                        JSONObject extraJson = new JSONObject(extra);
                        extraJson.put(decrypt_string.decrypt(new int[]{64163, 214, 211, 207, 204, 194, 199, 252, 192, 204, 214, 205, 215}), sequence);
                        extraJson.put(decrypt_string.decrypt(new int[]{11146, 255, 250, 230, 229, 235, 238, 213, 254, 249}), System.currentTimeMillis());
                        // With a null result or an empty message, only the sequence and time are
                        // stamped.
                        if (result != null) {
                            String message = result.getMessage();
                            boolean success = result.isSuccess();
                            if (!TextUtils.isEmpty(message)) {
                                extraJson.put(decrypt_string.decrypt(new int[]{61851, 255, 254, 247, 254, 239, 254, 196, 246, 232, 252}), message + decrypt_string.decrypt(new int[]{25625, 57, 106, 108, 122, 122, 124, 106, 106, 35}) + success);
                            }
                        }

                        json.put(extraKey, extraJson.toString());
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns a field from a nested JSON string. It falls back to a fixed value for null JSON, the
     * "other" or "special" source, missing nested text, or a parse failure. When the nested object
     * lacks the inner key, optString gives an empty string, not the fallback.
     */
    public static String extractReason(JSONObject json, LoaderContext context) {
        String fallback = decrypt_string.decrypt(new int[]{54683});
        if (json == null) {
            return fallback;
        } else if (isOtherSource(context) || isSpecialSource(context)) {
            return fallback;
        } else {
            String nested = json.optString(decrypt_string.decrypt(new int[]{52084, 24, 27, 19, 43, 17, 12, 0, 6, 21}));
            if (!TextUtils.isEmpty(nested)) {
                try {
                    JSONObject nestedJson = new JSONObject(nested);
                    return nestedJson.optString(decrypt_string.decrypt(new int[]{36885, 103, 124, 97}));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return fallback;
                }
            }

            return fallback;
        }
    }

    /**
     * Runs only when stats are enabled; a null context or config throws and is printed. For each
     * entry that saveRequestState stamped, it adds now minus the save time to the upload wait
     * stats and stamps the upload time. It then attaches tracking info to every non-null entry.
     */
    public static void recordBatchOutcome(List<CacheEntry> entries, int code, LoaderContext context) {
        try {
            if (context.getConfig().isStatsEnabled()) {
                Iterator<CacheEntry> iterator = entries.iterator();

                while(iterator.hasNext()) {
                    CacheEntry entry = iterator.next();
                    // A save time of 0 means saveRequestState never stamped the entry, so no wait
                    // is recorded for it.
                    if (entry != null && entry.getSaveTime() != 0L) {
                        long elapsed = System.currentTimeMillis() - entry.getSaveTime();
                        StatsKeys.ReportContext.getUploadWaitCount().incrementAndGet();
                        StatsKeys.ReportContext.getUploadWaitTime().getAndAdd(elapsed);
                        entry.setUploadTime(System.currentTimeMillis());
                    }

                    if (entry != null) {
                        attachTrackingInfo(entry, context);
                    }
                }

                // The queued count grows by the list size, null entries included.
                StatsKeys.ReportContext.getQueuedItemCount().getAndAdd(entries.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True only for a non-null context whose name equals a fixed name. extractResultField reads
     * only for this source.
     */
    public static boolean isLocalSource(LoaderContext context) {
        return context != null && TextUtils.equals(context.getName(), decrypt_string.decrypt(new int[]{54105, 58, 42, 51}));
    }

    /**
     * Logs one debug line with a field from the JSON, the record priority cast to int, and the
     * status. It logs only when logging is enabled and the context is the local source or the
     * special type.
     */
    public static void logStatusDetail(JSONObject json, EventRecord record, LoaderContext context, int status) {
        if (context != null) {
            EventCipher config = context.getConfig();
            if (config != null && config.isLogEnabled() && isAnySource(context)) {
                TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{39183, 99, 96, 104, 80, 124, 103, 96, 120, 80, 126, 122, 106, 125, 118, 47, 53}) + json.optString(decrypt_string.decrypt(new int[]{46974, 18, 31, 28, 27, 18})) + decrypt_string.decrypt(new int[]{10701, 237, 189, 191, 164, 162, 191, 164, 185, 180, 247}) + (int) record.getPriority() + decrypt_string.decrypt(new int[]{15476, 84, 6, 17, 0, 6, 13, 78}) + status, context);
            }
        }
    }

    /**
     * Builds one line covering the whole batch, skipping the "other" and "special" sources. Type 0
     * entries add their item value, saved time and saved count. Type 1 entries add their cached
     * int and secondary value, and other types add nothing. The line's prefix depends on whether
     * any type 0 entry was seen, and it ends with the code's label, the message and the batch
     * size.
     */
    public static void logBatchSummary(List<CacheEntry> entries, int code, String message, LoaderContext context) {
        if (context != null) {
            EventCipher config = context.getConfig();
            if (config != null && config.isLogEnabled() && entries != null && !isOtherSource(context) && !isSpecialSource(context)) {
                StringBuilder builder = new StringBuilder();
                boolean hasTypeZero = false;
                Iterator<CacheEntry> iterator = entries.iterator();

                while(iterator.hasNext()) {
                    CacheEntry entry = iterator.next();
                    if (entry.getType() == 0) {
                        hasTypeZero = true;
                        JSONObject json = entry.getJson();
                        String itemValue = getItemValue(entry, context);
                        // For mode 3 the value is re-read straight from the JSON, replacing the
                        // getItemValue result; the saved time and count are not printed.
                        if (entry.getMode() == 3) {
                            if (json != null) {
                                itemValue = json.optString(decrypt_string.decrypt(new int[]{21816, 93, 78, 93, 86, 76}));
                            }

                            builder.append(decrypt_string.decrypt(new int[]{64596, 116, 15, 34, 103, 110})).append(itemValue).append(decrypt_string.decrypt(new int[]{49273, 36, 89}));
                        } else {
                            long savedTime = getSavedTime(context, entry);
                            int savedCount = getSavedCount(entry, context);
                            builder.append(decrypt_string.decrypt(new int[]{49821, 189, 198})).append(savedTime).append(decrypt_string.decrypt(new int[]{41202, 173})).append(itemValue);
                            // A saved count of 0 also stands for missing or unparsable extra data,
                            // so it is left out of the line.
                            if (savedCount == 0) {
                                builder.append(decrypt_string.decrypt(new int[]{49273, 36, 89}));
                            } else {
                                builder.append(decrypt_string.decrypt(new int[]{41202, 173})).append(savedCount).append(decrypt_string.decrypt(new int[]{49273, 36, 89}));
                            }
                        }
                    } else if (entry.getType() == 1) {
                        String secondary = getSecondaryValue(entry, context);
                        int cachedInt = readCachedInt(entry, context);
                        builder.append(decrypt_string.decrypt(new int[]{49821, 189, 198})).append(cachedInt).append(decrypt_string.decrypt(new int[]{41202, 173})).append(secondary).append(decrypt_string.decrypt(new int[]{49273, 36, 89}));
                    }
                }

                if (hasTypeZero) {
                    TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{35063, 168, 130, 135, 155, 152, 150, 147}), decrypt_string.decrypt(new int[]{24978, 243, 246, 225, 168}) + builder + describeCode(code) + decrypt_string.decrypt(new int[]{45970, 190}) + message + decrypt_string.decrypt(new int[]{54949, 137, 209, 202, 209, 196, 201, 159}) + entries.size(), context);
                } else {
                    TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{35063, 168, 130, 135, 155, 152, 150, 147}), decrypt_string.decrypt(new int[]{42247, 116, 115, 102, 115, 116, 61}) + builder + describeCode(code) + decrypt_string.decrypt(new int[]{45970, 190}) + message + decrypt_string.decrypt(new int[]{54949, 137, 209, 202, 209, 196, 201, 159}) + entries.size(), context);
                }
            }
        }

    }

    public static boolean isKindZeroOne(CacheEntry entry) {
        return entry == null ? false : entry.getType() == 0 && entry.getSubType() == 1;
    }

    /**
     * Adds one note of the form item value, nested value and note text joined by a separator to
     * the notes trail, only for type 0 entries with tracing on. A null nested value is
     * concatenated as the text "null".
     */
    private static void recordFlowNote(CacheEntry entry, String note, EventCipher config, LoaderContext context) {
        String itemValue = getItemValue(entry, context);
        if (!isRestricted(itemValue)) {
            String nestedValue = extractNestedValue(entry, context);
            if (entry.getType() == 0 && config.isTraceEnabled()) {
                recordNote(itemValue + decrypt_string.decrypt(new int[]{33829, 122}) + nestedValue + decrypt_string.decrypt(new int[]{33829, 122}) + note);
            }

        }
    }

    /**
     * Labels a batch by its first entry alone, for the four type/subType pairs (0,1), (0,2), (1,2)
     * and (1,3). It returns null for an empty list, a null first entry, or any other pair.
     */
    public static String describeKind(List<CacheEntry> entries) {
        if (entries != null && entries.size() != 0) {
            CacheEntry first = entries.get(0);
            if (first == null) {
                return null;
            } else {
                byte type = first.getType();
                byte subType = first.getSubType();
                if (type == 0 && subType == 1) {
                    return decrypt_string.decrypt(new int[]{45146, 54, 53, 61, 50, 51, 61, 50, 42, 40, 51, 53, 40, 51, 46, 35});
                } else if (type == 0 && subType == 2) {
                    return decrypt_string.decrypt(new int[]{1395, 18, 23, 22, 5, 22, 29, 7});
                } else if (type == 1 && subType == 2) {
                    return decrypt_string.decrypt(new int[]{21779, 127, 124, 116, 96, 103, 114, 103, 96});
                } else {
                    return type == 1 && subType == 3 ? decrypt_string.decrypt(new int[]{3418, 54, 53, 61, 41, 46, 59, 46, 41, 56, 59, 46, 57, 50}) : null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Reads a long from the entry's extra JSON. It returns 0 when the entry or JSON is null or the
     * key is missing. A parse failure, such as missing extra text, is logged as an error and also
     * returns 0.
     */
    public static long getSavedTime(LoaderContext context, CacheEntry entry) {
        if (entry != null && entry.getJson() != null) {
            try {
                JSONObject json = entry.getJson();
                String extra = json.optString(decrypt_string.decrypt(new int[]{2498, 163, 166, 157, 167, 186, 182, 176, 163, 157, 166, 163, 182, 163}));
                JSONObject extraJson = new JSONObject(extra);
                return extraJson.optLong(decrypt_string.decrypt(new int[]{32318, 77, 90, 85, 97, 91, 72, 91, 80, 74, 97, 87, 80, 90, 91, 70}));
            } catch (Exception e) {
                TaggedLogger.logError(e.getMessage(), context);
                return 0L;
            }
        } else {
            return 0L;
        }
    }

    /**
     * Increments the counters before building the report, so a failed build still counts the call.
     * Two successful calls out of three store counts 2 and 3. The stored result is always a
     * string: the report JSON, or a fixed text on any exception.
     */
    public static void buildReportJson(boolean success, int code, String target, String message, int attempt, String detail) {
        ++totalCount;
        if (success) {
            ++successCount;
        }

        try {
            JSONObject report = new JSONObject();
            report.put(decrypt_string.decrypt(new int[]{9634, 209, 215, 193}), success);
            report.put(decrypt_string.decrypt(new int[]{21739, 152, 136, 133, 159}), successCount);
            report.put(decrypt_string.decrypt(new int[]{58373, 100, 102, 107, 113}), totalCount);
            report.put(decrypt_string.decrypt(new int[]{37144, 123, 119, 124, 125}), code);
            report.put(decrypt_string.decrypt(new int[]{59576, 202, 221, 201, 209, 220}), message);
            report.put(decrypt_string.decrypt(new int[]{30837, 25, 16, 27, 79}), attempt);
            report.put(decrypt_string.decrypt(new int[]{42050, 48, 43, 54}), detail);
            report.put(decrypt_string.decrypt(new int[]{53245, 144, 142, 154}), target);
            // The label comes from the registry's loader under a fixed name, not from any context
            // passed in. A fixed label is used when that loader has no load info.
            EventCipher config = ResponseRegistry.getOrCreateLoader(decrypt_string.decrypt(new int[]{44412, 31, 15, 22})).getLoadInfo();
            if (config != null) {
                report.put(decrypt_string.decrypt(new int[]{6716, 73, 78, 80}), config.getSettings().getLabel());
            } else {
                report.put(decrypt_string.decrypt(new int[]{6716, 73, 78, 80}), decrypt_string.decrypt(new int[]{45815, 146, 154, 135, 131, 142, 130, 133, 155}));
            }

            lastReport = report.toString();
        } catch (Exception e) {
            lastReport = decrypt_string.decrypt(new int[]{50270, 43, 48, 53, 48, 49, 41, 48, 1, 52, 45, 49, 48});
        }

    }

    /**
     * Returns whatever buildReportJson stored last, or the initial text before its first call.
     */
    public static String getLastReport() {
        return lastReport;
    }

    /**
     * Logs one warning with the secondary value and cached int, then the item value and saved
     * time, each pair only when its value is non-empty. It always appends the code's label. The
     * logging switch comes from the registry's loader for the context's name, not from
     * context.getConfig().
     */
    public static void logResultState(int code, CacheEntry entry, LoaderContext context) {
        if (!isOtherSource(context) && context != null && !isSpecialSource(context)) {
            EventCipher config = ResponseRegistry.getOrCreateLoader(context.getName()).getLoadInfo();
            if (config != null && config.isLogEnabled()) {
                StringBuilder builder = new StringBuilder();
                String secondary = getSecondaryValue(entry, context);
                if (!TextUtils.isEmpty(secondary)) {
                    builder.append(decrypt_string.decrypt(new int[]{39879, 179, 190, 183, 162, 253})).append(secondary).append(decrypt_string.decrypt(new int[]{59036, 195})).append(readCachedInt(entry, context));
                }

                String itemValue = getItemValue(entry, context);
                if (!TextUtils.isEmpty(itemValue)) {
                    builder.append(decrypt_string.decrypt(new int[]{18617, 213, 216, 219, 220, 213, 131})).append(itemValue).append(decrypt_string.decrypt(new int[]{59036, 195})).append(getSavedTime(context, entry));
                }

                builder.append(decrypt_string.decrypt(new int[]{48190, 18, 30, 83, 91, 77, 77, 95, 89, 91, 4})).append(describeCode(code));
                TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{51819, 52, 24, 10, 29, 14}), builder.toString(), context);
            }
        }

    }

    /**
     * Adds elapsed time since startTime to the success or failure stats, only when stats are
     * enabled. Code 200 counts as success and adds the batch size to both the success and sent
     * item counts. Code -1 adds the batch to the unsent count, and any other code adds it to the
     * failed count. Both failure paths add time and one failed request.
     */
    public static void recordSendResult(int code, List<CacheEntry> entries, long startTime, LoaderContext context) {
        if (context != null && context.getConfig().isStatsEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{16412, 105, 108, 112, 115, 125, 120, 95, 115, 111, 104, 38}) + elapsed, context);
            if (code == 200) {
                StatsKeys.ReportContext.getSuccessTime().getAndAdd(elapsed);
                StatsKeys.ReportContext.getSuccessRequestCount().incrementAndGet();
                StatsKeys.ReportContext.getSuccessItemCount().getAndAdd(entries.size());
                StatsKeys.ReportContext.getSentItemCount().getAndAdd(entries.size());
            } else {
                TaggedLogger.logError(decrypt_string.decrypt(new int[]{48307, 158, 158, 158, 158, 158, 158, 158, 242, 215, 231, 219, 193, 214, 210, 215, 147, 208, 220, 215, 214, 147, 218, 192, 147}) + code + decrypt_string.decrypt(new int[]{57671, 103, 34, 53, 53, 40, 53, 103, 103, 106, 106, 106, 106, 106, 106, 106, 106, 106, 106, 106, 106}), context);
                if (code == -1) {
                    StatsKeys.ReportContext.getUnsentItemCount().getAndAdd(entries.size());
                } else {
                    StatsKeys.ReportContext.getFailedItemCount().getAndAdd(entries.size());
                }

                StatsKeys.ReportContext.getFailTime().getAndAdd(elapsed);
                StatsKeys.ReportContext.getFailRequestCount().incrementAndGet();
            }

        }
    }

    /**
     * Only a single-entry batch of type 0, subType 1 can carry a retry count. The extra text is
     * read from the params object when present, otherwise from the top-level JSON. The count is
     * removed once read, so a second call on the same entry returns 0. Parse failures, such as
     * missing extra text, are printed and give 0.
     */
    public static int consumeRetryCount(List<CacheEntry> entries, LoaderContext context) {
        String retryKey = decrypt_string.decrypt(new int[]{41361, 248, 255, 255, 244, 227, 206, 240, 225, 225, 248, 245});
        String paramsKey = decrypt_string.decrypt(new int[]{47640, 104, 121, 106, 121, 117, 107});

        try {
            if (entries != null && entries.size() == 1) {
                CacheEntry entry = entries.get(0);
                if (entry == null || entry.getSubType() != 1) {
                    return 0;
                }

                JSONObject json = entry.getJson();
                if (json != null && entry.getType() == 0) {
                    JSONObject params = json.optJSONObject(paramsKey);
                    String extra;
                    if (params == null) {
                        extra = json.optString(decrypt_string.decrypt(new int[]{7701, 116, 113, 74, 112, 109, 97, 103, 116, 74, 113, 116, 97, 116}));
                    } else {
                        extra = params.optString(decrypt_string.decrypt(new int[]{7701, 116, 113, 74, 112, 109, 97, 103, 116, 74, 113, 116, 97, 116}));
                    }

                    JSONObject extraJson = new JSONObject(extra);
                    // A missing or zero count returns early without rewriting the entry.
                    int retryCount = extraJson.optInt(retryKey, 0);
                    if (retryCount == 0) {
                        return 0;
                    }

                    extraJson.remove(retryKey);
                    // The extra string is written back to where it was read from, so the removal
                    // of the retry key persists.
                    if (params == null) {
                        json.put(decrypt_string.decrypt(new int[]{7701, 116, 113, 74, 112, 109, 97, 103, 116, 74, 113, 116, 97, 116}), extraJson.toString());
                    } else {
                        params.put(decrypt_string.decrypt(new int[]{7701, 116, 113, 74, 112, 109, 97, 103, 116, 74, 113, 116, 97, 116}), extraJson.toString());
                        json.put(paramsKey, params);
                    }

                    TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{20459, 130, 133, 133, 142, 153, 180, 138, 155, 155, 130, 143, 209}) + retryCount, context);
                    return retryCount;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Records one flow note per non-null entry, only when stats and tracing are both enabled. A
     * null config returns quietly, and other exceptions are logged with their message.
     */
    public static void processFlowNotes(List<CacheEntry> entries, String note, LoaderContext context) {
        try {
            EventCipher config = context.getConfig();
            if (config == null) {
                return;
            }

            if (config.isStatsEnabled() && entries != null && config.isTraceEnabled()) {
                Iterator<CacheEntry> iterator = entries.iterator();
                while(iterator.hasNext()) {
                    CacheEntry entry = iterator.next();
                    if (entry != null) {
                        recordFlowNote(entry, note, config, context);
                    }
                }
            }
        } catch (Exception e) {
            TaggedLogger.logError(e.getMessage(), context);
        }

    }

    /**
     * Maps codes 1 through 7 to fixed labels and any other code, including 0 and negatives, to one
     * default label. The loggers above use it for result codes.
     */
    public static String describeCode(int code) {
        switch(code) {
        case 1:
            return decrypt_string.decrypt(new int[]{26711, 49, 59, 34, 36, 63, 119, 56, 57, 52, 50});
        case 2:
            return decrypt_string.decrypt(new int[]{60670, 152, 146, 139, 141, 150, 222, 147, 155, 147, 145, 140, 135, 222, 154, 156});
        case 3:
            return decrypt_string.decrypt(new int[]{7344, 214, 220, 197, 195, 216, 144, 221, 213, 221, 223, 194, 201});
        case 4:
            return decrypt_string.decrypt(new int[]{63916, 194, 201, 219, 140, 201, 218, 201, 194, 216});
        case 5:
            return decrypt_string.decrypt(new int[]{27277, 254, 232, 255, 251, 232, 255, 173, 239, 248, 254, 244});
        case 6:
            return decrypt_string.decrypt(new int[]{27167, 122, 114, 111, 107, 102, 63, 114, 122, 108, 108, 126, 120, 122});
        case 7:
            return decrypt_string.decrypt(new int[]{46392, 86, 93, 76, 24, 93, 74, 74, 87, 74});
        default:
            return decrypt_string.decrypt(new int[]{48445, 89, 88, 91, 92, 72, 81, 73});
        }
    }

    /**
     * True only for codes 1 and 2.
     */
    public static boolean isOneOrTwo(int code) {
        return code == 2 || code == 1;
    }

    /**
     * Returns false for every value, including null, so the restriction checks in the tracking
     * methods never skip an entry.
     */
    public static boolean isRestricted(String value) {
        return false;
    }
}

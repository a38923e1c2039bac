/*
 * Keeps per-event counters and capped sets of timestamped entries in a key-value store named by
 * getCacheName, and reads those counters back. recordEvent handles two pairs of event names: for
 * each pair it loads one string set, trims it once it holds 100 or more entries, raises the
 * counter of the given event, adds eventValue and writes the set back. Each entry is a millisecond
 * timestamp followed by one trailing character, which decides which counter of the pair is lowered
 * when the entry is dropped. Any other event name changes nothing. getFrequency reports a counter,
 * giving a fixed string instead of zero for four names.
 */
package com.bytedance.sdk.openadsdk.core.ag.frequency;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.ln.prefs.PrefsStorage;
import com.bytedance.sdk.openadsdk.core.CoreContext;
import com.bytedance.sdk.openadsdk.core.info.InfoProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 事件频次限制器
 */
public class EventFrequencyLimiter implements InfoProvider {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile EventFrequencyLimiter instance;

    public static EventFrequencyLimiter getInstance() {
        // The unlocked check skips synchronization once the instance exists, and the check inside
        // the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (EventFrequencyLimiter.class) {
                if (instance == null) {
                    instance = new EventFrequencyLimiter();
                }
            }
        }
        return instance;
    }

    /**
     * Sorts entries in ascending order of their numeric timestamp and keeps that order in a
     * LinkedHashSet. Every entry must be digits plus exactly one trailing character, or the
     * comparator throws NumberFormatException; with entries "1700a" and "900b" the result is 900b,
     * 1700a.
     */
    private static LinkedHashSet<String> sortByTime(Set<String> entries) {
        List<String> sorted = new ArrayList<>(entries);
        Collections.sort(sorted, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Strips the last character before parsing, so the suffix has no effect on the
                // order.
                return Long.compare(Long.parseLong(a.substring(0, a.length() - 1)),
                        Long.parseLong(b.substring(0, b.length() - 1)));
            }
        });
        return new LinkedHashSet<>(sorted);
    }

    @Override
    public String getFrequency(String eventName) {
        // Looks up the store by name on each call; nothing is cached in a field.
        KeyValueStore prefsStorage = PrefsStorage.getStore(getCacheName(), CoreContext.getContext());
        // A missing key reads as 0, so an event never recorded falls into the zero case below.
        int i = prefsStorage.getInt(eventName, 0);
        // 对以下几个事件，计数为0时返回固定值
        if (i == 0) {
            // Only these four names get the substitute; any other name with a zero count returns
            // "0" from the last line.
            if (eventName.equals(com.common.decrypt_string.decrypt(new int[]{12662, 30, 67, 41, 4, 19, 24, 18, 19, 4, 41, 5, 3, 21, 21, 19, 5, 5}))
                    || eventName.equals(com.common.decrypt_string.decrypt(new int[]{63271, 79, 18, 120, 85, 66, 73, 67, 66, 85, 120, 65, 70, 78, 75}))
                    || eventName.equals(com.common.decrypt_string.decrypt(new int[]{17300, 250, 245, 224, 253, 226, 241, 203, 230, 241, 250, 240, 241, 230, 203, 231, 225, 247, 247, 241, 231, 231}))
                    || eventName.equals(com.common.decrypt_string.decrypt(new int[]{3945, 7, 8, 29, 0, 31, 12, 54, 27, 12, 7, 13, 12, 27, 54, 15, 8, 0, 5}))) {
                return com.common.decrypt_string.decrypt(new int[]{20128, 144});
            }
        }
        // Non-zero counts, and zero counts for other names, come back as decimal text.
        return String.valueOf(i);
    }

    @Override
    public String getCacheName() {
        return com.common.decrypt_string.decrypt(new int[]{36113, 100, 118, 116, 127, 78, 99, 116, 127, 117, 116, 99});
    }

    @Override
    public void recordEvent(String eventName, String eventValue) {
        // The same store name as getFrequency, so counters written here are the ones getFrequency
        // reads.
        KeyValueStore prefsStorage = PrefsStorage.getStore(getCacheName(), CoreContext.getContext());
        // Locks the store object so concurrent calls holding that same object cannot interleave
        // the read, trim, increment and write below.
        synchronized (prefsStorage) {
            if (eventName.equals(com.common.decrypt_string.decrypt(new int[]{34937, 17, 76, 38, 11, 28, 23, 29, 28, 11, 38, 10, 12, 26, 26, 28, 10, 10}))
                    || eventName.equals(com.common.decrypt_string.decrypt(new int[]{60943, 103, 58, 80, 125, 106, 97, 107, 106, 125, 80, 105, 110, 102, 99}))) {
                // Stored set shared by the first pair of event names; an empty set is used when
                // none exists yet.
                Set<String> timeList = prefsStorage.getStringSet(com.common.decrypt_string.decrypt(new int[]{12153, 18, 28, 0, 38, 17, 76, 38, 11, 28, 23, 29, 28, 11, 38, 11, 28, 10, 12, 21, 13, 38, 21, 16, 10, 13}), new HashSet<>());
                // Copied into a LinkedHashSet so it can be reordered and edited without touching
                // the set the store returned.
                LinkedHashSet<String> uploadList = new LinkedHashSet<>(timeList);
                // Trimming runs only at 100 or more entries; smaller sets are just added to.
                if (uploadList.size() >= 100) {
                    uploadList = sortByTime(uploadList);
                    Iterator<String> iterator = uploadList.iterator();
                    while (iterator.hasNext()) {
                        //是否已经满了100个了，如果大于七天，那么裁剪一个
                        String time = iterator.next();
                        String timeStr = time.substring(0, time.length() - 1);
                        long oldTime = Long.parseLong(timeStr);
                        double hour = (System.currentTimeMillis() - oldTime) / 3600000.0;
                        // Walks from the oldest entry, dropping it while the set still holds 100
                        // or more entries or the entry is older than 168 hours. Example: 100
                        // entries whose oldest is 3 days old drops that one (size 99), then stops
                        // at the next one because it is neither old enough nor over the cap.
                        if (hour > 7 * 24D || uploadList.size() >= 100) {
                            iterator.remove();
                            // The suffix of the dropped entry picks which counter is lowered,
                            // keeping each counter in step with how many entries of its kind
                            // remain.
                            if (time.endsWith(com.common.decrypt_string.decrypt(new int[]{8932, 212}))) {
                                int count = prefsStorage.getInt(com.common.decrypt_string.decrypt(new int[]{22162, 250, 167, 205, 224, 247, 252, 246, 247, 224, 205, 225, 231, 241, 241, 247, 225, 225}), 0);
                                prefsStorage.putInt(com.common.decrypt_string.decrypt(new int[]{18475, 67, 30, 116, 89, 78, 69, 79, 78, 89, 116, 88, 94, 72, 72, 78, 88, 88}), count - 1);
                            } else if (time.endsWith(com.common.decrypt_string.decrypt(new int[]{24261, 244}))) {
                                int count = prefsStorage.getInt(com.common.decrypt_string.decrypt(new int[]{18023, 15, 82, 56, 21, 2, 9, 3, 2, 21, 56, 1, 6, 14, 11}), 0);
                                prefsStorage.putInt(com.common.decrypt_string.decrypt(new int[]{52234, 98, 63, 85, 120, 111, 100, 110, 111, 120, 85, 108, 107, 99, 102}), count - 1);
                            }
                        } else {
                            //如果没满，后面的一定没有7天以前的数据，直接退出
                            break;
                        }
                    }
                }
                // The counter raised here matches the event name passed in, not the suffix of
                // eventValue.
                if (eventName.equals(com.common.decrypt_string.decrypt(new int[]{4493, 229, 184, 210, 255, 232, 227, 233, 232, 255, 210, 254, 248, 238, 238, 232, 254, 254}))) {
                    int count = prefsStorage.getInt(com.common.decrypt_string.decrypt(new int[]{32921, 241, 172, 198, 235, 252, 247, 253, 252, 235, 198, 234, 236, 250, 250, 252, 234, 234}), 0);
                    prefsStorage.putInt(com.common.decrypt_string.decrypt(new int[]{2154, 2, 95, 53, 24, 15, 4, 14, 15, 24, 53, 25, 31, 9, 9, 15, 25, 25}), count + 1);
                } else {
                    int count = prefsStorage.getInt(com.common.decrypt_string.decrypt(new int[]{25504, 200, 149, 255, 210, 197, 206, 196, 197, 210, 255, 198, 193, 201, 204}), 0);
                    prefsStorage.putInt(com.common.decrypt_string.decrypt(new int[]{20988, 148, 201, 163, 142, 153, 146, 152, 153, 142, 163, 154, 157, 149, 144}), count + 1);
                }
                // If eventValue is already in the set it is not added again, yet the counter above
                // has still been raised.
                uploadList.add(eventValue);
                List<String> otherUploadList = new ArrayList<>(uploadList);
                // Writes a fresh HashSet, so the time order built above is not kept in storage;
                // sortByTime restores it on the next trim.
                prefsStorage.putStringSet(com.common.decrypt_string.decrypt(new int[]{23782, 141, 131, 159, 185, 142, 211, 185, 148, 131, 136, 130, 131, 148, 185, 148, 131, 149, 147, 138, 146, 185, 138, 143, 149, 146}), new HashSet<>(otherUploadList));
            } else if (eventName.equals(com.common.decrypt_string.decrypt(new int[]{54481, 191, 176, 165, 184, 167, 180, 142, 163, 180, 191, 181, 180, 163, 142, 162, 164, 178, 178, 180, 162, 162}))
                    || eventName.equals(com.common.decrypt_string.decrypt(new int[]{54912, 238, 225, 244, 233, 246, 229, 223, 242, 229, 238, 228, 229, 242, 223, 230, 225, 233, 236}))) {
                // Second pair of event names, handled exactly like the first pair but with its own
                // stored set and counters.
                Set<String> timeList = prefsStorage.getStringSet(com.common.decrypt_string.decrypt(new int[]{49776, 30, 17, 4, 25, 6, 21, 47, 27, 21, 9, 47, 2, 21, 30, 20, 21, 2, 47, 2, 21, 3, 5, 28, 4, 47, 28, 25, 3, 4}), new HashSet<>());
                LinkedHashSet<String> uploadList = new LinkedHashSet<>(timeList);
                // Same threshold of 100 entries as the first pair.
                if (uploadList.size() >= 100) {
                    uploadList = sortByTime(uploadList);
                    Iterator<String> iterator = uploadList.iterator();
                    while (iterator.hasNext()) {
                        //是否已经满了100个了，如果大于七天，那么裁剪一个
                        String time = iterator.next();
                        String timeStr = time.substring(0, time.length() - 1);
                        long oldTime = Long.parseLong(timeStr);
                        double hour = (System.currentTimeMillis() - oldTime) / 3600000.0;
                        // Same rule as the first pair: drop the oldest entries while at or over
                        // the cap or older than 168 hours.
                        if (hour > 7 * 24D || uploadList.size() >= 100) {
                            iterator.remove();
                            // The suffix chooses which of this pair's two counters is lowered.
                            if (time.endsWith(com.common.decrypt_string.decrypt(new int[]{41591, 71}))) {
                                int count = prefsStorage.getInt(com.common.decrypt_string.decrypt(new int[]{46511, 193, 206, 219, 198, 217, 202, 240, 221, 202, 193, 203, 202, 221, 240, 220, 218, 204, 204, 202, 220, 220}), 0);
                                prefsStorage.putInt(com.common.decrypt_string.decrypt(new int[]{63319, 57, 54, 35, 62, 33, 50, 8, 37, 50, 57, 51, 50, 37, 8, 36, 34, 52, 52, 50, 36, 36}), count - 1);
                            } else if (time.endsWith(com.common.decrypt_string.decrypt(new int[]{55274, 219}))) {
                                int count = prefsStorage.getInt(com.common.decrypt_string.decrypt(new int[]{37937, 95, 80, 69, 88, 71, 84, 110, 67, 84, 95, 85, 84, 67, 110, 87, 80, 88, 93}), 0);
                                prefsStorage.putInt(com.common.decrypt_string.decrypt(new int[]{29427, 157, 146, 135, 154, 133, 150, 172, 129, 150, 157, 151, 150, 129, 172, 149, 146, 154, 159}), count - 1);
                            }
                        } else {
                            //如果没满，后面的一定没有7天以前的数据，直接退出
                            break;
                        }
                    }
                }
                // Raises the counter of the event actually passed in.
                if (eventName.equals(com.common.decrypt_string.decrypt(new int[]{60929, 111, 96, 117, 104, 119, 100, 94, 115, 100, 111, 101, 100, 115, 94, 114, 116, 98, 98, 100, 114, 114}))) {
                    int count = prefsStorage.getInt(com.common.decrypt_string.decrypt(new int[]{20877, 227, 236, 249, 228, 251, 232, 210, 255, 232, 227, 233, 232, 255, 210, 254, 248, 238, 238, 232, 254, 254}), 0);
                    prefsStorage.putInt(com.common.decrypt_string.decrypt(new int[]{50844, 242, 253, 232, 245, 234, 249, 195, 238, 249, 242, 248, 249, 238, 195, 239, 233, 255, 255, 249, 239, 239}), count + 1);
                } else {
                    int count = prefsStorage.getInt(com.common.decrypt_string.decrypt(new int[]{37645, 99, 108, 121, 100, 123, 104, 82, 127, 104, 99, 105, 104, 127, 82, 107, 108, 100, 97}), 0);
                    prefsStorage.putInt(com.common.decrypt_string.decrypt(new int[]{26321, 191, 176, 165, 184, 167, 180, 142, 163, 180, 191, 181, 180, 163, 142, 183, 176, 184, 189}), count + 1);
                }
                // Adds the new entry after trimming, so a set trimmed to 99 grows back to 100.
                uploadList.add(eventValue);
                List<String> otherUploadList = new ArrayList<>(uploadList);
                // Saves the updated set for this pair under its own key.
                prefsStorage.putStringSet(com.common.decrypt_string.decrypt(new int[]{63700, 186, 181, 160, 189, 162, 177, 139, 191, 177, 173, 139, 166, 177, 186, 176, 177, 166, 139, 166, 177, 167, 161, 184, 160, 139, 184, 189, 167, 160}), new HashSet<>(otherUploadList));
            }
        }

    }
}

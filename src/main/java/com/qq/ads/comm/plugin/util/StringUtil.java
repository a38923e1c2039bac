/*
 * Time helpers for scheduling by minute of the day. parseTimeSlots turns a text list of time
 * ranges into Range objects, each bounded by minutes since midnight from parseTimeToMinutes.
 * isInAnyTimeSlot compares the current minute, taken in a fixed time zone ID, against those
 * ranges. getCurrentMinuteOfDay uses the device's default zone instead, so the two can disagree.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class StringUtil {
    /**
     * Minute of the day in the device time zone, so 14:30 gives 870.
     */
    public static int getCurrentMinuteOfDay() {
        Calendar calendar = Calendar.getInstance();
        return (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);
    }

    /**
     * Clears the time of day and moves the day by the offset. So 0
     * gives today's midnight, -1 yesterday's and 1 tomorrow's. Locale.CHINA sets only the locale;
     * the time zone stays the device default.
     */
    public static long getDayStartMillis(int dayOffset) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns an empty list for null or empty text. Entries that do not split into exactly two
     * bounds are skipped silently.
     */
    public static List<Range> parseTimeSlots(String text) {
        ArrayList<Range> slots = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return slots;
        }
        String[] entries = text.split(decrypt_string.decrypt(new int[]{38924, 32}));
        if (entries != null && entries.length > 0) {
            for (String entry : entries) {
                String[] bounds = entry.split(decrypt_string.decrypt(new int[]{53684, 153}));
                if (bounds.length == 2) {
                    try {
                        // A malformed bound becomes -1 rather than an exception, so a range with
                        // -1 can still be added; the catch covers exceptions raised while building
                        // or adding the range.
                        Range slot = Range.of(Integer.valueOf(parseTimeToMinutes(bounds[0])), Integer.valueOf(parseTimeToMinutes(bounds[1])));
                        Logger2.logArgs(decrypt_string.decrypt(new int[]{32132, 229, 226, 226, 225, 231, 240, 164, 246, 229, 234, 227, 225, 164}) + slot, new Object[0]);
                        slots.add(slot);
                    } catch (Exception e) {
                        Logger2.logThrowable(decrypt_string.decrypt(new int[]{4952, 40, 57, 42, 43, 61, 120, 42, 57, 54, 63, 61, 120, 61, 42, 42, 55, 42}), e);
                    }
                }
            }
        }
        return slots;
    }

    public static boolean isInAnyTimeSlot(List<Range> slots) {
        // TimeZone.getTimeZone falls back to GMT for an ID it does not know, so this never fails
        // but may silently use GMT.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(decrypt_string.decrypt(new int[]{64768, 71, 77, 84, 43, 56})));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // For example, 9:05 gives 9*60+5 = 545, which is then matched against each range.
        int minuteOfDay = (hour * 60) + minute;
        Logger2.logArgs(decrypt_string.decrypt(new int[]{44245, 182, 160, 167, 167, 176, 187, 161, 245, 161, 188, 184, 176, 239, 245, 189, 186, 160, 167, 245, 232, 245, 240, 177, 249, 245, 184, 188, 187, 160, 161, 176, 245, 232, 245, 240, 177, 249, 245, 161, 188, 184, 176, 151, 172, 152, 188, 187, 160, 161, 176, 245, 232, 245, 240, 177}), Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(minuteOfDay));
        Iterator<Range> it = slots.iterator();
        boolean inSlot;
        // Stops at the first range that contains the minute; an empty list gives false.
        while (true) {
            if (!it.hasNext()) {
                inSlot = false;
                break;
            } else if (it.next().contains(Integer.valueOf(minuteOfDay))) {
                inSlot = true;
                break;
            }
        }
        Logger2.logArgs(decrypt_string.decrypt(new int[]{13705, 224, 250, 192, 231, 221, 224, 228, 236, 219, 232, 231, 238, 236, 169, 172, 235}), Boolean.valueOf(inSlot));
        return inSlot;
    }

    /**
     * Returns -1 for empty input, for anything other than exactly two parts, and for non-numeric
     * parts. For the parts 8 and 30 it returns 8*60+30 = 510. Values are not range-checked, so an
     * hour of 25 gives 1500 or more.
     */
    public static int parseTimeToMinutes(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        String separator = decrypt_string.decrypt(new int[]{1962, 144});
        try {
            String[] parts = time.split(separator);
            if (parts.length == 2) {
                return (Integer.parseInt(parts[0]) * 60) + Integer.parseInt(parts[1]);
            }
            return -1;
        } catch (Exception e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{12222, 214, 209, 203, 204, 140, 211, 215, 208, 203, 202, 219}), e);
            return -1;
        }
    }
}

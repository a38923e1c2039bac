/*
 * Decides whether an ad position is eligible by combining three checks: an integer mode from
 * settings, the ad's pick count against a stored per-position count, and configured time windows.
 * It also bounds values by a ratio and assembles a tracking string. Settings lookups go through
 * ServiceLocator, and getConfigValue follows one level of indirection into ConfigHolder. Several
 * results live in static fields for the life of the process: parsed time ranges per position key,
 * the ratio, the hour-slot strings, the code-name table and a random threshold drawn once in 0 to
 * 99.
 */
package com.qq.e.comm.plugin.util.frequency;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.pref.ConfigHolder;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.Range;
import com.qq.ads.comm.plugin.util.StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class AdCheckUtil {
    private static Integer cachedValue;
    public static Double ratioValue;
    private static volatile String[] timeSlots;
    private static Map<Integer, String> codeNames;

    /**
     * Drawn once when the class loads, so every isWithinTimeLimit call in a process compares
     * against the same number. A probability of 100 or more always passes, and one of 0 or less
     * never does.
     */
    private static int randomThreshold = new Random(System.currentTimeMillis()).nextInt(100);
    /**
     * Keyed by the position-specific key from buildPosKey. Entries are never removed here, so a
     * changed setting is not seen for a position that was already parsed.
     */
    private static final Map<String, List<Range>> listCache = new ConcurrentHashMap<String, List<Range>>();

    // Values of 10000 and above are keys into a second config source.
    public static int getConfigValue(final String configKey) {
        // For example, a stored 7 is returned as is, while a stored 10025 returns the ConfigHolder
        // integer under the key "10025", with 0 as its default. The redirection is followed only
        // once.
        cachedValue = ServiceLocator.getInstance().getSettings().getInt(configKey, 0);
        if (cachedValue < 10000) {
            return cachedValue;
        }

        cachedValue = ConfigHolder.getInstance().getInt(String.valueOf(cachedValue), 0);
        return cachedValue;
    }

    public static String buildPosKey(final AdInfo3 adInfo, final String prefix) {
        return prefix + decrypt_string.decrypt(new int[]{37754, 37}) + adInfo.getAdItem().getKey();
    }

    /**
     * Tries the position-specific key first and falls back to the plain key with defaultValue only
     * when that result is empty; both lookups also pass the ad's position id.
     */
    public static String getPosConfig(
            final AdInfo3 adInfo,
            final String configKey,
            final String defaultValue
    ) {
        final String posSpecificKey = buildPosKey(adInfo, configKey);

        String config = ServiceLocator.getInstance().getSettings().getStringOr(
                posSpecificKey, adInfo.getPosId(), decrypt_string.decrypt(new int[]{8677})
        );

        if (!TextUtils.isEmpty(config)) {
            return config;
        }

        return ServiceLocator.getInstance().getSettings().getStringOr(
                configKey, adInfo.getPosId(), defaultValue
        );
    }

    private static int getRequestLimit(final AdInfo3 adInfo) {
        final String positionId = adInfo.getPosId();
        final AdSettings2 otherInfo = adInfo.getAdSettings();

        return LocalConfigStore.readCount(
                decrypt_string.decrypt(new int[]{48322, 177, 174, 166, 166}),
                positionId,
                0,
                otherInfo
        );
    }

    public static boolean checkFrequency(final AdInfo3 adInfo) {
        final String baseKey = decrypt_string.decrypt(new int[]{17598, 200, 223, 202, 215, 211, 219});
        final String posKey = buildPosKey(adInfo, baseKey);

        List<Range> ranges = listCache.get(posKey);
        if (ranges == null) {
            final String configValue = getPosConfig(adInfo, baseKey, decrypt_string.decrypt(new int[]{15156, 4, 14, 4, 4, 25, 6, 7, 14, 1, 13}));
            ranges = StringUtil.parseTimeSlots(configValue);
            listCache.put(posKey, ranges);
        }

        // An empty range list means no window is configured, so the ad passes.
        if (ranges.size() <= 0) {
            return true;
        }

        return StringUtil.isInAnyTimeSlot(ranges);
    }

    public static boolean isEligibleType45(final AdInfo3 adInfo) {
        final int configValue = getConfigValue(decrypt_string.decrypt(new int[]{48785, 231, 242, 227, 225}));
        // The && chain stops at the first false test, so the count lookup and the cached range
        // parse happen only for a matching mode. A mode of 5 satisfies both this method and
        // isEligibleType356, and a mode of 6 satisfies both isEligibleType356 and isEligibleType6.
        return (configValue == 4 || configValue == 5)
                && adInfo.getPickCount() >= getRequestLimit(adInfo)
                && checkFrequency(adInfo);
    }

    public static boolean isEligibleType356(final AdInfo3 adInfo) {
        final int configValue = getConfigValue(decrypt_string.decrypt(new int[]{15024, 198, 211, 194, 192}));
        return (configValue == 3 || configValue == 5 || configValue == 6)
                && adInfo.getPickCount() >= getRequestLimit(adInfo)
                && checkFrequency(adInfo);
    }

    public static boolean isEligibleType6(final AdInfo3 adInfo) {
        final int configValue = getConfigValue(decrypt_string.decrypt(new int[]{12889, 47, 58, 43, 41}));
        return configValue == 6
                && adInfo.getPickCount() >= getRequestLimit(adInfo)
                && checkFrequency(adInfo);
    }

    // No rule for skipping an ad's extras is given here.
    public static boolean shouldSkip(final AdExtras extras) {
        return false;
    }

    public static boolean isFraction(final double value) {
        return value > 0.0 && value < 1.0;
    }

    public static boolean isZero(final double value) {
        return value == 0.0;
    }

    public static double boundByRatio(final double originalValue, final int listSize) {
        // With no items the value is returned unchanged instead of dividing by zero.
        if (listSize == 0) {
            return originalValue;
        }

        // The percentage is read once, defaulting to 20, and kept in the public ratioValue;
        // setting that field back to null forces a new read.
        if (ratioValue == null) {
            final int percentage = ServiceLocator.getInstance().getSettings().getInt(
                    decrypt_string.decrypt(new int[]{16321, 178, 181, 165, 165}),
                    20
            );

            ratioValue = percentage * 1.0;
        }

        // For example, a ratio of 20 with 4 items gives a bound of 5.0, so 7.5 becomes 5.0 while
        // 3.0 stays 3.0.
        final double bound = ratioValue / listSize;
        return Math.min(originalValue, bound);
    }

    // Each slot holds an hour range followed by either a fixed weight or a weight range that is
    // interpolated over the minutes elapsed in the hour range; the first slot covering the
    // current hour decides.
    public static boolean isWithinTimeLimit() {
        final String rangeSeparator = decrypt_string.decrypt(new int[]{12856, 21});

        if (timeSlots == null) {
            loadTimeSlots();
        }

        if (timeSlots == null || timeSlots.length <= 0) {
            return false;
        }

        try {
            final String[] slots = timeSlots;
            final Date currentTime = new Date();
            final int currentHour = currentTime.getHours();
            final int currentMinute = currentTime.getMinutes();

            for (String slot : slots) {
                final int rangeSepIdx = slot.indexOf(rangeSeparator);
                final int valueSepIdx = slot.indexOf(decrypt_string.decrypt(new int[]{63923, 137}));

                // A separator that is missing (-1) or at index 0 skips the slot, since a start
                // hour must come before it.
                if (rangeSepIdx <= 0 || valueSepIdx <= 0) {
                    continue;
                }

                final int startHour = Integer.parseInt(slot.substring(0, rangeSepIdx));
                final int endHour = Integer.parseInt(slot.substring(rangeSepIdx + 1, valueSepIdx));

                // Both hour bounds are inclusive, and the hour comes from the device's local time
                // zone.
                if (currentHour < startHour || currentHour > endHour) {
                    continue;
                }

                final String percentStr = slot.substring(valueSepIdx + 1);
                final int weightSeparator = percentStr.indexOf(rangeSeparator);
                int probability;

                if (weightSeparator > 0) {
                    final int startWeight = Integer.parseInt(percentStr.substring(0, weightSeparator));
                    final int endWeight = Integer.parseInt(percentStr.substring(weightSeparator + 1));

                    // For example, a slot from 8 to 11 with weights 10 to 50, checked at 9:30,
                    // gives totalMinutes 240 and elapsedMinutes 90. The probability is then 40 *
                    // 90 / 240 + 10 = 25, using integer division.
                    final int totalMinutes = (endHour - startHour + 1) * 60;
                    final int elapsedMinutes = (currentHour - startHour) * 60 + currentMinute;

                    final int weightRange = endWeight - startWeight;
                    probability = ((weightRange * elapsedMinutes) / totalMinutes) + startWeight;
                } else {
                    probability = Integer.parseInt(percentStr);
                }

                // Only the first slot covering the current hour is evaluated. A parse or substring
                // failure in any slot reached before it ends the whole check with false rather
                // than moving on.
                return probability > randomThreshold;
            }
        } catch (Exception e) {
            Logger2.log(e.getMessage());
        }

        return false;
    }

    private static void loadTimeSlots() {
        // Double-checked locking on the volatile field means only one thread assigns timeSlots.
        synchronized (AdCheckUtil.class) {
            if (timeSlots == null) {
                final ConfigReader settings = ServiceLocator.getInstance().getSettings();
                final String rawValue = settings.getString(decrypt_string.decrypt(new int[]{53252, 101, 96, 96, 118, 113, 116, 96}));

                if (TextUtils.isEmpty(rawValue)) {
                    // An empty array marks the setting as loaded but absent, so later calls return
                    // false without reading settings again. If split throws, the field stays null
                    // and the next call retries.
                    timeSlots = new String[0];
                    return;
                }

                try {
                    timeSlots = rawValue.split(decrypt_string.decrypt(new int[]{9902, 130}));
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static String getCodeName(final String configKey) {
        // The table is filled on first use, and any mode not in it, such as 0 or 7, yields null.
        if (codeNames == null) {
            codeNames = new HashMap<>();
            codeNames.put(1, decrypt_string.decrypt(new int[]{39177, 75, 72, 90, 76}));
            codeNames.put(2, decrypt_string.decrypt(new int[]{22407, 198, 198}));
            codeNames.put(3, decrypt_string.decrypt(new int[]{38381, 172, 175}));
            codeNames.put(4, decrypt_string.decrypt(new int[]{46672, 17, 19}));
            codeNames.put(5, decrypt_string.decrypt(new int[]{45127, 6, 3}));
            codeNames.put(6, decrypt_string.decrypt(new int[]{12037, 68, 64}));
            codeNames.put(100, decrypt_string.decrypt(new int[]{57718, 55, 46}));
            codeNames.put(101, decrypt_string.decrypt(new int[]{43000, 185, 161}));
            codeNames.put(102, decrypt_string.decrypt(new int[]{35481, 216, 195}));
        }

        // The code goes through getConfigValue, so the redirection for values of 10000 and above
        // applies here too.
        final int code = getConfigValue(configKey);
        return codeNames.get(code);
    }

    public static String buildTrackingUrl(final String baseUrl, final AdItem2 adItem) {
        final String separator = decrypt_string.decrypt(new int[]{58337, 190});
        // The result starts with the separator and the ad item's code. It then adds the separator
        // and baseUrl when baseUrl is non-empty, and finally a fixed marker followed by the code
        // name when one resolves.
        final StringBuilder urlBuilder = new StringBuilder(separator);

        urlBuilder.append(adItem.getCode());

        if (!TextUtils.isEmpty(baseUrl)) {
            urlBuilder.append(separator).append(baseUrl);
        }

        final String codeName = getCodeName(decrypt_string.decrypt(new int[]{32711, 177, 164, 181, 169}));
        if (!TextUtils.isEmpty(codeName)) {
            urlBuilder.append(decrypt_string.decrypt(new int[]{11459, 156, 134, 155, 147, 156})).append(codeName);
        }

        return urlBuilder.toString();
    }
}

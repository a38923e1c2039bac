/*
 * Builds request tags and reads flag characters from such strings. buildRequestTag prepends two
 * flag characters, chosen by one random draw compared against two ratios, to a formatted text
 * holding the two arguments and the current time. isFlagAt1 and isFlagAt2 test characters at
 * indexes 1 and 2. fillPlaceholder swaps a fixed placeholder for a device identifier from
 * AdCacheStore.getImei.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.device.identity.AdCacheStore;

import java.util.Random;

public class TextHelper {
    /**
     * Seeded with the current time once at class load and shared by all calls.
     */
    private static final Random random = new Random(System.currentTimeMillis());
    /**
     * Both ratios are read from settings once, when the class loads, with defaults 1 and 100;
     * later setting changes are not seen.
     */
    private static int primaryRatio = readConfigValue(decrypt_string.decrypt(new int[]{51767, 82, 79, 71, 86, 83, 104, 69, 82, 71, 88, 69, 67, 104, 68, 86, 90, 71, 91, 94, 89, 80, 104, 69, 86, 67, 82}), 1);
    private static int secondaryRatio = readConfigValue(decrypt_string.decrypt(new int[]{36755, 240, 255, 248, 242, 247, 204, 225, 246, 227, 252, 225, 231, 204, 224, 242, 254, 227, 255, 250, 253, 244, 204, 225, 242, 231, 246}), 100);

    private static int readConfigValue(String str, int i) {
        return ServiceLocator.getInstance().getSettings().getInt(str, i);
    }

    public static String buildRequestTag(String str, String str2) {
        String format = String.format(decrypt_string.decrypt(new int[]{63951, 234, 188, 143, 234, 188, 236, 234, 171, 236, 234, 188}), str2, str, Long.valueOf(System.currentTimeMillis()), decrypt_string.decrypt(new int[]{39803, 31, 30, 13, 18, 31}));
        // The draw is an integer from 0 to 99. With the defaults 1 and 100, the first flag takes
        // its first value only when the draw is 0, about 1 time in 100, and the second flag takes
        // its first value for every draw. A draw of 42 gives the second value for the first flag
        // and the first value for the second.
        int nextDouble = (int) (random.nextDouble() * 100.0d);
        return decrypt_string.decrypt(new int[]{4158, 14}) + (nextDouble < primaryRatio ? decrypt_string.decrypt(new int[]{15, 62}) : decrypt_string.decrypt(new int[]{4158, 14})) + (nextDouble < secondaryRatio ? decrypt_string.decrypt(new int[]{15, 62}) : decrypt_string.decrypt(new int[]{4158, 14})) + format;
    }

    public static boolean isFlagAt2(String str) {
        // Needs a length above 3 even though only index 2 is read, so a three-character string
        // returns false.
        return str != null && str.length() > 3 && str.charAt(2) == '1';
    }

    public static boolean isFlagAt1(String str) {
        // Same length rule as isFlagAt2, applied to index 1.
        return str != null && str.length() > 3 && str.charAt(1) == '1';
    }

    public static String fillPlaceholder(String str) {
        String replace;
        String decrypt = decrypt_string.decrypt(new int[]{34839, 115, 114, 97, 126, 115});
        if (!TextUtils.isEmpty(str) && str.contains(decrypt)) {
            String value = AdCacheStore.getImei(ServiceLocator.getInstance().getContext());
            // A null identifier is replaced by a fixed fallback string, so the placeholder is
            // always removed once it is present.
            if (value == null) {
                value = decrypt_string.decrypt(new int[]{36984});
            }
            replace = str.replace(decrypt, value);
        } else {
            replace = str;
        }
        return replace;
    }
}

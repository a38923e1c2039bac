/*
 * Makes random sampling decisions: shouldSample draws from one time-seeded Random shared by every
 * call, and isSampleEnabled feeds it a rate read from settings, expressed out of 10000.
 */
package com.qq.ads.comm.plugin.util;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

import java.util.Random;

public class RandomUtil {

    private static final Random random = new Random(System.currentTimeMillis());

    public static void init() {
    }

    /**
     * Returns true with probability chance/total; non-positive arguments give false, and chance at
     * or above total gives true without drawing. With chance 10 and total 10000, nextInt yields
     * 0..9999 and only 0..9 pass, a 0.1% rate.
     */
    public static boolean shouldSample(final int chance, final int total) {
        if(chance > 0 && total > 0) {
            if(chance >= total) {
                return true;
            } else {
                int rint = random.nextInt(total);
                return rint < chance;
            }
        } else {
            return false;
        }
    }

    public static boolean isSampleEnabled() {
        ConfigReader settings = ServiceLocator.getInstance().getSettings();
        // Missing settings disable sampling rather than using the fallback rate.
        if(settings != null) {
            String key = decrypt_string.decrypt(new int[]{25401, 74, 92, 90, 76, 75, 80, 77, 64, 111, 76, 85, 87, 92,
                    75, 88, 91, 80, 85, 80, 77, 64, 107, 92, 73, 86, 75, 77});
            int chance = settings.getInt(key, 10);
            return shouldSample(chance, 10000);
        } else {
            return false;
        }
    }

}

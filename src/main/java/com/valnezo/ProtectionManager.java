/*
 * Maps an ad unit to a fixed integer code for each kind of ad event: request, availability,
 * impression, failure, click, close, completion and start. Each of the eight methods checks the
 * unit by reference comparison. For a unit it does not cover, it logs a warning naming the unit
 * and returns 510. Rewarded video and interstitial are covered by all eight; banner and native ads
 * only by the availability, impression, click and close methods.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.IronSource.AD_UNIT;
import com.valnezo.mediationsdk.logger.IronLog;

public class ProtectionManager {
    /**
     * For example, REWARDED_VIDEO gives 1042 and INTERSTITIAL gives 1043, while BANNER gives 510
     * after a warning.
     */
    public static int getRequestCode(AD_UNIT ad_unit) {
        if (ad_unit == AD_UNIT.REWARDED_VIDEO) {
            return 1042;
        }
        if (ad_unit == AD_UNIT.INTERSTITIAL) {
            return 1043;
        }
        // A null unit matches no branch and also reaches this point, so the warning ends with
        // "null" and 510 is returned.
        StringBuilder append = new StringBuilder().append(decrypt_string.decrypt(new int[]{37406, 127, 122, 62, 107, 112, 119, 106, 62, 112, 113, 106, 62, 109, 107, 110, 110, 113, 108, 106, 123, 122, 62, 51, 62})).append(ad_unit);
        IronLog.INTERNAL.warning(append.toString());
        return 510;
    }

    /**
     * Covers all four units checked here, counting down from 1021 for rewarded video to 1018 for
     * native ads.
     */
    public static int getAvailabilityCode(AD_UNIT ad_unit) {
        if (ad_unit == AD_UNIT.REWARDED_VIDEO) {
            return 1021;
        }
        if (ad_unit == AD_UNIT.INTERSTITIAL) {
            return 1020;
        }
        if (ad_unit == AD_UNIT.BANNER) {
            return 1019;
        }
        if (ad_unit == AD_UNIT.NATIVE_AD) {
            return 1018;
        }
        StringBuilder append = new StringBuilder().append(decrypt_string.decrypt(new int[]{34140, 61, 56, 124, 41, 50, 53, 40, 124, 50, 51, 40, 124, 47, 41, 44, 44, 51, 46, 40, 57, 56, 124, 113, 124})).append(ad_unit);
        IronLog.INTERNAL.warning(append.toString());
        return 510;
    }

    /**
     * Banner and native ads get 612 and 712, well apart from the 1040 and 1041 given to rewarded
     * video and interstitial.
     */
    public static int getImpressionCode(AD_UNIT ad_unit) {
        if (ad_unit == AD_UNIT.REWARDED_VIDEO) {
            return 1040;
        }
        if (ad_unit == AD_UNIT.INTERSTITIAL) {
            return 1041;
        }
        if (ad_unit == AD_UNIT.BANNER) {
            return 612;
        }
        if (ad_unit == AD_UNIT.NATIVE_AD) {
            return 712;
        }
        StringBuilder append = new StringBuilder().append(decrypt_string.decrypt(new int[]{62765, 76, 73, 13, 88, 67, 68, 89, 13, 67, 66, 89, 13, 94, 88, 93, 93, 66, 95, 89, 72, 73, 13, 0, 13})).append(ad_unit);
        IronLog.INTERNAL.warning(append.toString());
        return 510;
    }

    /**
     * Only rewarded video and interstitial are mapped; banner and native ads fall back to 510.
     */
    public static int getFailureCode(AD_UNIT ad_unit) {
        if (ad_unit == AD_UNIT.REWARDED_VIDEO) {
            return 1027;
        }
        if (ad_unit == AD_UNIT.INTERSTITIAL) {
            return 1037;
        }
        StringBuilder append = new StringBuilder().append(decrypt_string.decrypt(new int[]{18426, 155, 158, 218, 143, 148, 147, 142, 218, 148, 149, 142, 218, 137, 143, 138, 138, 149, 136, 142, 159, 158, 218, 215, 218})).append(ad_unit);
        IronLog.INTERNAL.warning(append.toString());
        return 510;
    }

    /**
     * Click codes are 1024, 1035, 1044 and 1045 for rewarded video, interstitial, banner and
     * native ads respectively.
     */
    public static int getClickCode(AD_UNIT ad_unit) {
        if (ad_unit == AD_UNIT.REWARDED_VIDEO) {
            return 1024;
        }
        if (ad_unit == AD_UNIT.INTERSTITIAL) {
            return 1035;
        }
        if (ad_unit == AD_UNIT.BANNER) {
            return 1044;
        }
        if (ad_unit == AD_UNIT.NATIVE_AD) {
            return 1045;
        }
        StringBuilder append = new StringBuilder().append(decrypt_string.decrypt(new int[]{29426, 147, 150, 210, 135, 156, 155, 134, 210, 156, 157, 134, 210, 129, 135, 130, 130, 157, 128, 134, 151, 150, 210, 223, 210})).append(ad_unit);
        IronLog.INTERNAL.warning(append.toString());
        return 510;
    }

    /**
     * Rewarded video and interstitial share 524 here, so a caller cannot tell them apart by this
     * code alone.
     */
    public static int getCloseCode(AD_UNIT ad_unit) {
        if (ad_unit == AD_UNIT.INTERSTITIAL || ad_unit == AD_UNIT.REWARDED_VIDEO) {
            return 524;
        }
        if (ad_unit == AD_UNIT.BANNER) {
            return 604;
        }
        if (ad_unit == AD_UNIT.NATIVE_AD) {
            return 704;
        }
        StringBuilder append = new StringBuilder().append(decrypt_string.decrypt(new int[]{31286, 87, 82, 22, 67, 88, 95, 66, 22, 88, 89, 66, 22, 69, 67, 70, 70, 89, 68, 66, 83, 82, 22, 27, 22})).append(ad_unit);
        IronLog.INTERNAL.warning(append.toString());
        return 510;
    }

    /**
     * Only rewarded video and interstitial are mapped, to 1022 and 1036.
     */
    public static int getCompletionCode(AD_UNIT ad_unit) {
        if (ad_unit == AD_UNIT.REWARDED_VIDEO) {
            return 1022;
        }
        if (ad_unit == AD_UNIT.INTERSTITIAL) {
            return 1036;
        }
        StringBuilder append = new StringBuilder().append(decrypt_string.decrypt(new int[]{57545, 168, 173, 233, 188, 167, 160, 189, 233, 167, 166, 189, 233, 186, 188, 185, 185, 166, 187, 189, 172, 173, 233, 228, 233})).append(ad_unit);
        IronLog.INTERNAL.warning(append.toString());
        return 510;
    }

    /**
     * Rewarded video gives 1038 and interstitial 1039; anything else gets 510 with a warning.
     */
    public static int getStartCode(AD_UNIT ad_unit) {
        if (ad_unit == AD_UNIT.REWARDED_VIDEO) {
            return 1038;
        }
        if (ad_unit == AD_UNIT.INTERSTITIAL) {
            return 1039;
        }
        StringBuilder append = new StringBuilder().append(decrypt_string.decrypt(new int[]{17975, 86, 83, 23, 66, 89, 94, 67, 23, 89, 88, 67, 23, 68, 66, 71, 71, 88, 69, 67, 82, 83, 23, 26, 23})).append(ad_unit);
        IronLog.INTERNAL.warning(append.toString());
        return 510;
    }
}

/*
 * Supplies the component class names for the ad activities and the download service. Each getter
 * returns the name configured in CustomPkgConstants and falls back to a built-in fixed name only
 * when that returns null. The default and alternative activity names both come from
 * getAdActivityName, so changing it changes all three.
 */
package com.qq.ads.comm.plugin.util;

import com.common.decrypt_string;
import com.qq.e.comm.constants.CustomPkgConstants;

public class IntentUtil {

    public static String getAdActivityName() {
    	String ret = CustomPkgConstants.getADActivityName();

        // Only null triggers the fallback; any other returned value, including an empty one, is
        // passed through unchanged.
        if (ret == null) {
        	return decrypt_string.decrypt(new int[] { 52339, 16, 28, 30, 93, 2, 2, 93, 22, 93, 18, 23, 0, 93, 50, 55, 50,
                    16, 7, 26, 5, 26, 7, 10 });
        }
		return ret;
    }

    public static String getDownLoadServiceName() {
        String ret = CustomPkgConstants.getDownLoadServiceName();

        if (ret == null) {
        	return decrypt_string.decrypt(new int[] { 56381, 94, 82, 80, 19, 76, 76, 19, 88, 19, 94, 82, 80, 80, 19, 121,
                    82, 74, 83, 81, 82, 92, 89, 110, 88, 79, 75, 84, 94, 88 });
        }

		return ret;
    }

    /**
     * Landscape and portrait names fall back independently; a configured landscape name does not
     * supply the portrait one.
     */
    public static String getLandscapeAdActivityName() {
    	String ret = CustomPkgConstants.getLandscapeADActivityName();

    	if (ret == null) {
			return decrypt_string.decrypt(new int[] { 35674, 57, 53, 55, 116, 43, 43, 116, 63, 116, 59, 62, 41, 116, 22,
                    59, 52, 62, 41, 57, 59, 42, 63, 27, 30, 27, 57, 46, 51, 44, 51, 46, 35 });
		}

		return ret;

    }

    public static String getPortraitAdActivityName() {
    	String ret = CustomPkgConstants.getPortraitADActivityName();

    	if (ret == null) {
			return decrypt_string.decrypt(new int[] { 51193, 154, 150, 148, 215, 136, 136, 215, 156, 215, 152, 157, 138,
                    215, 169, 150, 139, 141, 139, 152, 144, 141, 184, 189, 184, 154, 141, 144, 143, 144, 141, 128 });
		}
		return ret;

    }

    /**
     * No separate name for the default or the alternative activity is here: both are the ad
     * activity.
     */
    public static String getDefaultActivityName() {
        return getAdActivityName();
    }

    public static String getAltActivityName() {
        return getAdActivityName();
    }
}

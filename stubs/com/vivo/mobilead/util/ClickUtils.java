// Stand-in for the vivo ad SDK's click download settings.
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class ClickUtils {
    /** Whether a click on the ad's button starts the app download at once. */
    public static boolean isButtonAutoDownload(AdModel adModel) {
        return adModel != null && adModel.getJson().optBoolean("buttonAutoDownload");
    }

    /** Whether a click on the ad's area starts the app download at once. */
    public static boolean isAreaAutoDownload(AdModel adModel) {
        return adModel != null && adModel.getJson().optBoolean("areaAutoDownload");
    }
}

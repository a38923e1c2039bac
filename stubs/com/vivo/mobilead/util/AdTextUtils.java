// Stand-in for the vivo ad SDK's retain dialog title helper.
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class AdTextUtils {
    public static String getTitleFormat(AdModel adModel) {
        return adModel.getJson().optString("retainTitleFormat", "%d");
    }

    public static String getTitle(AdModel adModel) {
        return adModel.getJson().optString("retainTitle", "");
    }
}

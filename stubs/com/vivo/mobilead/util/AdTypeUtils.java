// Stand-in for the vivo ad SDK's ad type checks (privacy entry for app download ads).
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class AdTypeUtils {

    public static boolean needPrivacyEntry(AdModel adModel) {
        return adModel != null && adModel.getAppInfo() != null;
    }
}

// Stand-in for the vivo ad SDK's compliance check (whether an ad shows the app's details).
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class ComplianceUtils {
    public static boolean isComplianceShown(AdModel adModel) {
        return AdTypeUtils.hasFiveElements(adModel);
    }
}

// Stand-in for the vivo ad SDK's ad style flags.
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class AdFlags {
    /** Whether the reward video ends on its end card rather than closing. */
    public static boolean isEndCardStyle(AdModel adModel) {
        return adModel != null && adModel.getJson().optBoolean("endCardStyle");
    }
}

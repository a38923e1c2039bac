// Stand-in for the GDT SDK's package name probe run on each parsed ad.
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class PackageNameProbe {

    /**
     * Copies the ad's package name from the json when the field is still empty.
     */
    public static void parse(AdInfo3 adInfo, JSONObject json) {
        if (adInfo.packageName == null) {
            adInfo.packageName = json.optString("package_name", null);
        }
    }
}

// Stand-in for the Open Measurement SDK's device category lookup.
package com.iab.omid.library.fyber.utils;

import com.iab.omid.library.fyber.adsession.DeviceCategory;

public class a {
    /**
     * Always MOBILE in this stub; the SDK gives CTV on television devices.
     */
    private static DeviceCategory category = DeviceCategory.MOBILE;

    public static DeviceCategory a() {
        return category;
    }
}

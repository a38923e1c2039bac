// Stand-in for the Open Measurement SDK's device category lookup.
package com.iab.omid.library.unity3d.utils;

import com.iab.omid.library.unity3d.adsession.DeviceCategory;

public class a {
    private static DeviceCategory category = DeviceCategory.MOBILE;

    public static DeviceCategory a() {
        // Always MOBILE here, unlike the OM SDK, which detects the category, such as CTV.
        return category;
    }
}

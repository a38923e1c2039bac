// Stand-in for the Open Measurement SDK's device category.
package com.iab.omid.library.fyber.adsession;

public enum DeviceCategory {
    CTV,
    MOBILE,
    OTHER
}

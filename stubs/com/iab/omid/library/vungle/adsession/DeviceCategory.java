// Stand-in for the Open Measurement SDK's device category.
package com.iab.omid.library.vungle.adsession;

public enum DeviceCategory {
    CTV, MOBILE, OTHER
}

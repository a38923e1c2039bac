// Stand-in for the Open Measurement SDK's device category.
package com.iab.omid.library.unity3d.adsession;

public enum DeviceCategory {
    CTV, MOBILE, OTHER
}

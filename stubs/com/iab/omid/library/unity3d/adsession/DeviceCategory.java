// Stand-in for the Open Measurement SDK's DeviceCategory.
package com.iab.omid.library.unity3d.adsession;

public class DeviceCategory {
    public static String CTV;
}

// Stand-in for the Open Measurement SDK's DeviceCategory.
package com.iab.omid.library.vungle.adsession;

public class DeviceCategory {
    public static String CTV;
}

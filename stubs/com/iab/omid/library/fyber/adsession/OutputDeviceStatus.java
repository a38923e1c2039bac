// Stand-in for the Open Measurement SDK's OutputDeviceStatus.
package com.iab.omid.library.fyber.adsession;

public class OutputDeviceStatus {
    public static String UNKNOWN;

    public static String NOT_DETECTED;
}

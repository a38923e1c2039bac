// Stand-in for the Open Measurement SDK's output device status.
package com.iab.omid.library.unity3d.adsession;

public enum OutputDeviceStatus {
    NOT_DETECTED, UNKNOWN
}

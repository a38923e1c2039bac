// Stand-in for the ad quality SDK's device id type setting.
package com.valnezo.adqualitysdk.sdk;

public enum ISAdQualityDeviceIdType {
    NONE, GAID
}

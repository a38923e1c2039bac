// Stand-in for the ad quality SDK's log level setting.
package com.valnezo.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE
}

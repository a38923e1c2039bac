// Stand-in for the Open Measurement SDK's DebugConfig.
package com.iab.omid.library.kidoznet;

public class DebugConfig {
    public static Object loggingEnabled;
}

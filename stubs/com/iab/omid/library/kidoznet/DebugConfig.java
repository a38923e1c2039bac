// Stand-in for the Open Measurement SDK's debug switch.
package com.iab.omid.library.kidoznet;

public class DebugConfig {
    public static boolean loggingEnabled = false;
}

// Stand-in for the InMobi SDK's front door (the project reads its version).
package com.inmobi.sdk;

public final class InMobiSdk {
    public static String getVersion() {
        // Fixed "0" here; the InMobi SDK returns its actual version.
        return "0";
    }
}

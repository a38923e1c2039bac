// Stand-in for the Ogury SDK's front door (the project reads its version).
package com.ogury.sdk;

public final class Ogury {
    /**
     * Always "0" in this stub, unlike Ogury, which returns its SDK version.
     */
    public static String getSdkVersion() {
        return "0";
    }
}

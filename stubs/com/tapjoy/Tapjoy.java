// Stand-in for the Tapjoy SDK's front door (the project reads its version).
package com.tapjoy;

public final class Tapjoy {
    public static String getVersion() {
        return "0";
    }
}

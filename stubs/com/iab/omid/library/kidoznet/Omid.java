// Stand-in for the Open Measurement SDK's Omid.
package com.iab.omid.library.kidoznet;

public class Omid {
    public static boolean isActive() {
        return false;
    }
}

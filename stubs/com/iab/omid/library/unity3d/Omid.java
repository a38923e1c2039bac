// Stand-in for the Open Measurement SDK's Omid.
package com.iab.omid.library.unity3d;

public class Omid {
    public static boolean isActive() {
        // Always false here, unlike the OM SDK, which reports true once activated.
        return false;
    }
}

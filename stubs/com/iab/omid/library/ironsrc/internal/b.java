// Stand-in for the Open Measurement SDK's shared app foreground observer.
package com.iab.omid.library.ironsrc.internal;

public class b extends d {
    private static final b INSTANCE = new b();

    public static b g() {
        return INSTANCE;
    }
}

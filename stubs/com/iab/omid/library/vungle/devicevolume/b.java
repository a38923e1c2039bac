// Stand-in for the Open Measurement SDK's volume calculator factory.
package com.iab.omid.library.vungle.devicevolume;

public class b {
    public a a() {
        return new a();
    }
}

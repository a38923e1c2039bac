// Stand-in for the Open Measurement SDK's volume calculator factory.
package com.iab.omid.library.ironsrc.devicevolume;

public class b {
    public a a() {
        return new a();
    }
}

// Stand-in for the Open Measurement SDK's volume calculator factory.
package com.iab.omid.library.unity3d.devicevolume;

public class b {
    public a a() {
        return new a();
    }
}

// Stand-in for the Open Measurement SDK's c.
package com.iab.omid.library.unity3d.devicevolume;

public interface c {
    void a(float floatValue);
}

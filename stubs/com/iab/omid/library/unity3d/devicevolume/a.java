// Stand-in for the Open Measurement SDK's a.
package com.iab.omid.library.unity3d.devicevolume;

public interface a {
    Object a(int value, int value2);
}

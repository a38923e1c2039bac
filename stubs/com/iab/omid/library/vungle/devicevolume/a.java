// Stand-in for the Open Measurement SDK's a.
package com.iab.omid.library.vungle.devicevolume;

public interface a {
    Object a(int value, int value2);
}

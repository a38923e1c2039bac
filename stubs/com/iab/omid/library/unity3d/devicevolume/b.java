// Stand-in for the Open Measurement SDK's b.
package com.iab.omid.library.unity3d.devicevolume;

public class b {
}

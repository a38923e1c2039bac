// Stand-in for the Open Measurement SDK's b.
package com.iab.omid.library.vungle.devicevolume;

public class b {
}

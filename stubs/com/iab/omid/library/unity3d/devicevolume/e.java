// Stand-in for the Open Measurement SDK's e.
package com.iab.omid.library.unity3d.devicevolume;

public class e {
}

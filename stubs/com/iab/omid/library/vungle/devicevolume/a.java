// Stand-in for the Open Measurement SDK's volume calculator.
package com.iab.omid.library.vungle.devicevolume;

// The unity3d copy holds the calculation.
public class a extends com.iab.omid.library.unity3d.devicevolume.a {
}

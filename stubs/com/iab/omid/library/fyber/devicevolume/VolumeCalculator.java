// Stand-in for the Open Measurement SDK's volume calculator.
package com.iab.omid.library.fyber.devicevolume;

// The unity3d copy holds the calculation; this one keeps the fyber name.
public class VolumeCalculator extends com.iab.omid.library.unity3d.devicevolume.a {
    public float calculateVolume(int current, int max) {
        return a(current, max);
    }
}

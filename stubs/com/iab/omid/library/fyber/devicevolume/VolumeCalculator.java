// Stand-in for the Open Measurement SDK's VolumeCalculator.
package com.iab.omid.library.fyber.devicevolume;

public class VolumeCalculator {
    public Object calculateVolume(int value, int value2) {
        return null;
    }
}

// Stand-in for the Open Measurement SDK's VolumeCalculatorFactory.
package com.iab.omid.library.fyber.devicevolume;

public class VolumeCalculatorFactory {
    public VolumeCalculator create() {
        return null;
    }
}

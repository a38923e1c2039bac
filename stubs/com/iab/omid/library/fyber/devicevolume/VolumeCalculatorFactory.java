// Stand-in for the Open Measurement SDK's volume calculator factory.
package com.iab.omid.library.fyber.devicevolume;

public class VolumeCalculatorFactory {
    public VolumeCalculator create() {
        return new VolumeCalculator();
    }
}

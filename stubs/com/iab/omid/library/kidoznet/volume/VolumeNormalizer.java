// Stand-in for the Open Measurement SDK's VolumeNormalizer.
package com.iab.omid.library.kidoznet.volume;

public class VolumeNormalizer {
    public Object normalize(int value, int value2) {
        return null;
    }
}

// Stand-in for the Open Measurement SDK's VolumeNormalizerFactory.
package com.iab.omid.library.kidoznet.volume;

public class VolumeNormalizerFactory {
    public VolumeNormalizer create() {
        return null;
    }
}

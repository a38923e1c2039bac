// Stand-in for the Open Measurement SDK's volume calculator factory.
package com.iab.omid.library.kidoznet.volume;

public class VolumeNormalizerFactory {
    public VolumeNormalizer create() {
        return new VolumeNormalizer();
    }
}

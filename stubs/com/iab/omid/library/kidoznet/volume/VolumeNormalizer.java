// Stand-in for the Open Measurement SDK's volume calculator.
package com.iab.omid.library.kidoznet.volume;

public class VolumeNormalizer {
    public float normalize(int current, int max) {
        if (max <= 0 || current <= 0) {
            return 0f;
        }
        float volume = (float) current / max;
        return volume > 1f ? 1f : volume;
    }
}

// Stand-in for the Open Measurement SDK's volume calculator.
package com.iab.omid.library.fyber.devicevolume;

public class VolumeCalculator {
    public float calculateVolume(int current, int max) {
        if (max <= 0 || current <= 0) {
            return 0f;
        }
        float volume = (float) current / max;
        return volume > 1f ? 1f : volume;
    }
}

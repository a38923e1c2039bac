// Stand-in for the Open Measurement SDK's VolumeListener.
package com.iab.omid.library.fyber.devicevolume;

public interface VolumeListener {
    void onVolumeChanged(float floatValue);
}

// Stand-in for the Open Measurement SDK's VolumeListener.
package com.iab.omid.library.kidoznet.volume;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}

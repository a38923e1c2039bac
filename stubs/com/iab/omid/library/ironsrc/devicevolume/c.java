// Stand-in for the Open Measurement SDK's volume listener.
package com.iab.omid.library.ironsrc.devicevolume;

public interface c {
    void a(float volume);
}

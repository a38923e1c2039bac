// Stand-in for the Open Measurement SDK's volume observer factory.
package com.iab.omid.library.fyber.devicevolume;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.fyber.internal.VolumeTracker;

public class VolumeObserverFactory {
    public VolumeObserver create(Handler handler, Context context, VolumeCalculator volumeCalculator, VolumeTracker volumeTracker) {
        return new VolumeObserver(handler, context, volumeCalculator, volumeTracker);
    }
}

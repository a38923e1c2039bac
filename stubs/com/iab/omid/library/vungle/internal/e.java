// Stand-in for the Open Measurement SDK's e.
package com.iab.omid.library.vungle.internal;

import android.content.Context;
import android.os.Handler;

public class e {
    public void a(Handler handler, Context context, a aValue, VolumeTracker volumeTracker) {
    }

    public void c() {
    }
    public void a(Handler handler, Context context, a aValue, VolumeTracker volumeTracker) {
    }
    public void a(Handler handler, Context context, a aValue, VolumeTracker volumeTracker) {
    }
}

// Stand-in for the Pangle downloader's hook told when a download has finished: it resets the traffic sampling.
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.network.TrafficMonitor;

public class b {
    private static final b INSTANCE = new b();

    public static b u() {
        return INSTANCE;
    }

    public void it() {
        TrafficMonitor.getInstance().resetSampling();
    }
}

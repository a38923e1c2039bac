// Stand-in for the Pangle downloader's ServiceCallback.
package com.ss.android.socialbase.downloader.downloader;

import android.os.IBinder;

public interface ServiceCallback {
    void onServiceUnbound();

    void onServiceBound(IBinder service);
}

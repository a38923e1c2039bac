// Stand-in for the Pangle downloader's connection that can throttle its read speed.
package com.ss.android.socialbase.downloader.network;

public interface u_2 {
    void u(long bytesPerSecond);
}

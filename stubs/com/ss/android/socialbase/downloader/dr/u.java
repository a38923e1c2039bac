// Stand-in for the Pangle downloader's switch bits: a bit is on when the host's experiment switch sets it.
package com.ss.android.socialbase.downloader.dr;

import com.ss.android.socialbase.downloader.downloader.Downloader2;

public class u {
    public static boolean u(int flag) {
        return (Downloader2.getDownloadExpSwitch() & flag) != 0;
    }
}

// Stand-in for the Pangle downloader's callback run once disk space has been freed.
package com.ss.android.socialbase.downloader.depend;

public abstract class c {
    public abstract void u();
}

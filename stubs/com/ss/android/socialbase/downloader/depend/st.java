// Stand-in for the Pangle downloader's handler asked for other URLs when the server forbids the download.
package com.ss.android.socialbase.downloader.depend;

public interface st {
    boolean u(f callback);
}

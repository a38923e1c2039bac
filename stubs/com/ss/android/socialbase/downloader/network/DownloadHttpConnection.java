// Stand-in for the Pangle downloader's DownloadHttpConnection.
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

public interface DownloadHttpConnection {
    int getStatusCode() throws IOException;

    void disconnect();

    String getHeader(String key);
}

// Stand-in for the Pangle downloader's HeadHttpConnection.
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

public class HeadHttpConnection {
    public int getResponseCode() throws IOException {
        return 0;
    }

    public String getResponseHeaderField(String name) {
        return null;
    }

    public void cancel() {
    }
}

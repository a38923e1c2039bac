// Stand-in for the Pangle downloader's HttpConnection.
package com.ss.android.socialbase.downloader.network;

import java.io.InputStream;

public interface HttpConnection {
    InputStream getInputStream();

    Object disconnect();

    String getResponseHeaderField(String p0);
}

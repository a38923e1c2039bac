// Stand-in for the Pangle downloader's download connection: a response whose body is read into the file.
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

public interface HttpConnection extends DownloadHttpConnection {
    InputStream getInputStream() throws IOException;

    void cancel();

    void close();

    String getType();
}

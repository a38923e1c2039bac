// Stand-in for the Pangle downloader's connection base: disconnecting closes the response.
package com.ss.android.socialbase.downloader.network;

public abstract class ConnectionResponse implements HttpConnection {
    @Override
    public void disconnect() {
        close();
    }
}

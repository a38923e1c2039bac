// Stand-in for the Pangle downloader's TtnetHandler.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.network.NetworkFactory;

public class TtnetHandler {
    public static class DefaultHandler {
    }

    public boolean isEnabled() {
        return false;
    }

    public Object getHttpService() {
        return null;
    }

    public NetworkFactory getNetworkFactory() {
        return null;
    }
}

// Stand-in for the Pangle downloader's optional network stack switch; the default one is off.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.network.HeadHttpService;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

public class TtnetHandler {
    public static class DefaultHandler extends TtnetHandler {
    }

    public boolean isEnabled() {
        return false;
    }

    public IDownloadHttpService getHttpService() {
        return null;
    }

    public HeadHttpService getNetworkFactory() {
        return null;
    }
}

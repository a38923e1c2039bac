// Stand-in for the Pangle downloader's RemoteHandlerProvider.
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.RemoteDownloadHandler;

public class RemoteHandlerProvider {
    public static RemoteDownloadHandler getHandler(boolean remote) {
        return null;
    }
}

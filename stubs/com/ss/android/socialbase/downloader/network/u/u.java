// Stand-in for the Pangle downloader's pre-connection cache: connections opened ahead of a download, by URL.
package com.ss.android.socialbase.downloader.network.u;

import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.network.DownloadHttpConnection;
import com.ss.android.socialbase.downloader.network.HttpConnection;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class u {
    private static final u INSTANCE = new u();
    private final Map<String, DownloadHttpConnection> heads = new ConcurrentHashMap<>();
    private final Map<String, HttpConnection> connections = new ConcurrentHashMap<>();

    public static u u() {
        return INSTANCE;
    }

    public DownloadHttpConnection u(String url, List<NameValue> headers) {
        return url == null ? null : heads.remove(url);
    }

    public HttpConnection f(String url, List<NameValue> headers) {
        return url == null ? null : connections.remove(url);
    }
}
